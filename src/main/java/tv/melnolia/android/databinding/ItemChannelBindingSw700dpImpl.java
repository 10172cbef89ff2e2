/*
 * Binds the Sw700dp channel row with exactly the behavior of ItemChannelBindingImpl, whose
 * constructor it calls unchanged.
 */
package tv.melnolia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ItemChannelBindingSw700dpImpl extends ItemChannelBindingImpl {

    public ItemChannelBindingSw700dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}

/*
 * Landscape variant that adds nothing: it forwards the component and root to
 * ActivityLoginBindingImpl, so it behaves exactly like its parent.
 */
package tv.melnolia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityLoginBindingLandImpl extends ActivityLoginBindingImpl {

    public ActivityLoginBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}

/*
 * Abstract binding type for a layout with no variables or named views; construction is simply
 * passed up to ViewDataBinding.
 */
package tv.melnolia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemObsoleteEpgCalendarBaseBinding extends ViewDataBinding {
    protected ItemObsoleteEpgCalendarBaseBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

/*
 * Base for the unlock screen binding with no view fields or variables; it only forwards the
 * component, root and observed-object count to ViewDataBinding.
 */
package tv.melnolia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityUnlockBinding extends ViewDataBinding {

    protected ActivityUnlockBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

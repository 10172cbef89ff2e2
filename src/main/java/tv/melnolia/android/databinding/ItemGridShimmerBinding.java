/*
 * Abstract binding for a layout that exposes one named view, shimmerPoster, which the subclass
 * finds and passes to the constructor.
 */
package tv.melnolia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemGridShimmerBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor and never reassigned.
     */
    @NonNull
    public final View shimmerPoster;

    protected ItemGridShimmerBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull View shimmerPoster) {
        super(bindingComponent, root, localFieldCount);
        this.shimmerPoster = shimmerPoster;
    }
}

/*
 * Typed handle on the dashboard fragment layout exposing its ComposeView as a final, non-null
 * field; there are no bindable variables, and localFieldCount is passed straight to
 * ViewDataBinding.
 */
package tv.melnolia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentDashboardBinding extends ViewDataBinding {
    @NonNull
    public final ComposeView composeView;

    protected FragmentDashboardBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull ComposeView composeView) {
        super(bindingComponent, root, localFieldCount);
        this.composeView = composeView;
    }
}

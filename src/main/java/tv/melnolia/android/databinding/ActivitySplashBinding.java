/*
 * Typed handle on the splash layout holding its continue button and message text as final,
 * non-null views; it declares no bindable variables.
 */
package tv.melnolia.android.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplashBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnSplashContinue;
    @NonNull
    public final AppCompatTextView tvSplashMessage;

    /**
     * The shown subclass passes 0 as localFieldCount because it observes nothing.
     */
    protected ActivitySplashBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull AppCompatButton btnSplashContinue, @NonNull AppCompatTextView tvSplashMessage) {
        super(bindingComponent, root, localFieldCount);
        this.btnSplashContinue = btnSplashContinue;
        this.tvSplashMessage = tvSplashMessage;
    }
}

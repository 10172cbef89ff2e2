/*
 * Typed handle on the login layout: nine views fixed at construction and two bindable variables, a
 * LoginPresenter and its ViewModel. The constructor stores each view and hands the component, root
 * and observed-object count to ViewDataBinding; a concrete subclass implements both setters, and
 * the getters return whatever it last stored, null before any call.
 */
package tv.melnolia.android.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import tv.melnolia.android.ui.login.LoginPresenter;

/**
 * Callers hold this abstract type; a subclass decides how each variable reaches the views.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton loginButton;
    @NonNull
    public final AppCompatTextView loginOfflineIndicator;
    @NonNull
    public final TextInputEditText loginPasswordField;
    @NonNull
    public final TextInputLayout loginPasswordLayout;
    @NonNull
    public final TextView loginSubtitle;
    /**
     * loginTopBg is typed as plain View, so only View methods apply to it without a cast.
     */
    @NonNull
    public final View loginTopBg;
    @NonNull
    public final AppCompatImageView loginTopIv;
    @NonNull
    public final TextInputEditText loginUsernameField;
    @NonNull
    public final TextInputLayout loginUsernameLayout;

    /**
     * Written by subclass setters and read back by the getters below; both start null.
     */
    @Bindable
    protected LoginPresenter mPresenter;
    @Bindable
    protected LoginPresenter.ViewModel mViewModel;

    /**
     * Views are stored in the order received; the two TextInputEditText and two TextInputLayout
     * arguments share a type, so swapping either pair compiles and binds the wrong field.
     */
    protected ActivityLoginBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull AppCompatButton loginButton, @NonNull AppCompatTextView loginOfflineIndicator, @NonNull TextInputEditText loginPasswordField, @NonNull TextInputLayout loginPasswordLayout, @NonNull TextView loginSubtitle, @NonNull View loginTopBg, @NonNull AppCompatImageView loginTopIv, @NonNull TextInputEditText loginUsernameField, @NonNull TextInputLayout loginUsernameLayout) {
        super(bindingComponent, root, localFieldCount);
        this.loginButton = loginButton;
        this.loginOfflineIndicator = loginOfflineIndicator;
        this.loginPasswordField = loginPasswordField;
        this.loginPasswordLayout = loginPasswordLayout;
        this.loginSubtitle = loginSubtitle;
        this.loginTopBg = loginTopBg;
        this.loginTopIv = loginTopIv;
        this.loginUsernameField = loginUsernameField;
        this.loginUsernameLayout = loginUsernameLayout;
    }

    public abstract void setPresenter(@Nullable LoginPresenter presenter);

    @Nullable
    public LoginPresenter getPresenter() {
        return mPresenter;
    }

    public abstract void setViewModel(@Nullable LoginPresenter.ViewModel viewModel);

    @Nullable
    public LoginPresenter.ViewModel getViewModel() {
        return mViewModel;
    }
}

/*
 * Keeps the login screen's views in step with a LoginPresenter and its ViewModel. Setters and
 * observable change callbacks record what changed as bits in mDirtyFlags and request a rebind;
 * executeBindings then takes and clears those bits, re-reads only the view-model values whose bits
 * are set, re-registers observers on them, and pushes the results into the button, offline
 * indicator and two text fields. Text typed into the username and password fields flows back
 * through two inverse listeners into the view model's observable fields, and a button click
 * reaches the presenter through the callback built in the constructor.
 */
package tv.melnolia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import tv.melnolia.android.BR;
import tv.melnolia.android.R;

/**
 * Implements the click Listener so that the generated OnClickListener can hand clicks back here
 * with a source id, which lands in _internalCallbackOnClick.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements tv.melnolia.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression get fixed slots 5 to 9 in the bindings array;
        // slots 0 to 4 hold the root and the four views that carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.login_top_bg, 5);
        sViewsWithIds.put(R.id.login_top_iv, 6);
        sViewsWithIds.put(R.id.login_subtitle, 7);
        sViewsWithIds.put(R.id.login_username_layout, 8);
        sViewsWithIds.put(R.id.login_password_layout, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback69;
    /**
     * Runs whenever the password field's text changes, through the TextWatcher attached in
     * executeBindings, and copies the current text into viewModel.password.
     */
    private InverseBindingListener loginPasswordFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(loginPasswordField);
            // viewModel
            tv.melnolia.android.ui.login.LoginPresenter.ViewModel presenterModel = mViewModel;
            // viewModel != null
            boolean presenterModelJavaLangObjectNull = false;
            // viewModel.password != null
            boolean presenterModelPasswordJavaLangObjectNull = false;
            // viewModel.password
            androidx.databinding.ObservableField<java.lang.String> presenterModelPassword = null;



            // With no view model, or with no password field on it, the typed text is not stored
            // anywhere; nothing is thrown.
            presenterModelJavaLangObjectNull = (presenterModel) != (null);
            if (presenterModelJavaLangObjectNull) {


                presenterModelPassword = presenterModel.getPassword();

                presenterModelPasswordJavaLangObjectNull = (presenterModelPassword) != (null);
                if (presenterModelPasswordJavaLangObjectNull) {




                    // This set fires slot 3's change callback, which sets bit 0x8 and rebinds the
                    // password field from the same value.
                    presenterModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirror of the password listener for the username field, writing into viewModel.userName,
     * which comes back through slot 1 and bit 0x2.
     */
    private InverseBindingListener loginUsernameFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.userName.get()
            //         is viewModel.userName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(loginUsernameField);
            // viewModel
            tv.melnolia.android.ui.login.LoginPresenter.ViewModel presenterModel = mViewModel;
            // viewModel != null
            boolean presenterModelJavaLangObjectNull = false;
            // viewModel.userName != null
            boolean presenterModelUserNameJavaLangObjectNull = false;
            // viewModel.userName
            androidx.databinding.ObservableField<java.lang.String> presenterModelUserName = null;



            presenterModelJavaLangObjectNull = (presenterModel) != (null);
            if (presenterModelJavaLangObjectNull) {


                presenterModelUserName = presenterModel.getUserName();

                presenterModelUserNameJavaLangObjectNull = (presenterModelUserName) != (null);
                if (presenterModelUserNameJavaLangObjectNull) {




                    presenterModelUserName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots in total: the root, four bound views and five id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching ids 0 to 3 used by updateRegistration
        // and onFieldChange; the casts follow the slot numbers set up above.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            );
        // Clearing the tags used to locate views during mapBindings leaves these views without
        // those binding tags.
        this.loginButton.setTag(null);
        this.loginOfflineIndicator.setTag(null);
        this.loginPasswordField.setTag(null);
        this.loginUsernameField.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback69 = new tv.melnolia.android.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit so the first executeBindings reads everything and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because every mask tested in
                // executeBindings includes 0x40, so each group runs anyway.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a change that arrived after the last pass, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout has no variable for, so a caller can tell the variable
        // was not applied.
        boolean variableSet = true;
        if (tv.melnolia.android.BR.presenter == variableId) {
            setPresenter((tv.melnolia.android.ui.login.LoginPresenter) variable);
        }
        else if (tv.melnolia.android.BR.viewModel == variableId) {
            setViewModel((tv.melnolia.android.ui.login.LoginPresenter.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable tv.melnolia.android.ui.login.LoginPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x10 is not part of any mask tested in executeBindings, so a new presenter
            // changes no view; it is only read when the button is clicked.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(tv.melnolia.android.BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable tv.melnolia.android.ui.login.LoginPresenter.ViewModel ViewModel) {
        // Observes the view model itself as slot 2, replacing any earlier registration, so its own
        // property notifications such as loading reach onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in every group mask, so a new view model makes every value be re-read.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(tv.melnolia.android.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateRegistration; returning true asks the
        // binding to run again, returning false leaves the views as they are.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsInternetConnected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModel((tv.melnolia.android.ui.login.LoginPresenter.ViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsInternetConnected(androidx.databinding.ObservableBoolean ViewModelIsInternetConnected, int fieldId) {
        // ObservableBoolean and ObservableField report a value change with id 0, so only that id
        // marks the connectivity state dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserName(androidx.databinding.ObservableField<java.lang.String> ViewModelUserName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(tv.melnolia.android.ui.login.LoginPresenter.ViewModel ViewModel, int fieldId) {
        // A whole-object change re-reads everything through bit 0x4, while a change reported as
        // BR.loading (id 12) sets only 0x20, which refreshes just the button text and the enabled
        // states; any other property id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.loading) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so changes arriving while views are
        // updated set fresh bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tv.melnolia.android.ui.login.LoginPresenter presenter = mPresenter;
        tv.melnolia.android.ui.login.LoginPresenter.ViewModel viewModel = mViewModel;
        java.lang.String viewModelTrueLoginInProgressLoginButtonVerify = null;
        boolean viewModelIsInternetConnectedGetBoolean = false;
        java.lang.String viewModelPasswordGet = null;
        java.lang.String viewModelUserNameGet = null;
        boolean viewModelLoadingTrueViewDISABLEDViewENABLED = false;
        androidx.databinding.ObservableBoolean viewModelIsInternetConnected = null;
        boolean presenterModelLoading = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserName = null;

        // 0x6f covers every tracked bit except the presenter's 0x10; values read here start null
        // or false, which is what the views get when the view model is missing.
        if ((dirtyFlags & 0x6fL) != 0) {



                // 0x64 is full rebind, view model or loading. With no view model, loading stays
                // false, so fields are enabled and the button shows the verify text.
                if ((dirtyFlags & 0x64L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.loading
                            presenterModelLoading = viewModel.getLoading();
                        }
                        if ((dirtyFlags & 0x64L) != 0) {
                            if (presenterModelLoading) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                        }
                    // read viewModel.loading ? @string/login_in_progress : @string/login_button_verify
                    viewModelTrueLoginInProgressLoginButtonVerify = presenterModelLoading ? loginButton.getResources().getString(R.string.login_in_progress) : loginButton.getResources().getString(R.string.login_button_verify);
                    // read !viewModel.loading
                    viewModelLoadingTrueViewDISABLEDViewENABLED = !presenterModelLoading;
                }


                // 0x45 is full rebind, view model or connectivity.
                if ((dirtyFlags & 0x45L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isInternetConnected
                            viewModelIsInternetConnected = viewModel.isInternetConnected();
                        }
                        // Re-registering slot 0 on each pass points the observer at the current
                        // view model's boolean, so after a view model swap the old one is no
                        // longer watched; null clears the slot.
                        updateRegistration(0, viewModelIsInternetConnected);


                        if (viewModelIsInternetConnected != null) {
                            // read viewModel.isInternetConnected.get()
                            viewModelIsInternetConnectedGetBoolean = viewModelIsInternetConnected.get();
                        }
                }


                // 0x46 is full rebind, view model or username.
                if ((dirtyFlags & 0x46L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.userName
                            viewModelUserName = viewModel.getUserName();
                        }
                        updateRegistration(1, viewModelUserName);


                        if (viewModelUserName != null) {
                            // read viewModel.userName.get()
                            viewModelUserNameGet = viewModelUserName.get();
                        }
                }


                // 0x4c is full rebind, view model or password.
                if ((dirtyFlags & 0x4cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.password
                            viewModelPassword = viewModel.getPassword();
                        }
                        updateRegistration(3, viewModelPassword);


                        if (viewModelPassword != null) {
                            // read viewModel.password.get()
                            viewModelPasswordGet = viewModelPassword.get();
                        }
                }
        }
        // Button text and all three enabled states come from the one loading value, so they always
        // change together.
        if ((dirtyFlags & 0x64L) != 0) {

            this.loginButton.setEnabled(viewModelLoadingTrueViewDISABLEDViewENABLED);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginButton, viewModelTrueLoginInProgressLoginButtonVerify);
            this.loginPasswordField.setEnabled(viewModelLoadingTrueViewDISABLEDViewENABLED);
            this.loginUsernameField.setEnabled(viewModelLoadingTrueViewDISABLEDViewENABLED);
        }
        // Listeners and text watchers are attached only on a full rebind, never on ordinary value
        // changes.
        if ((dirtyFlags & 0x40L) != 0) {

            this.loginButton.setOnClickListener(mCallback69);
            // Only the inverse listener is supplied; the before, on and after text hooks are left
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginPasswordField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginPasswordFieldandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginUsernameField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginUsernameFieldandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // Passes the connectivity flag to the project's setGone adapter for the offline
            // indicator, recomputed on the same bits that re-read the flag.
            tv.melnolia.android.util.DataBindingAdaptersKt.setGone(this.loginOfflineIndicator, viewModelIsInternetConnectedGetBoolean);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            // The androidx setText adapter leaves the field untouched when the text already
            // matches, which stops text echoed back from the inverse listener from resetting the
            // field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginPasswordField, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x46L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginUsernameField, viewModelUserNameGet);
        }
    }

    /**
     * The presenter is read at click time, so a presenter set after binding takes effect without a
     * rebind; sourceId is not checked since only one callback exists.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        tv.melnolia.android.ui.login.LoginPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



            presenterJavaLangObjectNull = (presenter) != (null);
            // Clicks before a presenter is set, or after it is set to null, do nothing.
            if (presenterJavaLangObjectNull) {


                presenter.onLoginClick();
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isInternetConnected
        flag 1 (0x2L): viewModel.userName
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.password
        flag 4 (0x10L): presenter
        flag 5 (0x20L): viewModel.loading
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.loading ? @string/login_in_progress : @string/login_button_verify
        flag 8 (0x100L): viewModel.loading ? @string/login_in_progress : @string/login_button_verify
    flag mapping end*/
}

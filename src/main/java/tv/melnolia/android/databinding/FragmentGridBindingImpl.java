/*
 * Binds the grid screen. The header is shown only on tablets, a text view mirrors the title, a
 * progress bar follows loading, and an image acts as a back button. The view model is observed in
 * slot 0 and its title ObservableField in slot 1. Change callbacks set dirty bits, and
 * executeBindings reruns only the bindings whose mask meets them. Clicks on the image go through
 * mCallback1 into _internalCallbackOnClick, which forwards to whatever presenter is stored at that
 * moment.
 */
package tv.melnolia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tv.melnolia.android.R;
import tv.melnolia.android.ui.grid.GridPresenter;

public class FragmentGridBindingImpl extends FragmentGridBinding implements tv.melnolia.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the list gets an id entry, placing it at index 5 of the six-slot array; the other
        // five views are located by tag.
        sViewsWithIds.put(R.id.grid_list, 5);
    }
    // bits: 0x1 viewModel, 0x2 viewModel.title, 0x8 viewModel.tablet, 0x10 viewModel.loading, 0x20 all
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ProgressBar mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public FragmentGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.gridHeader.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new tv.melnolia.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x20 alone is enough because every binding mask includes 0x20, so every
                // view is refreshed on the next pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (tv.melnolia.android.BR.presenter == variableId) {
            setPresenter((GridPresenter) variable);
        }
        else if (tv.melnolia.android.BR.viewModel == variableId) {
            setViewModel((GridPresenter.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable GridPresenter Presenter) {
        // No dirty bit or rebind is needed here, because the presenter is read only when the back
        // image is clicked.
        this.mPresenter = Presenter;
    }
    @Override
    public void setViewModel(@Nullable GridPresenter.ViewModel ViewModel) {
        // Slot 0 follows the new view model, and the old model's listener is dropped so its later
        // changes no longer mark bits.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(tv.melnolia.android.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel(fieldId);
            case 1 :
                return onChangeViewModelTitle(fieldId);
        }
        return false;
    }
    /**
     * A whole-object change sets 0x1, which every mask covers, so everything rebinds. Tablet and
     * loading changes set only their own bit, and other fields return false so no rebind is
     * requested.
     */
    private boolean onChangeViewModel(int fieldId) {
        long flag;
        if (fieldId == tv.melnolia.android.BR._all) {
            flag = 0x1L;
        }
        else if (fieldId == tv.melnolia.android.BR.tablet) {
            flag = 0x8L;
        }
        else if (fieldId == tv.melnolia.android.BR.loading) {
            flag = 0x10L;
        }
        else {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= flag;
        }
        return true;
    }
    /**
     * Slot 1 holds the title ObservableField rather than the view model, so a whole-object change
     * on it means the text changed and sets 0x2.
     */
    private boolean onChangeViewModelTitle(int fieldId) {
        if (fieldId == tv.melnolia.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GridPresenter.ViewModel viewModel = mViewModel;
        boolean viewModelTablet = false;
        boolean viewModelLoading = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;

        // 0x3b is the union of all bits, and each nested check reads only what its mask needs. For
        // example, a loading change leaves 0x10, which meets 0x31 but neither 0x29 nor 0x23, so
        // only the progress bar is touched.
        if ((dirtyFlags & 0x3bL) != 0) {
            if ((dirtyFlags & 0x29L) != 0) {
                    viewModelTablet = (viewModel != null) && viewModel.isTablet();
            }
            if ((dirtyFlags & 0x31L) != 0) {
                    viewModelLoading = (viewModel != null) && viewModel.getLoading();
            }
            if ((dirtyFlags & 0x23L) != 0) {
                    viewModelTitle = (viewModel != null) ? (viewModel.getTitle()) : (null);
                    // Registering on every title read moves slot 1 onto the current model's
                    // ObservableField after the model or field is replaced. A null model leaves
                    // the title null, so the text is set to null.
                    updateRegistration(1, viewModelTitle);
                    viewModelTitleGet = (viewModelTitle != null) ? (viewModelTitle.get()) : (null);
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // The header receives !tablet, so a null view model counts as non-tablet.
            tv.melnolia.android.util.DataBindingAdaptersKt.setGone(this.gridHeader, !viewModelTablet);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The listener is attached only on a full invalidate, such as the constructor's first
            // pass, and stays because it depends on no view model value.
            this.mboundView2.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            tv.melnolia.android.util.DataBindingAdaptersKt.setGone(this.mboundView4, !viewModelLoading);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        GridPresenter presenter = mPresenter;
        // A click before any presenter is set, or after it is set to null, does nothing.
        if ((presenter) != (null)) {
            presenter.onGridBackClicked();
        }
    }
}

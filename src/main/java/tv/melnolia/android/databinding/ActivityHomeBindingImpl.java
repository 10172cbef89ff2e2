/*
 * Binds the home layout to a HomePresenter and its ViewModel through a dirty-flag mask: 0x1 title
 * field, 0x2 item list, 0x4 presenter, 0x8 view model, 0x10 full rebind. Setters and
 * observed-object callbacks set bits and request a rebind; executeBindings takes and clears the
 * mask under the object lock and updates only views whose inputs changed. The model's title and
 * list are watched through registration slots 0 and 1, and three click listeners route by id back
 * to the current presenter.
 */
package tv.melnolia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.AsyncDifferConfig;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

import tv.melnolia.android.BR;
import tv.melnolia.android.R;
import tv.melnolia.android.ui.home.HomePresenter;
import tv.melnolia.android.util.GroupRVItem;

public class ActivityHomeBindingImpl extends ActivityHomeBinding implements tv.melnolia.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 to 11 are filled by looking up these ids; slots 0 to 5 are the root and the five
        // views the bindings update, giving the size 12 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.home_toolbar, 6);
        sViewsWithIds.put(R.id.fl_live_search, 7);
        sViewsWithIds.put(R.id.home_container, 8);
        sViewsWithIds.put(R.id.home_content, 9);
        sViewsWithIds.put(R.id.player_container, 10);
        sViewsWithIds.put(R.id.bottom_navigation, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each listener carries its id (1 logo, 2 groups, 3 search), which _internalCallbackOnClick
     * switches on.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;

    public ActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed slots: slot 0 for the toolbar title and slot 1 for the
        // item list, matching onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[11]
            , (tv.melnolia.android.view.base.search.SearchView) bindings[7]
            , (tv.melnolia.android.view.home.HomeContainerFrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.fragment.app.FragmentContainerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.ivHomeLogo.setTag(null);
        this.ivHomeSearch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvGroups.setTag(null);
        this.tvHomeGroups.setTag(null);
        this.tvHomeTitle.setTag(null);
        setRootTag(root);
        mCallback1 = new tv.melnolia.android.generated.callback.OnClickListener(this, 1);
        mCallback2 = new tv.melnolia.android.generated.callback.OnClickListener(this, 2);
        mCallback3 = new tv.melnolia.android.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        if (BR.presenter == variableId) {
            setPresenter((HomePresenter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((HomePresenter.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable HomePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable HomePresenter.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelToolbarTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelItems((DiffObservableList<GroupRVItem>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks bit 0x1; other field ids return false, so no
     * rebind follows.
     */
    private boolean onChangeViewModelToolbarTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelToolbarTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the list: a BR._all notice sets 0x2, which falls only in mask 0x1a, so just
     * the adapter is reset.
     */
    private boolean onChangeViewModelItems(DiffObservableList<GroupRVItem> ViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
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
        // Both variables are read once, so a setter running during this pass cannot mix old and
        // new objects in one bind.
        HomePresenter presenter = mPresenter;
        HomePresenter.ViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelToolbarTitle = null;
        java.lang.String viewModelToolbarTitleGet = null;
        DiffObservableList<GroupRVItem> viewModelItems = null;
        OnItemBind<GroupRVItem> viewModelItemBinding = null;
        boolean presenterIsFeatureSearchEnabled = false;
        boolean presenterIsFeatureSearchEnabledNot = false;

        // 0x1b is the union of 0x19 and 0x1a; with only 0x4 set, as after setPresenter, 0x4 & 0x1b
        // is 0 and this whole model block is skipped.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        viewModelToolbarTitle = viewModel.getToolbarTitle();
                    }
                    // Runs even when viewModel is null, so a null model drops the old title
                    // observer and leaves the title null.
                    updateRegistration(0, viewModelToolbarTitle);
                    if (viewModelToolbarTitle != null) {
                        viewModelToolbarTitleGet = viewModelToolbarTitle.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        viewModelItemBinding = viewModel.getItemBinding();
                        viewModelItems = viewModel.getItems();
                    }
                    updateRegistration(1, viewModelItems);
            }
        }
        // A null presenter leaves the flag false, so its negation is true and setGone receives
        // true.
        if ((dirtyFlags & 0x14L) != 0) {
                if (presenter != null) {
                    presenterIsFeatureSearchEnabled = presenter.isFeatureSearchEnabled();
                }
                presenterIsFeatureSearchEnabledNot = !presenterIsFeatureSearchEnabled;
        }
        // Listeners are attached only on a full rebind; they look up mPresenter at click time, so
        // a new presenter needs no reattachment.
        if ((dirtyFlags & 0x10L) != 0) {
            this.ivHomeLogo.setOnClickListener(mCallback1);
            this.ivHomeSearch.setOnClickListener(mCallback3);
            this.tvHomeGroups.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            tv.melnolia.android.util.DataBindingAdaptersKt.setGone(this.ivHomeSearch, presenterIsFeatureSearchEnabledNot);
        }
        // Runs for 0x1a: list change, new model or full rebind. Example: dirty 0x2 gives 0x2 &
        // 0x1a = 0x2 while 0x14, 0x10 and 0x19 all give 0, so this adapter call is the only view
        // update.
        if ((dirtyFlags & 0x1aL) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.rvGroups,
                    BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems,
                    (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null,
                    (BindingRecyclerViewAdapter.ViewHolderFactory) null, (AsyncDifferConfig) null);
        }
        // Runs for 0x19: title change, new model or full rebind; a null title string is passed
        // through as is.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomeTitle, viewModelToolbarTitleGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                HomePresenter presenter = mPresenter;
                if ((presenter) != (null)) {
                    presenter.onLogoClicked();
                }
                break;
            }
            case 2: {
                HomePresenter presenter = mPresenter;
                if ((presenter) != (null)) {
                    presenter.onGroupsClicked();
                }
                break;
            }
            case 3: {
                HomePresenter presenter = mPresenter;
                if ((presenter) != (null)) {
                    presenter.onSearchClicked();
                }
                break;
            }
        }
    }
    /**
     * All bits set until the constructor's invalidateAll replaces the mask with 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the live screen. It sets the search view's placeholder on a full invalidate, shows the
 * radio list only while the view model's radio flag is true, and attaches the radio items through
 * an item-binding adapter. The radio ObservableBoolean is observed in slot 0 and re-registered on
 * every pass. Bit 0x1 means the radio flag changed, 0x2 that the view model was replaced, and 0x4
 * a full invalidate. The view model itself is not observed.
 */
package tv.melnolia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.AsyncDifferConfig;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import tv.melnolia.android.R;
import tv.melnolia.android.ui.live.LivePresenter;
import tv.melnolia.android.util.DataBindingAdaptersKt;
import tv.melnolia.android.util.MutableDiffObservableList;
import tv.melnolia.android.util.RadioRVItem;

public class FragmentLiveBindingImpl extends FragmentLiveBinding {
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentLiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id map, all four views are found by tag: the root at 0, the lists at 1 and 2,
        // and the search view at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private FragmentLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (tv.melnolia.android.view.base.search.SearchView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.flLiveSearch.setTag(null);
        this.liveList.setTag(null);
        this.liveListRadio.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            setPresenter((LivePresenter) variable);
        }
        else if (29 == variableId) {
            setViewModel((LivePresenter.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable LivePresenter Presenter) {
        this.mPresenter = Presenter;
    }
    @Override
    public void setViewModel(@Nullable LivePresenter.ViewModel ViewModel) {
        // There is no updateRegistration on the model, because slot 0 holds the radio flag, which
        // executeBindings registers after reading it from this model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any fieldId other than 0 on the radio flag is ignored and returns false.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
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
        LivePresenter.ViewModel viewModel = mViewModel;
        ObservableBoolean viewModelRadio = null;
        boolean viewModelRadioGet = false;
        OnItemBind<RadioRVItem> viewModelRadioItemBinding = null;
        MutableDiffObservableList<RadioRVItem> viewModelRadioItems = null;

        // Any bit re-reads the radio flag, so a toggle (0x1) refreshes visibility. The item
        // binding and list are read only for 0x2 or 0x4, so a toggle never resets the adapter.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelRadio = viewModel.getRadio();
            }
            // Registering on each pass moves slot 0 onto the current model's flag. With a null
            // model nothing is observed and radio reads false.
            updateRegistration(0, viewModelRadio);
            if (viewModelRadio != null) {
                viewModelRadioGet = viewModelRadio.get();
            }
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                viewModelRadioItemBinding = viewModel.getRadioItemBinding();
                viewModelRadioItems = viewModel.getRadioItems();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The placeholder depends on nothing observable, so it is set only on a full
            // invalidate, such as the constructor's first pass.
            DataBindingAdaptersKt.setMenu(this.flLiveSearch, R.string.search_channels_placeholder);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            DataBindingAdaptersKt.setGone(this.liveListRadio, !viewModelRadioGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Runs when the model is replaced or everything is invalidated. A null model hands
            // null items and a null item binding to the adapter call, and every optional adapter
            // argument is left null.
            BindingRecyclerViewAdapters.setAdapter(this.liveListRadio,
                    BindingCollectionAdapters.toItemBinding(viewModelRadioItemBinding), viewModelRadioItems,
                    (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null,
                    (BindingRecyclerViewAdapter.ViewHolderFactory) null, (AsyncDifferConfig) null);
        }
    }
}

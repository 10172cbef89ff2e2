/*
 * Binds a GridViewModel.Item to a grid cell: the poster URL goes to gridPoster, a rating badge and
 * a title go to two TextViews, and clicks on the ConstraintLayout root go to the presenter.
 * setItem sets bit 0x1 and requests a rebind; invalidateAll, called from the constructor, sets
 * 0x2. executeBindings takes and clears the bits under the lock, refreshes the content when either
 * bit is set, and attaches the click listener only on the full pass. The presenter is stored
 * without a rebind because only the click handler reads it.
 */
package tv.melnolia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tv.melnolia.android.presentation.model.GridViewModel;
import tv.melnolia.android.ui.base.GridPresenterInterface;

public class ItemGridBindingImpl extends ItemGridBinding implements tv.melnolia.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null, so mapBindings gets no included layouts and no extra id-only views to
        // collect.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // bits: 0x1 item, 0x2 all
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public ItemGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps four views by index: 0 is the root, 1 is the poster handed to the superclass, 2 is
        // the rating and 3 is the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The poster has to reach the superclass constructor because gridPoster is a final field
        // declared there.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.gridPoster.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new tv.melnolia.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that setItem, invalidateAll and executeBindings hold while
            // writing the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids come from BR; an unknown id returns false.
        if (tv.melnolia.android.BR.item == variableId) {
            setItem((GridViewModel.Item) variable);
        }
        else if (tv.melnolia.android.BR.presenter == variableId) {
            setPresenter((GridPresenterInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable GridViewModel.Item Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(tv.melnolia.android.BR.item);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable GridPresenterInterface Presenter) {
        this.mPresenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing before binding means a setter called during the pass adds fresh bits and a
            // new request instead of being wiped out.
            mDirtyFlags = 0;
        }
        GridViewModel.Item item = mItem;
        java.lang.String itemPosterUrl = null;
        java.lang.String itemTitle = null;
        // These defaults stand when the item is null: no URL, no title and a rating of 0.
        int itemRating = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemPosterUrl = item.getPosterUrl();
                itemTitle = item.getTitle();
                itemRating = item.getRating();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            tv.melnolia.android.util.DataBindingAdaptersKt.setGlideImage(this.gridPoster, itemPosterUrl);
            // A rating of 85 gives the text "85 %"; a null item gives "0 %".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemRating + " %");
            tv.melnolia.android.util.DataBindingAdaptersKt.setRatingBackground(this.mboundView2, itemRating);
            // True when the rating is 0 or below, which includes the null-item case where
            // itemRating stays 0.
            tv.melnolia.android.util.DataBindingAdaptersKt.setGone(this.mboundView2, itemRating <= 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemTitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        GridViewModel.Item item = mItem;
        GridPresenterInterface presenter = mPresenter;
        // Both must be set. The presenter receives item.getGridItem(), read at click time rather
        // than taken from the last bind.
        if ((presenter) != (null) && (item) != (null)) {
            presenter.onItemClicked(item.getGridItem());
        }
    }
}

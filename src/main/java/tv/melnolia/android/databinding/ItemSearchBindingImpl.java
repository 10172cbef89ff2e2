/*
 * Binds one search result row: an image view and two text views show a SearchRVItem, and a click
 * on the root LinearLayout calls the presenter's onItemClicked with the current item. setItem and
 * invalidateAll record changes as bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits under the lock and updates only the views they cover. Bit 0x1 marks
 * a new item and 0x4 a full rebind, so the click listener is attached only on full rebinds, while
 * the image and texts follow either bit.
 */
package tv.melnolia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tv.melnolia.android.BR;

public class ItemSearchBindingImpl extends ItemSearchBinding implements tv.melnolia.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    private final android.view.View.OnClickListener mCallback1;

    public ItemSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the four bound views into an array indexed 0 to 3, which the
        // private constructor casts into fields; no included layouts or id-mapped views are used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        // setRootTag stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        mCallback1 = new tv.melnolia.android.generated.callback.OnClickListener(this, 1);
        // The field initialiser set every bit of mDirtyFlags; invalidateAll replaces that with
        // 0x4, so the first executeBindings both attaches the click listener and fills the views.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((tv.melnolia.android.ui.search.SearchRVItem) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((tv.melnolia.android.ui.search.SearchPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable tv.melnolia.android.ui.search.SearchRVItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Flag 0x1 alone makes the next executeBindings redo the image and texts but not the
            // click listener: 0x1 & 0x5 is nonzero, 0x1 & 0x4 is zero.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable tv.melnolia.android.ui.search.SearchPresenter Presenter) {
        // Only the field is set and no rebind is requested; the click handler reads mPresenter
        // when the click happens, so a presenter set later is still used.
        this.mPresenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step keeps a flag set by another thread
        // during this pass for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tv.melnolia.android.ui.search.SearchRVItem item = mItem;
        java.lang.String itemPoster = null;
        java.lang.String itemTitle = null;
        java.lang.String itemSubtitle = null;

        if ((dirtyFlags & 0x5L) != 0) {
                // With a null item the three locals stay null and the views are bound with null
                // values.
                if (item != null) {
                    itemPoster = item.getPoster();
                    itemTitle = item.getTitle();
                    itemSubtitle = item.getSubtitle();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            tv.melnolia.android.util.DataBindingAdaptersKt.setGlideImage(this.mboundView1, itemPoster);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemSubtitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        tv.melnolia.android.ui.search.SearchRVItem item = mItem;
        tv.melnolia.android.ui.search.SearchPresenter presenter = mPresenter;
            // A click before a presenter is set does nothing; the item passed may be null if none
            // was set.
            if ((presenter) != (null)) {
                presenter.onItemClicked(item);
            }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

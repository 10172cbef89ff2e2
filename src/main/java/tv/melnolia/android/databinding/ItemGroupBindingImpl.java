/*
 * Binds a group row: the root text view shows the name of the GroupCh wrapped by the current
 * GroupRVItem, and a click forwards that GroupCh to the HomePresenter. Setters record what changed
 * as bits in mDirtyFlags and request a rebind. executeBindings later reads and clears those bits
 * under the same lock and updates only the affected views. The click listener is created once and
 * attached only on a full rebind.
 */
package tv.melnolia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tv.melnolia.android.BR;

public class ItemGroupBindingImpl extends ItemGroupBinding implements tv.melnolia.android.generated.callback.OnClickListener.Listener {

    /**
     * Both are null: the layout has no included bindings and no views that are looked up only by
     * id.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView0;
    private final android.view.View.OnClickListener mCallback1;

    public ItemGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the one tagged view into the array that the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Slot 0 is the root text view; its binding tag is cleared once the view has been
        // captured.
        this.mboundView0 = (androidx.appcompat.widget.AppCompatTextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Source id 1 is handed back to _internalCallbackOnClick when the view is clicked.
        mCallback1 = new tv.melnolia.android.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit, so the first executeBindings fills the text and attaches the
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means rebind everything, and it replaces any bits already pending.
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
            setItem((tv.melnolia.android.util.GroupRVItem) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((tv.melnolia.android.ui.home.HomePresenter) variable);
        }
        else {
            // Unknown ids change nothing and return false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable tv.melnolia.android.util.GroupRVItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item as changed, so the next pass recomputes the text but leaves
            // the listener alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable tv.melnolia.android.ui.home.HomePresenter Presenter) {
        // Only stored, with no dirty bit or rebind, because the click callback reads mPresenter at
        // the moment of the click.
        this.mPresenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a setter that runs during
            // this pass schedules another rebind instead of having its bit wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tv.melnolia.android.util.GroupRVItem item = mItem;
        tv.melnolia.common.model.entity.GroupCh itemItem = null;
        java.lang.String itemItemName = null;

        // Mask 0x5 matches item changed or full rebind. For example, after setItem the flags are
        // 0x1, so the name is recomputed and set but the listener step is skipped. A null item or
        // a null GroupCh leaves the name null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    itemItem = item.getItem();
                }
                if (itemItem != null) {
                    itemItemName = itemItem.getName();
                }
        }
        // Only a full rebind (0x4), such as the first one after construction, attaches the click
        // listener.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, itemItemName);
        }
    }

    /**
     * Runs when the root view is clicked; sourceId is not consulted because this binding has only
     * one callback.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        tv.melnolia.android.util.GroupRVItem item = mItem;
        tv.melnolia.android.ui.home.HomePresenter presenter = mPresenter;
        tv.melnolia.common.model.entity.GroupCh itemItem = null;
            // Nothing happens if the presenter or the item is null, but the wrapped GroupCh itself
            // may still be null when it is passed on.
            if ((presenter) != (null)) {
                if ((item) != (null)) {
                    itemItem = item.getItem();
                    presenter.onGroupItemClicked(itemItem);
                }
            }
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows it to 0x4; every read and
     * write is guarded by synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

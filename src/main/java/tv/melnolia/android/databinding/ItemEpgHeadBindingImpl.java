/*
 * Shows a DateEPG's time string in a single TextView that is also the layout root. setItem marks
 * bit 0x1 and requests a rebind. executeBindings takes and clears the flags under the lock, then
 * writes the text when either the item bit or the full-redraw bit 0x2 is set. The presenter is
 * stored but never read.
 */
package tv.melnolia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import tv.melnolia.android.ui.epg.EpgPresenter;
import tv.melnolia.common.model.entity.DateEPG;

public class ItemEpgHeadBindingImpl extends ItemEpgHeadBinding {

    @NonNull
    private final android.widget.TextView mboundView0;
    /**
     * Starts at -1, but the constructor's invalidateAll sets it to 0x2, so the first pass always
     * draws.
     */
    private long mDirtyFlags = -1L;

    public ItemEpgHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ItemEpgHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 7 goes to setItem and 17 goes to setPresenter; any other id returns false.
        if (7 == variableId) {
            setItem((DateEPG) variable);
        }
        else if (17 == variableId) {
            setPresenter((EpgPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable DateEPG Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable EpgPresenter Presenter) {
        // Sets no dirty bit and requests no rebind, so a presenter change alone does not touch the
        // view.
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
            mDirtyFlags = 0;
        }
        DateEPG item = mItem;
        String itemTime = null;

        // After setItem the flags are 0x1, which passes the 0x3 mask. With a null item, itemTime
        // stays null and the text is cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemTime = item.getTime();
            }
            TextViewBindingAdapter.setText(this.mboundView0, itemTime);
        }
    }
}

/*
 * Binds a Channel to a row of three views: the root LinearLayout, a logo image and a name text.
 * setItem records the change as a bit in mDirtyFlags and calls requestRebind. executeBindings
 * later takes and clears those bits under the instance lock and pushes the channel's logo URL and
 * name into the views. invalidateAll runs once from the constructor so that the first pass draws
 * everything. The presenter is stored but no view reads it.
 */
package tv.melnolia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import tv.melnolia.android.ui.epg.EpgPresenter;
import tv.melnolia.android.util.DataBindingAdaptersKt;
import tv.melnolia.common.model.entity.Channel;

public class ItemEpgChannelBindingImpl extends ItemEpgChannelBinding {

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Bit 0x1 means the item changed and 0x2 means a full redraw; the initial -1 is replaced by
     * 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemEpgChannelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ItemEpgChannelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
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
        // Id 7 routes to setItem and id 17 to setPresenter; any other id returns false, which
        // tells the caller this layout has no such variable.
        if (7 == variableId) {
            setItem((Channel) variable);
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
    public void setItem(@Nullable Channel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable EpgPresenter Presenter) {
        // Unlike setItem, this neither sets a dirty bit nor requests a rebind, so changing only
        // the presenter leaves the views as they are.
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
            // The flags are copied and cleared together, so a setter that runs during this pass
            // sets new bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Channel item = mItem;
        String itemLogoUrl = null;
        String itemName = null;

        // The mask 0x3 covers both the item bit and the full-redraw bit. For example, after
        // setItem the flags are 0x1 and 0x1 & 0x3 is 1. A null item leaves both strings null,
        // which clears the logo and the text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemLogoUrl = item.getLogoUrl();
                itemName = item.getName();
            }
            DataBindingAdaptersKt.setGlideImageLogo(this.mboundView1, itemLogoUrl);
            TextViewBindingAdapter.setText(this.mboundView2, itemName);
        }
    }
}

/*
 * Binds an Epg programme to a clickable row: the root LinearLayout is marked selected when the
 * programme is current, one text shows its title and the other shows a time span built by the
 * presenter. Each setter ORs its own bit into mDirtyFlags and requests a rebind. executeBindings
 * consumes those bits and refreshes only the views that depend on them. Clicks go through
 * mCallback1, which calls _internalCallbackOnClick, and that in turn calls the presenter.
 */
package tv.melnolia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import tv.melnolia.android.ui.epg.EpgPresenter;
import tv.melnolia.android.util.DataBindingAdaptersKt;
import tv.melnolia.common.model.entity.Epg;

public class ItemEpgEpgBindingImpl extends ItemEpgEpgBinding implements tv.melnolia.android.generated.callback.OnClickListener.Listener {

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Bits: 0x1 item, 0x2 presenter, 0x4 full redraw. The constructor's invalidateAll replaces the
     * initial -1 with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemEpgEpgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ItemEpgEpgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Created once with id 1 and attached to the root during the full-redraw pass; it forwards
        // clicks to this binding.
        mCallback1 = new tv.melnolia.android.generated.callback.OnClickListener(this, 1);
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
        if (7 == variableId) {
            setItem((Epg) variable);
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
    public void setItem(@Nullable Epg Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable EpgPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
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
        Epg item = mItem;
        EpgPresenter presenter = mPresenter;
        String itemTitle = null;
        boolean itemIsNow = false;
        String presenterTimeSpanItem = null;

        // 0x5 is the item bit or the full-redraw bit. A null item leaves the title null and
        // itemIsNow false, so the row is drawn unselected with an empty title.
        if ((dirtyFlags & 0x5L) != 0 && item != null) {
            itemTitle = item.getTitle();
            itemIsNow = item.isNow();
        }
        // 0x7 includes the presenter bit because timeSpan depends on both variables. For example,
        // setPresenter alone gives flags 0x2: that skips the title block, since 0x2 & 0x5 is 0,
        // but recomputes this text. The item is passed even when it is null.
        if ((dirtyFlags & 0x7L) != 0 && presenter != null) {
            presenterTimeSpanItem = presenter.timeSpan(item);
        }
        // Only the full-redraw bit attaches the listener; the listener object never changes, so
        // setting it once is enough.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            DataBindingAdaptersKt.setItemSelected(this.mboundView0, itemIsNow);
            TextViewBindingAdapter.setText(this.mboundView1, itemTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, presenterTimeSpanItem);
        }
    }

    /**
     * Reads the variables at click time, not the values from the last bind, and does nothing when
     * no presenter is set. sourceId is not consulted because this binding has only one callback.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        Epg item = mItem;
        EpgPresenter presenter = mPresenter;
        if (presenter != null) {
            presenter.onEpgClicked(item);
        }
    }
}

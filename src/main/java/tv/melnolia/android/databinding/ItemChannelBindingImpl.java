/*
 * Binds one channel row. It shows the channel logo, name, current title and progress from the
 * item, highlights the row when its channel is the one open in the presenter's view model, and
 * forwards row clicks to the presenter. Dirty bits record what changed: 0x2 for the item, 0x4 for
 * the presenter, 0x1 when the opened-channel field changes, and 0x8 for a full invalidation.
 * executeBindings uses these bits to decide which views to touch.
 */
package tv.melnolia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import tv.melnolia.android.ui.live.ChannelItem;
import tv.melnolia.android.ui.live.LivePresenter;
import tv.melnolia.android.util.DataBindingAdaptersKt;
import tv.melnolia.common.model.entity.Channel;

public class ItemChannelBindingImpl extends ItemChannelBinding implements tv.melnolia.android.generated.callback.OnClickListener.Listener {

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ProgressBar mboundView4;
    /**
     * A single listener with source id 1, created in the constructor and attached to the row only
     * on full invalidation. It calls back into _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    public ItemChannelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private ItemChannelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for the presenter's opened-channel observable.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        mCallback1 = new tv.melnolia.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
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
            setItem((ChannelItem) variable);
        }
        else if (17 == variableId) {
            setPresenter((LivePresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ChannelItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable LivePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change of the opened-channel field, field id 0, is handled. It sets
        // 0x1, so the next pass recomputes only the selection.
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
        ChannelItem item = mItem;
        LivePresenter presenter = mPresenter;
        Channel itemChannel = null;
        String itemChannelLogoUrl = null;
        String itemChannelName = null;
        String itemTitle = null;
        int itemProgress = 0;
        ObservableField<Channel> presenterViewModelOpenedChannel = null;
        Channel presenterViewModelOpenedChannelGet = null;
        boolean selected = false;

        // The selection depends on both the item and the presenter, so it is recomputed for any
        // dirty bit in 0xf.
        if ((dirtyFlags & 0xfL) != 0) {
            if (item != null) {
                itemChannel = item.getChannel();
            }
            // 0xa means the item changed or everything was invalidated. A presenter-only change
            // (0x4) skips re-reading title, progress, logo and name.
            if ((dirtyFlags & 0xaL) != 0) {
                if (item != null) {
                    itemTitle = item.getTitle();
                    itemProgress = item.getProgress();
                }
                if (itemChannel != null) {
                    itemChannelLogoUrl = itemChannel.getLogoUrl();
                    itemChannelName = itemChannel.getName();
                }
            }
            if (presenter != null) {
                presenterViewModelOpenedChannel = presenter.getViewModel().getOpenedChannel();
            }
            // Registering again on every pass moves the observer to the current presenter's field,
            // or removes it when the presenter is null, so a replaced presenter stops updating
            // this row.
            updateRegistration(0, presenterViewModelOpenedChannel);
            if (presenterViewModelOpenedChannel != null) {
                presenterViewModelOpenedChannelGet = presenterViewModelOpenedChannel.get();
            }
            // Rows match by channel id. An opened channel with id 5 and an item channel with id 5
            // select the row; if either channel is missing, the row is not selected.
            selected = presenterViewModelOpenedChannelGet != null && itemChannel != null && presenterViewModelOpenedChannelGet.getId() == itemChannel.getId();
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        // For example, setItem sets 0x2, so this block and the next run while the click listener
        // is left alone. An opened-channel change sets only 0x1, so only this block runs.
        if ((dirtyFlags & 0xfL) != 0) {
            DataBindingAdaptersKt.setItemSelected(this.mboundView0, selected);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            DataBindingAdaptersKt.setGlideImageLogo(this.mboundView1, itemChannelLogoUrl);
            TextViewBindingAdapter.setText(this.mboundView2, itemChannelName);
            TextViewBindingAdapter.setText(this.mboundView3, itemTitle);
            this.mboundView4.setProgress(itemProgress);
        }
    }

    /**
     * Reads the item and presenter at click time, so the call uses whatever was last set; a click
     * before both are set does nothing. sourceId is not checked because this binding creates only
     * one callback.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        ChannelItem item = mItem;
        LivePresenter presenter = mPresenter;
        if (presenter != null && item != null) {
            presenter.onChannelClicked(item.getChannel());
        }
    }
}

/*
 * Base binding for one channel row. It holds the channel item and live presenter that the subclass
 * setters store and the getters return, each null until set. It declares no view fields, so the
 * implementation handles all views privately.
 */
package tv.melnolia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import tv.melnolia.android.ui.live.ChannelItem;
import tv.melnolia.android.ui.live.LivePresenter;

public abstract class ItemChannelBinding extends ViewDataBinding {
    @Bindable
    protected ChannelItem mItem;
    @Bindable
    protected LivePresenter mPresenter;

    protected ItemChannelBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable ChannelItem item);

    @Nullable
    public ChannelItem getItem() {
        return mItem;
    }

    public abstract void setPresenter(@Nullable LivePresenter presenter);

    @Nullable
    public LivePresenter getPresenter() {
        return mPresenter;
    }
}

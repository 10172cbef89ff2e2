/*
 * Holds the two bindable variables of an EPG channel row, a Channel item and an EpgPresenter, and
 * exposes them through getters; the setters stay abstract so the concrete binding decides which
 * changes schedule a rebind.
 */
package tv.melnolia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import tv.melnolia.android.ui.epg.EpgPresenter;
import tv.melnolia.common.model.entity.Channel;

public abstract class ItemEpgChannelBinding extends ViewDataBinding {
    @Bindable
    protected Channel mItem;
    @Bindable
    protected EpgPresenter mPresenter;

    protected ItemEpgChannelBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Implementations must store the value in mItem themselves, because getItem only reads that
     * field.
     */
    public abstract void setItem(@Nullable Channel item);

    @Nullable
    public Channel getItem() {
        return mItem;
    }

    public abstract void setPresenter(@Nullable EpgPresenter presenter);

    @Nullable
    public EpgPresenter getPresenter() {
        return mPresenter;
    }
}

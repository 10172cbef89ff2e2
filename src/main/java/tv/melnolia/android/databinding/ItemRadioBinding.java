/*
 * Abstract binding for a radio row that holds a RadioRVItem, its Channel as inner, and a
 * LivePresenter. Subclasses implement the setters and decide which changes trigger a rebind, while
 * the getters return the stored values.
 */
package tv.melnolia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import tv.melnolia.android.ui.live.LivePresenter;
import tv.melnolia.android.util.RadioRVItem;
import tv.melnolia.common.model.entity.Channel;

public abstract class ItemRadioBinding extends ViewDataBinding {
    @Bindable
    protected RadioRVItem mItem;
    @Bindable
    protected Channel mInner;
    @Bindable
    protected LivePresenter mPresenter;

    protected ItemRadioBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable RadioRVItem item);

    @Nullable
    public RadioRVItem getItem() {
        return mItem;
    }

    public abstract void setInner(@Nullable Channel inner);

    @Nullable
    public Channel getInner() {
        return mInner;
    }

    public abstract void setPresenter(@Nullable LivePresenter presenter);

    @Nullable
    public LivePresenter getPresenter() {
        return mPresenter;
    }
}

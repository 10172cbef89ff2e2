/*
 * Declares the bindable variables of an EPG time cell, a DateEPG item and an EpgPresenter, each
 * readable through a getter; the abstract setters let the subclass decide when a change schedules
 * a rebind.
 */
package tv.melnolia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import tv.melnolia.android.ui.epg.EpgPresenter;
import tv.melnolia.common.model.entity.DateEPG;

public abstract class ItemEpgTimeBinding extends ViewDataBinding {
    @Bindable
    protected DateEPG mItem;
    @Bindable
    protected EpgPresenter mPresenter;

    protected ItemEpgTimeBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Implementations keep the value in mItem; getItem just reads that field.
     */
    public abstract void setItem(@Nullable DateEPG item);

    @Nullable
    public DateEPG getItem() {
        return mItem;
    }

    public abstract void setPresenter(@Nullable EpgPresenter presenter);

    @Nullable
    public EpgPresenter getPresenter() {
        return mPresenter;
    }
}

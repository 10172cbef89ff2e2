/*
 * Holds the bindable variables of an EPG programme row, an Epg item and an EpgPresenter, and makes
 * them readable through getters; the setters are abstract so the concrete binding can flag each
 * change for a rebind.
 */
package tv.melnolia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import tv.melnolia.android.ui.epg.EpgPresenter;
import tv.melnolia.common.model.entity.Epg;

public abstract class ItemEpgEpgBinding extends ViewDataBinding {
    @Bindable
    protected Epg mItem;
    @Bindable
    protected EpgPresenter mPresenter;

    protected ItemEpgEpgBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable Epg item);

    @Nullable
    public Epg getItem() {
        return mItem;
    }

    /**
     * The implementation also marks the presenter dirty, because the row's time text is computed
     * by the presenter.
     */
    public abstract void setPresenter(@Nullable EpgPresenter presenter);

    @Nullable
    public EpgPresenter getPresenter() {
        return mPresenter;
    }
}

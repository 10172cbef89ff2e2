/*
 * Declares the binding for an episode row, holding a DetailListItem and an EpisodesPresenter as
 * bindable fields set through setItem and setPresenter; ItemSeriesBindingImpl implements the
 * setters and the view updates.
 */
package tv.melnolia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import tv.melnolia.android.ui.detail.DetailListItem;
import tv.melnolia.android.ui.detail.EpisodesPresenter;

public abstract class ItemSeriesBinding extends ViewDataBinding {

    @Bindable
    protected DetailListItem mItem;

    @Bindable
    protected EpisodesPresenter mPresenter;

    protected ItemSeriesBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable DetailListItem item);

    public abstract void setPresenter(@Nullable EpisodesPresenter presenter);
}

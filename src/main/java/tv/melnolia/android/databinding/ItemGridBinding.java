/*
 * Declares the bindable variables of a grid cell, a GridViewModel.Item and a
 * GridPresenterInterface. The poster ImageView is exposed publicly so callers can reach it
 * directly. The setters are abstract so the subclass controls rebinding.
 */
package tv.melnolia.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import tv.melnolia.android.presentation.model.GridViewModel;
import tv.melnolia.android.ui.base.GridPresenterInterface;

public abstract class ItemGridBinding extends ViewDataBinding {
    /**
     * Supplied by the subclass constructor from the mapped views and fixed for the lifetime of the
     * binding.
     */
    @NonNull
    public final ImageView gridPoster;

    @Bindable
    protected GridViewModel.Item mItem;

    @Bindable
    protected GridPresenterInterface mPresenter;

    protected ItemGridBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull ImageView gridPoster) {
        super(bindingComponent, root, localFieldCount);
        this.gridPoster = gridPoster;
    }

    /**
     * Implementations store the value in mItem, which getItem returns.
     */
    public abstract void setItem(@Nullable GridViewModel.Item item);

    @Nullable
    public GridViewModel.Item getItem() {
        return mItem;
    }

    public abstract void setPresenter(@Nullable GridPresenterInterface presenter);

    @Nullable
    public GridPresenterInterface getPresenter() {
        return mPresenter;
    }
}

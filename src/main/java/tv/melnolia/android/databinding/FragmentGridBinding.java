/*
 * Declares the grid screen binding. It exposes the header row and grid list to callers and holds
 * the presenter and view model; the subclass supplies the setters, and the getters return whatever
 * was last stored, which may be null.
 */
package tv.melnolia.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.melnolia.android.ui.grid.GridPresenter;

public abstract class FragmentGridBinding extends ViewDataBinding {
    /**
     * Both views come from the inflated layout. The subclass toggles the header's visibility and
     * never touches the list, which callers configure themselves.
     */
    @NonNull
    public final LinearLayout gridHeader;
    @NonNull
    public final RecyclerView gridList;

    @Bindable
    protected GridPresenter mPresenter;

    @Bindable
    protected GridPresenter.ViewModel mViewModel;

    protected FragmentGridBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull LinearLayout gridHeader, @NonNull RecyclerView gridList) {
        super(bindingComponent, root, localFieldCount);
        this.gridHeader = gridHeader;
        this.gridList = gridList;
    }

    public abstract void setPresenter(@Nullable GridPresenter presenter);

    @Nullable
    public GridPresenter getPresenter() {
        return mPresenter;
    }

    public abstract void setViewModel(@Nullable GridPresenter.ViewModel viewModel);

    @Nullable
    public GridPresenter.ViewModel getViewModel() {
        return mViewModel;
    }
}

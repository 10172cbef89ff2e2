/*
 * Abstract binding for a search result row that holds a SearchRVItem and a SearchPresenter.
 * Subclasses implement the setters, which decide whether a change triggers a rebind, and the
 * getters return what was last stored.
 */
package tv.melnolia.android.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import tv.melnolia.android.ui.search.SearchPresenter;
import tv.melnolia.android.ui.search.SearchRVItem;

public abstract class ItemSearchBinding extends ViewDataBinding {
    @Bindable
    protected SearchRVItem mItem;
    @Bindable
    protected SearchPresenter mPresenter;

    protected ItemSearchBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable SearchRVItem item);

    @Nullable
    public SearchRVItem getItem() {
        return mItem;
    }

    public abstract void setPresenter(@Nullable SearchPresenter presenter);

    @Nullable
    public SearchPresenter getPresenter() {
        return mPresenter;
    }
}

/*
 * Abstract binding for a group row that holds a GroupRVItem and a HomePresenter. Subclasses
 * implement the setters and decide whether a change triggers a rebind, while the getters just
 * return the stored values.
 */
package tv.melnolia.android.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import tv.melnolia.android.ui.home.HomePresenter;
import tv.melnolia.android.util.GroupRVItem;

public abstract class ItemGroupBinding extends ViewDataBinding {
    @Bindable
    protected GroupRVItem mItem;
    @Bindable
    protected HomePresenter mPresenter;

    protected ItemGroupBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable GroupRVItem item);

    @Nullable
    public GroupRVItem getItem() {
        return mItem;
    }

    public abstract void setPresenter(@Nullable HomePresenter presenter);

    @Nullable
    public HomePresenter getPresenter() {
        return mPresenter;
    }
}

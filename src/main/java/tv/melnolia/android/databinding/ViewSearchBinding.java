/*
 * Declares the search bar binding: callers get the edit text and the clear button as public
 * fields, and set or read a SearchViewPresenterInterface held in a bindable field. inflate builds
 * the view_search layout with the default binding component and returns the binding, which
 * ViewSearchBindingImpl implements.
 */
package tv.melnolia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import tv.melnolia.android.R;
import tv.melnolia.android.view.base.search.SearchViewPresenterInterface;

public abstract class ViewSearchBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatEditText etSearchBar;
    @NonNull
    public final AppCompatImageView ivSearchClear;

    @Bindable
    protected SearchViewPresenterInterface mPresenter;

    protected ViewSearchBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull AppCompatEditText etSearchBar, @NonNull AppCompatImageView ivSearchClear) {
        super(bindingComponent, root, localFieldCount);
        this.etSearchBar = etSearchBar;
        this.ivSearchClear = ivSearchClear;
    }

    public abstract void setPresenter(@Nullable SearchViewPresenterInterface presenter);

    @Nullable
    public SearchViewPresenterInterface getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static ViewSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed through, so with false the view takes root's layout parameters
        // but is not added to it; root may be null.
        return ViewDataBinding.<ViewSearchBinding>inflateInternal(inflater, R.layout.view_search, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

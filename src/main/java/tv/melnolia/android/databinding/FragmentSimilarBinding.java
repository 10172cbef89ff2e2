/*
 * Base binding for the similar-items screen. It exposes the non-null list view and keeps the
 * presenter and view model in protected fields that only subclass setters write. Unlike the other
 * bases here it has no getters, so the stored references are reachable only from subclasses.
 */
package tv.melnolia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.melnolia.android.ui.detail.SimilarPresenter;

public abstract class FragmentSimilarBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView similarList;

    @Bindable
    protected SimilarPresenter mPresenter;

    @Bindable
    protected SimilarPresenter.ViewModel mViewModel;

    protected FragmentSimilarBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull RecyclerView similarList) {
        super(bindingComponent, root, localFieldCount);
        this.similarList = similarList;
    }

    public abstract void setPresenter(@Nullable SimilarPresenter presenter);

    public abstract void setViewModel(@Nullable SimilarPresenter.ViewModel viewModel);
}

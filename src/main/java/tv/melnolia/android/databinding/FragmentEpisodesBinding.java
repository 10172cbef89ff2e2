/*
 * Declares the episodes screen binding. It exposes the episode RecyclerView to callers and holds
 * the presenter and view model, which the implementing class stores through the abstract setters.
 */
package tv.melnolia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.melnolia.android.ui.detail.EpisodesPresenter;

public abstract class FragmentEpisodesBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView episodesList;

    @Bindable
    protected EpisodesPresenter mPresenter;

    @Bindable
    protected EpisodesPresenter.ViewModel mViewModel;

    /**
     * The RecyclerView arrives already resolved from the inflated layout; the subclass takes it
     * from its view array and passes it here.
     */
    protected FragmentEpisodesBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull RecyclerView episodesList) {
        super(bindingComponent, root, localFieldCount);
        this.episodesList = episodesList;
    }

    public abstract void setPresenter(@Nullable EpisodesPresenter presenter);

    public abstract void setViewModel(@Nullable EpisodesPresenter.ViewModel viewModel);
}

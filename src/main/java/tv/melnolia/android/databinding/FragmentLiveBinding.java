/*
 * Declares the live screen binding. It exposes the search view and the channel and radio lists to
 * callers and holds the presenter and view model; the subclass supplies the setters, and the
 * getters return the last stored values, which may be null.
 */
package tv.melnolia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.melnolia.android.ui.live.LivePresenter;
import tv.melnolia.android.view.base.search.SearchView;

public abstract class FragmentLiveBinding extends ViewDataBinding {
    @NonNull
    public final SearchView flLiveSearch;
    @NonNull
    public final RecyclerView liveList;
    @NonNull
    public final RecyclerView liveListRadio;
    @Bindable
    protected LivePresenter mPresenter;
    @Bindable
    protected LivePresenter.ViewModel mViewModel;

    /**
     * The three views come from the subclass's view array: the search view at index 3, the channel
     * list at 1 and the radio list at 2.
     */
    protected FragmentLiveBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, SearchView flLiveSearch, RecyclerView liveList, RecyclerView liveListRadio) {
        super(bindingComponent, root, localFieldCount);
        this.flLiveSearch = flLiveSearch;
        this.liveList = liveList;
        this.liveListRadio = liveListRadio;
    }

    public abstract void setPresenter(@Nullable LivePresenter presenter);

    @Nullable
    public LivePresenter getPresenter() {
        return mPresenter;
    }

    public abstract void setViewModel(@Nullable LivePresenter.ViewModel viewModel);

    @Nullable
    public LivePresenter.ViewModel getViewModel() {
        return mViewModel;
    }
}

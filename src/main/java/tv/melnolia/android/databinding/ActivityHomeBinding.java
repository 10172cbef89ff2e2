/*
 * Typed handle on the home screen layout: eleven views fixed at construction plus two bindable
 * variables, a HomePresenter and its ViewModel. A concrete subclass implements both setters so it
 * can mark what to rebind; the getters here just return whatever the last setter stored, which is
 * null before any call.
 */
package tv.melnolia.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import tv.melnolia.android.ui.home.HomePresenter;
import tv.melnolia.android.view.base.search.SearchView;
import tv.melnolia.android.view.home.HomeContainerFrameLayout;

/**
 * Callers hold this abstract type; the subclass decides how each variable reaches the views.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
    @NonNull
    public final BottomNavigationView bottomNavigation;
    @NonNull
    public final SearchView flLiveSearch;
    @NonNull
    public final HomeContainerFrameLayout homeContainer;
    @NonNull
    public final FrameLayout homeContent;
    @NonNull
    public final LinearLayout homeToolbar;
    @NonNull
    public final AppCompatImageView ivHomeLogo;
    @NonNull
    public final AppCompatImageView ivHomeSearch;
    @NonNull
    public final FragmentContainerView playerContainer;
    @NonNull
    public final RecyclerView rvGroups;
    @NonNull
    public final AppCompatTextView tvHomeGroups;
    @NonNull
    public final AppCompatTextView tvHomeTitle;

    /**
     * Both fields are written only by subclass setters and read back by the getters below and by
     * the subclass's click handling.
     */
    @Bindable
    protected HomePresenter mPresenter;
    @Bindable
    protected HomePresenter.ViewModel mViewModel;

    /**
     * localFieldCount tells the parent how many observable objects the subclass may register; each
     * view argument is stored as given, in the same order as the fields.
     */
    protected ActivityHomeBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull BottomNavigationView bottomNavigation, @NonNull SearchView flLiveSearch, @NonNull HomeContainerFrameLayout homeContainer, @NonNull FrameLayout homeContent, @NonNull LinearLayout homeToolbar, @NonNull AppCompatImageView ivHomeLogo, @NonNull AppCompatImageView ivHomeSearch, @NonNull FragmentContainerView playerContainer, @NonNull RecyclerView rvGroups, @NonNull AppCompatTextView tvHomeGroups, @NonNull AppCompatTextView tvHomeTitle) {
        super(bindingComponent, root, localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.flLiveSearch = flLiveSearch;
        this.homeContainer = homeContainer;
        this.homeContent = homeContent;
        this.homeToolbar = homeToolbar;
        this.ivHomeLogo = ivHomeLogo;
        this.ivHomeSearch = ivHomeSearch;
        this.playerContainer = playerContainer;
        this.rvGroups = rvGroups;
        this.tvHomeGroups = tvHomeGroups;
        this.tvHomeTitle = tvHomeTitle;
    }

    /**
     * In the shown subclass this stores the presenter, marks it dirty and schedules a rebind; null
     * is accepted and turns clicks into no-ops.
     */
    public abstract void setPresenter(@Nullable HomePresenter presenter);

    @Nullable
    public HomePresenter getPresenter() {
        return mPresenter;
    }

    /**
     * The shown subclass re-registers the model's title and item list on the next bind, so
     * swapping models moves observation to the new objects.
     */
    public abstract void setViewModel(@Nullable HomePresenter.ViewModel viewModel);

    @Nullable
    public HomePresenter.ViewModel getViewModel() {
        return mViewModel;
    }
}

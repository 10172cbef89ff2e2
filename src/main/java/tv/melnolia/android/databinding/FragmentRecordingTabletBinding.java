/*
 * Holds the tablet recording screen's compose host view and search view, both non-null, plus the
 * presenter that implementations store through setPresenter. The constructor takes the two views
 * in a fixed order, compose view first. getPresenter returns the last stored presenter, or null
 * before one is set.
 */
package tv.melnolia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import tv.melnolia.android.ui.recording.tablet.RecordingTabletPresenter;
import tv.melnolia.android.view.base.search.SearchView;

public abstract class FragmentRecordingTabletBinding extends ViewDataBinding {
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final SearchView flLiveSearch;
    @Bindable
    protected RecordingTabletPresenter mPresenter;

    protected FragmentRecordingTabletBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, ComposeView composeView, SearchView flLiveSearch) {
        super(bindingComponent, root, localFieldCount);
        this.composeView = composeView;
        this.flLiveSearch = flLiveSearch;
    }

    /**
     * The tablet implementation stores the reference without marking anything dirty, because none
     * of its bindings read the presenter.
     */
    public abstract void setPresenter(@Nullable RecordingTabletPresenter presenter);

    @Nullable
    public RecordingTabletPresenter getPresenter() {
        return mPresenter;
    }
}

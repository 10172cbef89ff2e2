/*
 * Holds the recording screen's views, and the presenter and view model bound to it, as a base that
 * each layout variant extends. A variant's constructor passes its views up to this constructor,
 * which stores them in public final fields. The variant's setters store the presenter and view
 * model, and the getters here read them back. Every view field may be null, because a variant can
 * pass no views at all, so callers must check each one before use.
 */
package tv.melnolia.android.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.melnolia.android.ui.recording.RecordingPresenter;
import tv.melnolia.android.view.base.search.SearchView;
import tv.melnolia.common.view.LetterCapTextView;

public abstract class FragmentRecordingBinding extends ViewDataBinding {
    /**
     * Null when the active layout variant has no search view. The Sw700dp variant passes null for
     * this field and for every other view field.
     */
    @Nullable
    public final SearchView flLiveSearch;
    @Nullable
    public final ConstraintLayout periodic;
    @Nullable
    public final TextView periodicBadge;
    @Nullable
    public final RecyclerView periodicList;
    @Nullable
    public final TextView periodicText;
    @Nullable
    public final ConstraintLayout recorded;
    @Nullable
    public final TextView recordedBadge;
    @Nullable
    public final TextView recordedText;
    @Nullable
    public final RecyclerView recordingList;
    @Nullable
    public final ProgressBar recordingLoadingProgress;
    @Nullable
    public final ConstraintLayout switchLayout;
    @Nullable
    public final LetterCapTextView tvPeriodicRecordingEmpty;
    @Nullable
    public final LetterCapTextView tvRecordingEmpty;
    /**
     * Written only by subclass setters; the Sw700dp variant's setVariable sends id 17 here and id
     * 29 to mViewModel.
     */
    @Bindable
    protected RecordingPresenter mPresenter;
    @Bindable
    protected RecordingPresenter.ViewModel mViewModel;

    /**
     * Views arrive in the fixed order of the parameter list. Swapping two arguments of the same
     * type, such as the three ConstraintLayout slots or the TextView slots, would still compile
     * but put a view in the wrong field.
     */
    protected FragmentRecordingBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, SearchView flLiveSearch, ConstraintLayout periodic, TextView periodicBadge, RecyclerView periodicList, TextView periodicText, ConstraintLayout recorded, TextView recordedBadge, TextView recordedText, RecyclerView recordingList, ProgressBar recordingLoadingProgress, ConstraintLayout switchLayout, LetterCapTextView tvPeriodicRecordingEmpty, LetterCapTextView tvRecordingEmpty) {
        super(bindingComponent, root, localFieldCount);
        this.flLiveSearch = flLiveSearch;
        this.periodic = periodic;
        this.periodicBadge = periodicBadge;
        this.periodicList = periodicList;
        this.periodicText = periodicText;
        this.recorded = recorded;
        this.recordedBadge = recordedBadge;
        this.recordedText = recordedText;
        this.recordingList = recordingList;
        this.recordingLoadingProgress = recordingLoadingProgress;
        this.switchLayout = switchLayout;
        this.tvPeriodicRecordingEmpty = tvPeriodicRecordingEmpty;
        this.tvRecordingEmpty = tvRecordingEmpty;
    }

    /**
     * Each subclass decides whether storing the presenter also schedules a rebind; getPresenter
     * returns whatever the last call stored, including null.
     */
    public abstract void setPresenter(@Nullable RecordingPresenter presenter);

    @Nullable
    public RecordingPresenter getPresenter() {
        return mPresenter;
    }

    public abstract void setViewModel(@Nullable RecordingPresenter.ViewModel viewModel);

    @Nullable
    public RecordingPresenter.ViewModel getViewModel() {
        return mViewModel;
    }
}

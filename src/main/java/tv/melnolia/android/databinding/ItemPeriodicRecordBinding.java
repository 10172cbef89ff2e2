/*
 * Abstract binding for a periodic-record row. It exposes six views, including a CardView named
 * itemToSwipe, and holds three bindable values: the PeriodicRecordingRVItem, the
 * RecordingPresenter and the PeriodicRecord named inner. A subclass finds the views, passes them
 * to the constructor and implements the setters, while the getters return whatever was last
 * stored.
 */
package tv.melnolia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import tv.melnolia.android.ui.recording.RecordingPresenter;
import tv.melnolia.android.util.PeriodicRecordingRVItem;
import tv.melnolia.common.model.entity.PeriodicRecord;
import tv.melnolia.common.view.LetterCapTextView;

public abstract class ItemPeriodicRecordBinding extends ViewDataBinding {
    /**
     * The views are public and final: each is assigned once from a constructor argument, so code
     * holding the binding can use it without another lookup.
     */
    @NonNull
    public final CardView itemToSwipe;
    @NonNull
    public final LetterCapTextView recordingDescription;
    @NonNull
    public final AppCompatImageView recordingPoster;
    @NonNull
    public final ConstraintLayout recordingPosterConstraint;
    @NonNull
    public final LetterCapTextView recordingTitle;
    @NonNull
    public final AppCompatTextView tvRatingRecording;
    @Bindable
    protected PeriodicRecordingRVItem mItem;
    @Bindable
    protected RecordingPresenter mPresenter;
    @Bindable
    protected PeriodicRecord mInner;

    /**
     * Stores each view argument in its matching field; localFieldCount goes to ViewDataBinding,
     * which sizes its observed-field tracking from it.
     */
    protected ItemPeriodicRecordBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, CardView itemToSwipe, LetterCapTextView recordingDescription, AppCompatImageView recordingPoster, ConstraintLayout recordingPosterConstraint, LetterCapTextView recordingTitle, AppCompatTextView tvRatingRecording) {
        super(bindingComponent, root, localFieldCount);
        this.itemToSwipe = itemToSwipe;
        this.recordingDescription = recordingDescription;
        this.recordingPoster = recordingPoster;
        this.recordingPosterConstraint = recordingPosterConstraint;
        this.recordingTitle = recordingTitle;
        this.tvRatingRecording = tvRatingRecording;
    }

    public abstract void setItem(@Nullable PeriodicRecordingRVItem item);

    @Nullable
    public PeriodicRecordingRVItem getItem() {
        return mItem;
    }

    public abstract void setPresenter(@Nullable RecordingPresenter presenter);

    @Nullable
    public RecordingPresenter getPresenter() {
        return mPresenter;
    }

    public abstract void setInner(@Nullable PeriodicRecord inner);

    @Nullable
    public PeriodicRecord getInner() {
        return mInner;
    }
}

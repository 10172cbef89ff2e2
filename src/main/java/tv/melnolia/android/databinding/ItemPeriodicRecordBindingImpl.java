/*
 * Binds one PeriodicRecord to a swipeable card. The record's name and subtitle fill the title and
 * description texts, and its show supplies the poster image and a rating badge. Setters store
 * their variable, raise a bit in mDirtyFlags and request a rebind. Observed changes on the record
 * and its show raise bits through onFieldChange. executeBindings takes and clears the flags under
 * the lock and updates only the views whose mask bits are set. A click on the card goes through
 * mCallback37 to _internalCallbackOnClick, which hands the current record to the presenter's
 * onPeriodicItemClicked.
 */
package tv.melnolia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tv.melnolia.android.R;
import tv.melnolia.android.ui.recording.RecordingPresenter;
import tv.melnolia.android.util.PeriodicRecordingRVItem;

public class ItemPeriodicRecordBindingImpl extends ItemPeriodicRecordBinding implements tv.melnolia.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 5 puts the poster constraint layout in slot 5 of the six-slot array from
        // mapBindings, matching the cast of bindings[5] in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recording_poster_constraint, 5);
    }
    // bit mask of bindings waiting to be rebound
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback37;

    /**
     * Walks the root view once with mapBindings and collects six views into an array whose indexes
     * are the ones the private constructor casts.
     */
    public ItemPeriodicRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemPeriodicRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed-object slots: slot 0 holds the record's show and slot 1
        // holds the record, as used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[0]
            , (tv.melnolia.common.view.LetterCapTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (tv.melnolia.common.view.LetterCapTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.itemToSwipe.setTag(null);
        this.recordingDescription.setTag(null);
        this.recordingPoster.setTag(null);
        this.recordingTitle.setTag(null);
        this.tvRatingRecording.setTag(null);
        setRootTag(root);
        // listeners
        mCallback37 = new tv.melnolia.android.generated.callback.OnClickListener(this, 1);
        // Starting from the full-rebind flag makes the first executeBindings set every view and
        // attach the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone marks a full rebind. Every mask in executeBindings includes it, so
                // each view is refreshed, and it is the only bit that installs the click listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding stays pending while any bit is set, including the presenter bit 0x8 that
            // no view depends on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 7, 17 or 5 returns false and leaves the binding unchanged.
        if (7 == variableId) {
            setItem((PeriodicRecordingRVItem) variable);
        }
        else if (17 == variableId) {
            setPresenter((RecordingPresenter) variable);
        }
        else if (5 == variableId) {
            setInner((tv.melnolia.common.model.entity.PeriodicRecord) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable PeriodicRecordingRVItem Item) {
        // The item is only stored: no flag is raised and no rebind is requested, since no view
        // here reads it.
        this.mItem = Item;
    }
    @Override
    public void setPresenter(@Nullable RecordingPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x8 is in no mask of executeBindings, so a new presenter refreshes no view. The
            // click handler reads mPresenter at the moment of the click instead.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setInner(@Nullable tv.melnolia.common.model.entity.PeriodicRecord Inner) {
        // Registering slot 1 moves the change listener from the previous record to this one, or
        // drops it on null. Later changes on the record then reach onChangeInner.
        updateRegistration(1, Inner);
        this.mInner = Inner;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by the slot it was registered under. Returning true tells the caller a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeInnerShow((tv.melnolia.common.model.entity.Show) object, fieldId);
            case 1 :
                return onChangeInner((tv.melnolia.common.model.entity.PeriodicRecord) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInnerShow(tv.melnolia.common.model.entity.Show InnerShow, int fieldId) {
        // Field 0 is a whole-object change. Its bit 0x1 sits only in the masks for the show,
        // poster and rating, not in those for the texts.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInner(tv.melnolia.common.model.entity.PeriodicRecord Inner, int fieldId) {
        // A whole-record change sets 0x2, which refreshes every view. Field 22 sets 0x10, which
        // only refreshes the description. Any other field is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change that arrives during the
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // presenter
        RecordingPresenter presenter = mPresenter;
        // inner
        tv.melnolia.common.model.entity.PeriodicRecord inner = mInner;
        // inner.show
        tv.melnolia.common.model.entity.Show inner_show = null;
        // inner.show.rating
        java.lang.Integer inner_show_rating = null;
        // inner.show.rating unboxed, 0 when null
        int innerShowRatingUnboxed = 0;
        // inner.show.rating.nullSafe() as text
        java.lang.String inner_show_rating_NullSafe_ = null;
        // inner.subtitle
        java.lang.String inner_subtitle = null;
        // inner.show.bestPoster
        java.lang.String inner_show_bestPoster = null;
        // inner.name
        java.lang.String inner_name = null;
        // inner.show.rating.nullSafe() < 1
        boolean innerShowRatingNullSafeLt = false;

        // 0x33 joins every bit that feeds a read below (0x20, 0x10, 0x2 and 0x1). The presenter
        // bit 0x8 is absent because no view uses it.
        if (((dirtyFlags & 0x33L) != 0)) {

                if (((dirtyFlags & 0x32L) != 0)) {

                    if (inner != null) {
                        // read inner.subtitle
                        inner_subtitle = inner.getSubtitle();
                    }
                }

                // With mask 0x23, a changed show (0x1), a new record (0x2) or a full rebind all
                // read the show again.
                if (((dirtyFlags & 0x23L) != 0)) {

                    if (inner != null) {
                        // read inner.show
                        inner_show = inner.getShow();
                    }
                    // The show is registered on slot 0 even when it is null. If the record's show
                    // is replaced, the listener follows the new one or is cleared.
                    updateRegistration(0, inner_show);

                    if (inner_show != null) {
                        // read inner.show.rating
                        inner_show_rating = inner_show.getRating();
                        // read inner.show.bestPoster
                        inner_show_bestPoster = inner_show.getBestPoster();
                    }

                    // A missing show or rating unboxes to 0. For example, a null rating gives the
                    // text "0", while a rating of 7 gives "7".
                    innerShowRatingUnboxed = ViewDataBinding.safeUnbox(inner_show_rating);
                    inner_show_rating_NullSafe_ = java.lang.Integer.toString(innerShowRatingUnboxed);
                    // read inner.show.rating.nullSafe() < 1
                    innerShowRatingNullSafeLt = innerShowRatingUnboxed < 1;
                }

                if (((dirtyFlags & 0x22L) != 0)) {

                    if (inner != null) {
                        // read inner.name
                        inner_name = inner.getName();
                    }
                }
        }
        // Only a full rebind attaches the listener. It is installed once and stays for later
        // passes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.itemToSwipe.setOnClickListener(mCallback37);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recordingDescription, inner_subtitle);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // The poster URL is null when the record or its show is missing. The two false flags
            // are passed to setGlidePoster unchanged.
            tv.melnolia.android.util.DataBindingAdaptersKt.setGlidePoster(this.recordingPoster, inner_show_bestPoster, false, false);
            tv.melnolia.android.util.DataBindingAdaptersKt.setRatingBackground(this.tvRatingRecording, innerShowRatingUnboxed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRatingRecording, inner_show_rating_NullSafe_);
            tv.melnolia.android.util.DataBindingAdaptersKt.setGone(this.tvRatingRecording, innerShowRatingNullSafeLt);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recordingTitle, inner_name);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // inner
        tv.melnolia.common.model.entity.PeriodicRecord inner = mInner;
        // presenter
        RecordingPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // The click does nothing while no presenter is set. sourceId is not checked because only
        // callback id 1 routes here. The record is passed as is, so it may be null.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onPeriodicItemClicked(inner);
        }
    }
}

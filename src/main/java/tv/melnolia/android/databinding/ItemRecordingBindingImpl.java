/*
 * Binds a recorded-item card: from the Recorded set as inner, it fills a poster image, a title, a
 * length in whole minutes and a progress bar, and a click on the card forwards that Recorded to
 * the RecordingPresenter. Only setInner marks the binding dirty; the item and the presenter are
 * just stored. Dirty bits live in mDirtyFlags under synchronized(this): 0x1 for a new inner and
 * 0x2 for a full rebind. executeBindings takes and clears these bits before it touches any view.
 */
package tv.melnolia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import tv.melnolia.android.R;
import tv.melnolia.android.ui.recording.RecordingPresenter;
import tv.melnolia.android.util.DataBindingAdaptersKt;
import tv.melnolia.android.util.RecordingRVItem;
import tv.melnolia.common.model.entity.Recorded;

public class ItemRecordingBindingImpl extends ItemRecordingBinding implements tv.melnolia.android.generated.callback.OnClickListener.Listener {

    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final tv.melnolia.common.view.LetterCapTextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ProgressBar mboundView4;
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemRecordingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers five tagged views into slots 0 to 4; there are no included layouts
        // and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private ItemRecordingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each view's binding tag is cleared after capture. Slot 0 is the card, 1 the poster, 2
        // the title, 3 the length text and 4 the progress bar.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (tv.melnolia.common.view.LetterCapTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Source id 1 comes back to _internalCallbackOnClick; the listener is attached on the
        // first full rebind.
        mCallback1 = new tv.melnolia.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 asks for everything to be rebound and replaces any pending bits.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than these three returns false and changes nothing. The casts throw
        // ClassCastException if a value has the wrong type.
        if (7 == variableId) {
            setItem((RecordingRVItem) variable);
        }
        else if (5 == variableId) {
            setInner((Recorded) variable);
        }
        else if (17 == variableId) {
            setPresenter((RecordingPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable RecordingRVItem Item) {
        // Stored without a dirty bit or rebind, so changing the item never redraws the card.
        this.mItem = Item;
    }
    @Override
    public void setInner(@Nullable Recorded Inner) {
        this.mInner = Inner;
        synchronized(this) {
            // Bit 0x1 makes the next pass recompute the poster, title, length and progress, but it
            // skips reattaching the listener.
            mDirtyFlags |= 0x1L;
        }
        // Announces property id 5, the same id that setVariable routes to setInner.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable RecordingPresenter Presenter) {
        // Stored only; the click callback reads the presenter at the moment of the click.
        this.mPresenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a setter that runs during this
            // pass schedules a fresh rebind instead of being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Recorded inner = mInner;
        String innerPosterAddress = null;
        String innerTitle = null;
        long innerLengthMillis = 0;
        String innerLengthText = null;
        int innerLastPositionProgress = 0;

        // Mask 0x3 matches a new inner or a full rebind. With a null inner the defaults remain: a
        // null poster address and title, zero progress, and a length of 0 minutes.
        if ((dirtyFlags & 0x3L) != 0) {
            if (inner != null) {
                innerPosterAddress = inner.getPosterAddress();
                innerTitle = inner.getTitle();
                innerLengthMillis = inner.getLengthMillis();
                innerLastPositionProgress = inner.getLastPositionProgress();
            }
            // Integer division truncates to whole minutes: 5,400,000 ms gives 90, and 119,999 ms
            // gives 1. The long result is passed as the format argument.
            innerLengthText = mboundView3.getResources().getString(R.string.recorded_length_minutes, innerLengthMillis / 60000);
        }
        // Only the full-rebind bit attaches the click listener, so this happens after construction
        // or after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Poster, title, length and progress are always updated together, from the values
            // computed above.
            DataBindingAdaptersKt.setGlidePoster(this.mboundView1, innerPosterAddress, false, false);
            TextViewBindingAdapter.setText(this.mboundView2, innerTitle);
            TextViewBindingAdapter.setText(this.mboundView3, innerLengthText);
            this.mboundView4.setProgress(innerLastPositionProgress);
        }
    }

    /**
     * Click handler for the card; sourceId is not consulted because only one callback exists.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        Recorded inner = mInner;
        RecordingPresenter presenter = mPresenter;
        // Only the presenter is checked, so a null inner is still passed to onRecordedItemClicked.
        if (presenter != null) {
            presenter.onRecordedItemClicked(inner);
        }
    }
}

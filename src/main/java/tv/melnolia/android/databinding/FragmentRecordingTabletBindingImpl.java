/*
 * Binds the tablet recording layout. The constructor resolves the views into a three-slot array,
 * stores them in the base fields and marks everything dirty. The executeBindings pass that follows
 * then configures the search view's menu. Dirty state is a single bit guarded by this object's
 * lock: invalidateAll sets it and executeBindings clears it, so hasPendingBindings turns false
 * after the first pass. The presenter is kept for callers, but no binding reads it.
 */
package tv.melnolia.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import tv.melnolia.android.R;
import tv.melnolia.android.ui.recording.tablet.RecordingTabletPresenter;
import tv.melnolia.android.util.DataBindingAdaptersKt;

public class FragmentRecordingTabletBindingImpl extends FragmentRecordingTabletBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The compose view is found by its resource id and placed in slot 2. Slot 0 is the root
        // and slot 1 is the search view.
        sViewsWithIds.put(R.id.compose_view, 2);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x1 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentRecordingTabletBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentRecordingTabletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (tv.melnolia.android.view.base.search.SearchView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        this.flLiveSearch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        if (17 == variableId) {
            setPresenter((RecordingTabletPresenter) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(@Nullable RecordingTabletPresenter Presenter) {
        this.mPresenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock, so an invalidateAll arriving during this
        // pass sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Runs only after a full invalidation, so the placeholder menu is applied once per
            // invalidateAll rather than on every rebind.
            DataBindingAdaptersKt.setMenu(this.flLiveSearch, R.string.search_recordings_placeholder);
        }
    }
}

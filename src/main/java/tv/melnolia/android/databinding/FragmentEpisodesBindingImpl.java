/*
 * Keeps a progress bar's visibility in step with the episodes view model's loading state.
 * setViewModel observes the model in slot 0 and marks bit 0x1, and onFieldChange turns property
 * changes into bits 0x1 or 0x4. executeBindings then snapshots the bits and passes !loading to
 * setGone. Bit 0x8 marks a full invalidate, and the presenter is only stored, never triggering a
 * rebind.
 */
package tv.melnolia.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import tv.melnolia.android.R;
import tv.melnolia.android.ui.detail.EpisodesPresenter;
import tv.melnolia.android.util.DataBindingAdaptersKt;

public class FragmentEpisodesBindingImpl extends FragmentEpisodesBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the list has an id entry, which pins it at index 2 of the three-slot view array;
        // the progress bar at index 1 is found by its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.episodes_list, 2);
    }
    private final ProgressBar mboundView1;
    private long mDirtyFlags = -1L;

    public FragmentEpisodesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentEpisodesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            );
        root.setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setPresenter((EpisodesPresenter) variable);
        }
        else if (29 == variableId) {
            setViewModel((EpisodesPresenter.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable EpisodesPresenter Presenter) {
        this.mPresenter = Presenter;
    }
    @Override
    public void setViewModel(@Nullable EpisodesPresenter.ViewModel ViewModel) {
        // Moves observable slot 0 onto the new model and drops the listener on any previous one,
        // so only the current model's changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered. fieldId 0 maps to 0x1 and fieldId 12 to 0x4, and both
        // fall inside the 0xd mask; any other field id returns false and marks nothing.
        if (localFieldId == 0 && (fieldId == 0 || fieldId == 12)) {
            synchronized(this) {
                    mDirtyFlags |= fieldId == 0 ? 0x1L : 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EpisodesPresenter.ViewModel viewModel = mViewModel;
        // 0xd covers 0x1, 0x4 and 0x8. For example, a fieldId 12 change leaves 0x4, and 0x4 & 0xd
        // is nonzero, so the bar is refreshed. A null model counts as not loading.
        if ((dirtyFlags & 0xdL) != 0) {
            DataBindingAdaptersKt.setGone(this.mboundView1, !(viewModel != null ? viewModel.getLoading() : false));
        }
    }
}

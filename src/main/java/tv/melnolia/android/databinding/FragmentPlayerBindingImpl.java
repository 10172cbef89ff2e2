/*
 * Drives the small play/pause image from two ObservableBooleans on the player view model: the
 * image is hidden while the player is expanded and selected while it is playing. isExpanded is
 * observed in slot 0 and isPlaying in slot 1, and both are registered during executeBindings. Bit
 * 0x1 means expanded changed, 0x2 playing changed, 0x4 the view model was replaced, and 0x8 a full
 * invalidate.
 */
package tv.melnolia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tv.melnolia.android.R;
import tv.melnolia.android.ui.player.PlayerPresenter;

public class FragmentPlayerBindingImpl extends FragmentPlayerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id entries fix the constraint layout at index 2 and the player view at 3 of the
        // four-slot array; the root and the image at 1 are found by tag.
        sViewsWithIds.put(R.id.player_constraint, 2);
        sViewsWithIds.put(R.id.player, 3);
    }
    // bit mask of bindings waiting to be rebound
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.exoplayer2.ui.StyledPlayerView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        this.ivSmallPlayerPlayPause.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both masks, 0xd and 0xe, so a full invalidate refreshes visibility
                // and selection together.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model id is accepted, since this layout has no presenter variable; any
        // other id returns false.
        if (29 == variableId) {
            setViewModel((PlayerPresenter.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PlayerPresenter.ViewModel ViewModel) {
        // The model itself is not observed; its two flags are registered in executeBindings once
        // they are read from it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Both handlers react only to fieldId 0 and ignore the object passed in, so the
                // bit they set alone decides what rebinds.
                return onChangeViewModelIsExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsPlaying((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsExpanded(androidx.databinding.ObservableBoolean ViewModelIsExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPlaying(androidx.databinding.ObservableBoolean ViewModelIsPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        // viewModel.isExpanded
        androidx.databinding.ObservableBoolean viewModelIsExpanded = null;
        // viewModel.isExpanded.get()
        boolean viewModelIsExpandedGet = false;
        // viewModel.isExpanded.get() ? View.GONE : View.VISIBLE
        int viewModelIsExpandedViewGONEViewVISIBLE = 0;
        // viewModel.isPlaying
        androidx.databinding.ObservableBoolean viewModelIsPlaying = null;
        // viewModel.isPlaying.get()
        boolean viewModelIsPlayingGet = false;
        // viewModel
        PlayerPresenter.ViewModel viewModel = mViewModel;

        // 0xf means any bit. 0xd (0x8, 0x4, 0x1) re-reads isExpanded and 0xe (0x8, 0x4, 0x2)
        // re-reads isPlaying. For example, a play toggle sets 0x2, which meets only 0xe, so
        // visibility is left alone.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel.isExpanded
                    viewModelIsExpanded = (viewModel != null) ? (viewModel.isExpanded()) : (null);
                    // Registering on every read moves slot 0 to the current model's flag. A null
                    // model or flag makes expanded read false, which keeps the image visible.
                    updateRegistration(0, viewModelIsExpanded);


                    // read viewModel.isExpanded.get()
                    viewModelIsExpandedGet = (viewModelIsExpanded != null) ? (viewModelIsExpanded.get()) : (false);


                    // read viewModel.isExpanded.get() ? View.GONE : View.VISIBLE
                    viewModelIsExpandedViewGONEViewVISIBLE = ((viewModelIsExpandedGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    // read viewModel.isPlaying
                    viewModelIsPlaying = (viewModel != null) ? (viewModel.isPlaying()) : (null);
                    // Slot 1 follows the current isPlaying flag in the same way; with no flag,
                    // playing reads false and the image is left unselected.
                    updateRegistration(1, viewModelIsPlaying);


                    // read viewModel.isPlaying.get()
                    viewModelIsPlayingGet = (viewModelIsPlaying != null) ? (viewModelIsPlaying.get()) : (false);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            this.ivSmallPlayerPlayPause.setSelected(viewModelIsPlayingGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Expanded true gives GONE and false gives VISIBLE, so collapsing the player brings
            // the image back.
            this.ivSmallPlayerPlayPause.setVisibility(viewModelIsExpandedViewGONEViewVISIBLE);
        }
    }
}

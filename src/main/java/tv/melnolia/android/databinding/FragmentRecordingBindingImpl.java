/*
 * Binds a layout with two switchable lists, recorded items and periodic items, to a
 * RecordingPresenter and its ViewModel. Each list has a count badge, an empty-state text and a
 * RecyclerView, and the layout also has a search view, a progress bar and two clickable switch
 * texts. Setters and observable callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits, reads only the values they call for, and
 * writes only the views they affect. Bits 0x1–0x40 mark a changed source and 0x80 a full rebind;
 * higher bits are set locally during a pass to record ternary branches.
 */
package tv.melnolia.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.AsyncDifferConfig;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import tv.melnolia.android.R;
import tv.melnolia.android.ui.recording.RecordingPresenter;
import tv.melnolia.android.util.DataBindingAdaptersKt;
import tv.melnolia.android.util.MutableDiffObservableList;
import tv.melnolia.android.util.PeriodicRecordingRVItem;
import tv.melnolia.common.util.Config;

/**
 * Implements the click Listener so the two OnClickListener instances built in the constructor,
 * with ids 1 and 2, call back into _internalCallbackOnClick.
 */
public class FragmentRecordingBindingImpl extends FragmentRecordingBinding implements tv.melnolia.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so null goes to mapBindings.
        sIncludes = null;
        // Only the two id-bearing views without bound expressions are listed, at slots 12 and 13
        // of the bindings array; slots 0–11 hold the root and the bound views whose tags the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recorded, 12);
        sViewsWithIds.put(R.id.periodic, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Source id 1; attached to recordedText on a full rebind and dispatched to
     * presenter.recordedClicked().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    /**
     * Source id 2; attached to periodicText on a full rebind and dispatched to
     * presenter.periodicClicked().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentRecordingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 is the size of the bindings array, indices 0–13, that the private constructor
        // casts into view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentRecordingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields, ids 0–3, used by updateRegistration and
        // onFieldChange. The bindings indices must line up with the parent's view parameters in
        // order.
        super(bindingComponent, root, 4
            , (tv.melnolia.android.view.base.search.SearchView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ProgressBar) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (tv.melnolia.common.view.LetterCapTextView) bindings[11]
            , (tv.melnolia.common.view.LetterCapTextView) bindings[10]
            );
        // The tags on bound views were markers read by mapBindings; each is cleared once the view
        // is held in its field.
        this.flLiveSearch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.periodicBadge.setTag(null);
        this.periodicList.setTag(null);
        this.periodicText.setTag(null);
        this.recordedBadge.setTag(null);
        this.recordedText.setTag(null);
        this.recordingList.setTag(null);
        this.recordingLoadingProgress.setTag(null);
        this.switchLayout.setTag(null);
        this.tvPeriodicRecordingEmpty.setTag(null);
        this.tvRecordingEmpty.setTag(null);
        setRootTag(root);
        // listeners
        mCallback55 = new tv.melnolia.android.generated.callback.OnClickListener(this, 1);
        // The ids 1 and 2 given here are the sourceId values switched on in
        // _internalCallbackOnClick.
        mCallback56 = new tv.melnolia.android.generated.callback.OnClickListener(this, 2);
        // Sets 0x80 so the first executeBindings writes every view, including the one-time search
        // menu and click listeners.
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the pending bits with 0x80. Every mask tested in executeBindings
     * contains 0x80, so the next pass refreshes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Reports true while any source or full-rebind bit is pending, and reads under the same lock
     * the writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 17 and 29 are the same ids the two setters pass to notifyPropertyChanged. Any other id
     * changes nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setPresenter((tv.melnolia.android.ui.recording.RecordingPresenter) variable);
        }
        else if (29 == variableId) {
            setViewModel((tv.melnolia.android.ui.recording.RecordingPresenter.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks 0x10, which appears only in masks 0x9c and 0x90, so a new presenter refreshes the
     * periodic badge text (it uses the config total) and switchLayout. Clicks read mPresenter when
     * they fire, so they use the new presenter without waiting for a rebind.
     */
    @Override
    public void setPresenter(@Nullable tv.melnolia.android.ui.recording.RecordingPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * updateRegistration(3, ...) moves observation from the old ViewModel to this one, so its
     * property changes reach onFieldChange as local field 3. Bit 0x8 is in every mask except 0x90,
     * so a new ViewModel makes the pass re-read all of its values.
     */
    @Override
    public void setViewModel(@Nullable tv.melnolia.android.ui.recording.RecordingPresenter.ViewModel ViewModel) {
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    /**
     * Local field ids match the updateRegistration indices: 0 is the recordedSelected field, 1 the
     * items list, 2 the periodic list and 3 the ViewModel. Returning true tells the base class a
     * rebind is needed, while unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRecordedSelected((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelItems((tv.melnolia.android.util.MutableDiffObservableList<tv.melnolia.android.util.RecordingRVItem>) object, fieldId);
            case 2 :
                return onChangeViewModelPeriodicItems((tv.melnolia.android.util.MutableDiffObservableList<tv.melnolia.android.util.PeriodicRecordingRVItem>) object, fieldId);
            case 3 :
                return onChangeViewModel((tv.melnolia.android.ui.recording.RecordingPresenter.ViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-object change id, sets 0x1. That bit reaches masks 0x89, 0xa9,
     * 0xab and 0xad, which cover colors, list visibility and empty texts.
     */
    private boolean onChangeViewModelRecordedSelected(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelRecordedSelected, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    /**
     * 0x2 feeds mask 0x8a (badge count and adapter) and 0xab (empty text).
     */
    private boolean onChangeViewModelItems(tv.melnolia.android.util.MutableDiffObservableList<tv.melnolia.android.util.RecordingRVItem> ViewModelItems, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    /**
     * 0x4 feeds masks 0x9c (periodic badge), 0x8c (adapter) and 0xad (periodic empty text).
     */
    private boolean onChangeViewModelPeriodicItems(tv.melnolia.android.util.MutableDiffObservableList<tv.melnolia.android.util.PeriodicRecordingRVItem> ViewModelPeriodicItems, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    /**
     * Field 0 marks the ViewModel dirty as if a new instance were set. Field 11 sets 0x20, present
     * in the masks whose views depend on getLoaded. Field 12 sets 0x40, present only in 0xc8, the
     * mask that reads getLoading for the progress bar.
     */
    private boolean onChangeViewModel(tv.melnolia.android.ui.recording.RecordingPresenter.ViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one pass in three stages. It computes values for the matched masks, then resolves
     * ternary operands deferred through the high branch bits, then writes each view whose mask
     * matches.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared together under the lock, so a change arriving mid-pass sets
        // fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep the whole pass on one presenter and ViewModel even if a setter
        // replaces the fields meanwhile.
        RecordingPresenter presenter = mPresenter;
        RecordingPresenter.ViewModel viewModel = mViewModel;
        int periodicTotal;
        boolean periodicDisabled;

        // 0x9c covers a full rebind, the presenter, the ViewModel and the periodic list, the
        // sources of periodicBadgeText. A null presenter or config gives a total of 0, so 3
        // periodic items would show "(3/0)".
        if ((dirtyFlags & 0x9cL) != 0) {
            Config presenterConfig;
            if (presenter != null) {
                // read presenter.getConfig()
                presenterConfig = presenter.getConfig();
            } else {
                presenterConfig = null;
            }
            // read presenter.getConfig().getPeriodicPvrTotalCount()
            periodicTotal = presenterConfig != null ? presenterConfig.getPeriodicPvrTotalCount() : 0;
            // periodicDisabled is written to switchLayout only under 0x90. When 0x9c matched
            // through other bits, it stays false but switchLayout is not written.
            if ((dirtyFlags & 0x90L) != 0) {
                // read !presenter.getConfig().getPeriodicPvrEnabled()
                periodicDisabled = !(presenterConfig != null ? presenterConfig.getPeriodicPvrEnabled() : false);
            } else {
                periodicDisabled = false;
            }
        } else {
            periodicDisabled = false;
            periodicTotal = 0;
        }

        boolean loaded;
        boolean notLoaded;
        int recordedTextBackground;
        int recordedTextColor;
        int periodicTextColor;
        int periodicTextBackground;
        boolean hasPeriodicItems;
        MutableDiffObservableList viewModelPeriodicItems;
        MutableDiffObservableList viewModelItems;
        int periodicBadgeBackground;
        OnItemBind<PeriodicRecordingRVItem> periodicItemBinding;
        int recordedBadgeBackground;
        String periodicBadgeText;
        String recordedBadgeText;
        OnItemBind itemBinding;
        boolean hasItems;
        Boolean recordedSelectedValue;
        ObservableField<Boolean> viewModelRecordedSelected;
        boolean periodicSelected;
        boolean recordedSelected;
        boolean notLoading;

        // bits above 0x80 record which branch of each conditional expression has to be evaluated
        if ((dirtyFlags & 0xffL) != 0) {
            // 0xa9 covers a full rebind, 0x20, the ViewModel and the selection. A null ViewModel
            // counts as not loaded, and notLoaded then makes both list flags true.
            if ((dirtyFlags & 0xa9L) != 0) {
                // read viewModel.getLoaded()
                if (viewModel != null) {
                    loaded = viewModel.getLoaded();
                } else {
                    loaded = false;
                }
                // read !viewModel.getLoaded()
                notLoaded = !loaded;
            // Records the branch taken: 0x800 and 0x20000 when notLoaded is true, 0x400 and
            // 0x10000 when false. Later stages test these bits to decide whether a deferred
            // operand still needs reading.
            if((dirtyFlags & 0xa9L) != 0) {
                if(notLoaded) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
                }
            }
            } else {
                loaded = false;
                notLoaded = false;
            }
            if ((dirtyFlags & 0x89L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getRecordedSelected()
                    viewModelRecordedSelected = viewModel.getRecordedSelected();
                } else {
                    viewModelRecordedSelected = null;
                }
                // Registers the ObservableField as local field 0, or drops the old registration
                // when null, so later set() calls reach onChangeViewModelRecordedSelected.
                updateRegistration(0, viewModelRecordedSelected);
                if (viewModelRecordedSelected != null) {
                    // read viewModel.getRecordedSelected().get()
                    recordedSelectedValue = viewModelRecordedSelected.get();
                } else {
                    recordedSelectedValue = null;
                }
                // safeUnbox turns a null value into false, so an unset field leaves the periodic
                // side selected.
                recordedSelected = ViewDataBinding.safeUnbox(recordedSelectedValue);
            if((dirtyFlags & 0x89L) != 0) {
                if(recordedSelected) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x400000000L;
                }
            }
                // read viewModel.getRecordedSelected().get() ? @color/colorWhite : @color/colorWindowBackground
                recordedTextBackground = ((recordedSelected) ? (getColorFromResource(recordedText, R.color.colorWhite)) : (getColorFromResource(recordedText, R.color.colorWindowBackground)));
                // read !viewModel.getRecordedSelected().get()
                periodicSelected = !recordedSelected;
                // read viewModel.getRecordedSelected().get() ? @color/colorAccent : @color/colorAccent6
                recordedBadgeBackground = ((recordedSelected) ? (getColorFromResource(recordedBadge, R.color.colorAccent)) : (getColorFromResource(recordedBadge, R.color.colorAccent6)));
                // read viewModel.getRecordedSelected().get() ? @color/colorAccent : @color/colorTextInactive
                recordedTextColor = getColorFromResource(recordedText, recordedSelected ? R.color.colorAccent : R.color.colorTextInactive);
                // periodicSelected is the exact inverse of recordedSelected, so the two sides take
                // opposite colors. With recorded selected, recordedText is colorAccent on
                // colorWhite with a colorAccent badge, while periodicText is colorTextInactive on
                // colorWindowBackground with a colorAccent6 badge.
                if((dirtyFlags & 0x89L) != 0) {
                    if(periodicSelected) {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x10000000L;
                    }
                }
                // read periodicSelected ? @color/colorWhite : @color/colorWindowBackground
                periodicTextBackground = ((periodicSelected) ? (getColorFromResource(periodicText, R.color.colorWhite)) : (getColorFromResource(periodicText, R.color.colorWindowBackground)));
                // read periodicSelected ? @color/colorAccent : @color/colorTextInactive
                periodicTextColor = ((periodicSelected) ? (getColorFromResource(periodicText, R.color.colorAccent)) : (getColorFromResource(periodicText, R.color.colorTextInactive)));
                // read periodicSelected ? @color/colorAccent : @color/colorAccent6
                periodicBadgeBackground = ((periodicSelected) ? (getColorFromResource(periodicBadge, R.color.colorAccent)) : (getColorFromResource(periodicBadge, R.color.colorAccent6)));
            } else {
                // Defaults when the selection is not needed; every view using these is guarded by
                // 0x89 and is not written this pass.
                periodicBadgeBackground = 0;
                periodicTextBackground = 0;
                recordedBadgeBackground = 0;
                periodicTextColor = 0;
                viewModelRecordedSelected = null;
                recordedSelectedValue = null;
                recordedTextColor = 0;
                recordedTextBackground = 0;
                recordedSelected = false;
                periodicSelected = false;
            }
            // 0xab covers a full rebind, 0x20, the ViewModel, the items list and the selection.
            // The list is read and re-registered as field 1 even when only hasItems is needed.
            if ((dirtyFlags & 0xabL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getItems()
                    viewModelItems = viewModel.getItems();
                } else {
                    viewModelItems = null;
                }
                updateRegistration(1, viewModelItems);
                // The badge is the plain decimal count, so 5 items give "5" and a null list gives
                // "0".
                if ((dirtyFlags & 0x8aL) != 0) {
                    // read Integer.toString(viewModel.getItems().size())
                    recordedBadgeText = Integer.toString(viewModelItems != null ? viewModelItems.size() : 0);
                } else {
                    recordedBadgeText = null;
                }
                // read viewModel.getItems().getSize() != 0
                hasItems = (viewModelItems != null ? viewModelItems.getSize() : 0) != 0;
            // 0x80000 marks a non-empty list, meaning itemsLoaded must read loaded; 0x40000 marks
            // an empty one.
            if((dirtyFlags & 0xabL) != 0) {
                if(hasItems) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            } else {
                recordedBadgeText = null;
                viewModelItems = null;
                hasItems = false;
            }
            // getLoading false, or a null ViewModel, makes notLoading true; it is passed to
            // setGone for the progress bar.
            if ((dirtyFlags & 0xc8L) != 0) {
                // read !viewModel.getLoading()
                notLoading = !(viewModel != null ? viewModel.getLoading() : false);
            } else {
                notLoading = false;
            }
            // The item binding is needed only when the recorded adapter is set under 0x8a.
            if ((dirtyFlags & 0x8aL) != 0 && viewModel != null) {
                // read viewModel.getItemBinding()
                itemBinding = viewModel.getItemBinding();
            } else {
                itemBinding = null;
            }
            // 0xbd is the union of 0x9c and 0xad, the masks that use the periodic list.
            if ((dirtyFlags & 0xbdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getPeriodicItems()
                    viewModelPeriodicItems = viewModel.getPeriodicItems();
                } else {
                    viewModelPeriodicItems = null;
                }
                updateRegistration(2, viewModelPeriodicItems);
                // 3 periodic items with a configured total of 10 give "(3/10)".
                if ((dirtyFlags & 0x9cL) != 0) {
                    // read "(" + Integer.toString(viewModel.getPeriodicItems().size()) + "/" + periodicTotal + ")"
                    periodicBadgeText = "(" + Integer.toString(viewModelPeriodicItems != null ? viewModelPeriodicItems.size() : 0) + "/" + periodicTotal + ")";
                } else {
                    periodicBadgeText = null;
                }
                if ((dirtyFlags & 0xadL) != 0) {
                    // read viewModel.getPeriodicItems().getSize() != 0
                    hasPeriodicItems = (viewModelPeriodicItems != null ? viewModelPeriodicItems.getSize() : 0) != 0;
                // 0x2000 marks a non-empty periodic list, so loaded must be read later; 0x1000
                // marks an empty one.
                if((dirtyFlags & 0xadL) != 0) {
                    if(hasPeriodicItems) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                } else {
                    hasPeriodicItems = false;
                }
            } else {
                viewModelPeriodicItems = null;
                periodicBadgeText = null;
                hasPeriodicItems = false;
            }
            // The periodic item binding is needed only when the periodic adapter is set under
            // 0x8c.
            if ((dirtyFlags & 0x8cL) != 0 && viewModel != null) {
                // read viewModel.getPeriodicItemBinding()
                periodicItemBinding = viewModel.getPeriodicItemBinding();
            } else {
                periodicItemBinding = null;
            }
        } else {
            // No source bit is set, so every value takes a default and none of the view writes
            // below match.
            periodicBadgeBackground = 0;
            recordedBadgeText = null;
            hasPeriodicItems = false;
            recordedBadgeBackground = 0;
            viewModelPeriodicItems = null;
            periodicTextColor = 0;
            periodicBadgeText = null;
            recordedSelectedValue = null;
            recordedTextColor = 0;
            notLoading = false;
            recordedTextBackground = 0;
            loaded = false;
            notLoaded = false;
            recordedSelected = false;
            viewModelRecordedSelected = null;
            periodicItemBinding = null;
            periodicSelected = false;
            hasItems = false;
            itemBinding = null;
            periodicTextBackground = 0;
            viewModelItems = null;
        }

        // Deferred read: loaded is fetched here when either list was non-empty (0x80000 or
        // 0x2000), because only then do the ternaries below use it.
        if ((dirtyFlags & 0x82000L) != 0 && viewModel != null) {
            // read viewModel.getLoaded()
            loaded = viewModel.getLoaded();
        }
        boolean periodicItemsLoaded;
        // periodicItemsLoaded is true only when the periodic list is non-empty and loaded is true.
        if ((dirtyFlags & 0xadL) != 0) {
            // read hasPeriodicItems ? loaded : false
            periodicItemsLoaded = hasPeriodicItems ? loaded : false;
            if((dirtyFlags & 0xadL) != 0) {
                if(periodicItemsLoaded) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
        } else {
            periodicItemsLoaded = false;
        }
        boolean itemsLoaded;
        // itemsLoaded is true only when the recorded list is non-empty and loaded is true.
        if ((dirtyFlags & 0xabL) != 0) {
            // read hasItems ? loaded : false
            itemsLoaded = hasItems ? loaded : false;
            if((dirtyFlags & 0xabL) != 0) {
                if(itemsLoaded) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
        } else {
            itemsLoaded = false;
        }
        // 0x44000000 means itemsLoaded or periodicItemsLoaded came out false, so their ternaries
        // need notLoaded. If only the items list changed (0x2), the 0xa9 block skipped notLoaded,
        // and it is read here instead.
        if ((dirtyFlags & 0x44000000L) != 0) {
            // read !viewModel.getLoaded()
            notLoaded = !(viewModel != null ? viewModel.getLoaded() : loaded);
            if((dirtyFlags & 0xa9L) != 0) {
                if(notLoaded) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        boolean hidePeriodicEmptyByLoad;
        // With an empty periodic list while loaded, periodicItemsLoaded and notLoaded are both
        // false. This is then false, and hidePeriodicEmpty falls through to recordedSelected.
        if ((dirtyFlags & 0xadL) != 0) {
            // read periodicItemsLoaded ? true : notLoaded
            hidePeriodicEmptyByLoad = periodicItemsLoaded ? true : notLoaded;
            if((dirtyFlags & 0xadL) != 0) {
                if(hidePeriodicEmptyByLoad) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
        } else {
            hidePeriodicEmptyByLoad = false;
        }
        boolean hideRecordingEmptyByLoad;
        // Same rule for the recorded list. Non-empty and loaded gives true, and an empty loaded
        // list gives false, so the selection decides.
        if ((dirtyFlags & 0xabL) != 0) {
            // read itemsLoaded ? true : notLoaded
            hideRecordingEmptyByLoad = itemsLoaded ? true : notLoaded;
            if((dirtyFlags & 0xabL) != 0) {
                if(hideRecordingEmptyByLoad) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
        } else {
            hideRecordingEmptyByLoad = false;
        }
        boolean hideRecordingList = false;
        // 0x100410400 marks branches still needing the selection: a false hideRecordingEmptyByLoad
        // or hidePeriodicEmptyByLoad, or a false notLoaded. Masks like 0xab can match without
        // 0x89, so the field is re-read and re-registered here.
        if ((dirtyFlags & 0x100410400L) != 0) {
            if (viewModel != null) {
                // read viewModel.getRecordedSelected()
                viewModelRecordedSelected = viewModel.getRecordedSelected();
            }
            updateRegistration(0, viewModelRecordedSelected);
            // read viewModel.getRecordedSelected().get()
            recordedSelected = ViewDataBinding.safeUnbox(viewModelRecordedSelected != null ? viewModelRecordedSelected.get() : recordedSelectedValue);
            if((dirtyFlags & 0x89L) != 0) {
                if(recordedSelected) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x400000000L;
                }
            }
            // periodicSelected is needed only for hideRecordingEmpty (0x100000000) or the list
            // flag (0x400).
            if ((dirtyFlags & 0x100000400L) != 0) {
                // read !viewModel.getRecordedSelected().get()
                periodicSelected = !recordedSelected;
                if((dirtyFlags & 0x89L) != 0) {
                    if(periodicSelected) {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x10000000L;
                    }
                }
            }
        }
        boolean hidePeriodicList = false;
        // Not loaded makes both list flags true. Otherwise each flag is true when the other side
        // is selected, so recorded selected gives false for recordingList and true for
        // periodicList.
        if ((dirtyFlags & 0xa9L) != 0) {
            // read notLoaded ? true : periodicSelected
            hideRecordingList = notLoaded ? true : periodicSelected;
            // read notLoaded ? true : recordedSelected
            hidePeriodicList = notLoaded ? true : recordedSelected;
        }
        boolean hidePeriodicEmpty = false;
        // Empty and loaded with recorded selected gives true for the periodic empty text.
        if ((dirtyFlags & 0xadL) != 0) {
            // read hidePeriodicEmptyByLoad ? true : recordedSelected
            hidePeriodicEmpty = hidePeriodicEmptyByLoad ? true : recordedSelected;
        }
        boolean hideRecordingEmpty = false;
        // Empty and loaded with recorded selected gives false, since periodicSelected is false.
        if ((dirtyFlags & 0xabL) != 0) {
            // read hideRecordingEmptyByLoad ? true : periodicSelected
            hideRecordingEmpty = hideRecordingEmptyByLoad ? true : periodicSelected;
        }

        // Only a full rebind sets the search menu text and attaches the click listeners; later
        // passes leave them in place.
        if ((dirtyFlags & 0x80L) != 0) {
            // api target 1

            tv.melnolia.android.util.DataBindingAdaptersKt.setMenu(this.flLiveSearch, R.string.search_recordings_placeholder);
            this.periodicText.setOnClickListener(mCallback56);
            this.recordedText.setOnClickListener(mCallback55);
        }
        // 0xa8 covers a full rebind, 0x20 and the ViewModel, the sources of notLoaded for the
        // search view.
        if ((dirtyFlags & 0xa8L) != 0) {
            // api target 1

            DataBindingAdaptersKt.setGone(this.flLiveSearch, notLoaded);
        }
        if ((dirtyFlags & 0x9cL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.periodicBadge, periodicBadgeText);
        }
        // setBackgroundTintList exists from API 21, so on older builds only the text colors are
        // applied.
        if ((dirtyFlags & 0x89L) != 0) {
            // api target 1

            if(getBuildSdkInt() >= 21) {

                this.periodicBadge.setBackgroundTintList(Converters.convertColorToColorStateList(periodicBadgeBackground));
                this.periodicText.setBackgroundTintList(Converters.convertColorToColorStateList(periodicTextBackground));
                this.recordedBadge.setBackgroundTintList(Converters.convertColorToColorStateList(recordedBadgeBackground));
                this.recordedText.setBackgroundTintList(Converters.convertColorToColorStateList(recordedTextBackground));
            }
            this.periodicText.setTextColor(periodicTextColor);
            this.recordedText.setTextColor(recordedTextColor);
        }
        if ((dirtyFlags & 0xa9L) != 0) {
            // api target 1

            DataBindingAdaptersKt.setGone(this.periodicList, hidePeriodicList);
            DataBindingAdaptersKt.setGone(this.recordingList, hideRecordingList);
        }
        // Passes the periodic item binding and list, with null for the optional adapter, item ids,
        // view-holder factory and differ config.
        if ((dirtyFlags & 0x8cL) != 0) {
            // api target 1

            BindingRecyclerViewAdapters.setAdapter(this.periodicList,
                    BindingCollectionAdapters.toItemBinding(periodicItemBinding), viewModelPeriodicItems,
                    (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null,
                    (BindingRecyclerViewAdapter.ViewHolderFactory) null, (AsyncDifferConfig) null);
        }
        // The recorded badge count and adapter refresh together when the items list or the
        // ViewModel changes.
        if ((dirtyFlags & 0x8aL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.recordedBadge, recordedBadgeText);
            BindingRecyclerViewAdapters.setAdapter(this.recordingList,
                    BindingCollectionAdapters.toItemBinding(itemBinding), viewModelItems,
                    (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null,
                    (BindingRecyclerViewAdapter.ViewHolderFactory) null, (AsyncDifferConfig) null);
        }
        // 0xc8 includes 0x40, the getLoading change bit, so loading changes touch only the
        // progress bar.
        if ((dirtyFlags & 0xc8L) != 0) {
            // api target 1

            DataBindingAdaptersKt.setGone(this.recordingLoadingProgress, notLoading);
        }
        // Written only for a full rebind or a new presenter, since periodicDisabled comes from the
        // presenter's config.
        if ((dirtyFlags & 0x90L) != 0) {
            // api target 1

            DataBindingAdaptersKt.setGone(this.switchLayout, periodicDisabled);
        }
        // 0xad covers every input of hidePeriodicEmpty: loaded, the periodic list, the ViewModel
        // and the selection.
        if ((dirtyFlags & 0xadL) != 0) {
            // api target 1

            DataBindingAdaptersKt.setGone(this.tvPeriodicRecordingEmpty, hidePeriodicEmpty);
        }
        // 0xab covers every input of hideRecordingEmpty: loaded, the items list, the ViewModel and
        // the selection.
        if ((dirtyFlags & 0xabL) != 0) {
            // api target 1

            DataBindingAdaptersKt.setGone(this.tvRecordingEmpty, hideRecordingEmpty);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each listener got in the constructor: 1 for recordedText, 2 for
        // periodicText. mPresenter is read at click time, and with no presenter the click does
        // nothing.
        switch(sourceId) {
            case 1: {
                // presenter
                RecordingPresenter presenter = mPresenter;
                if (presenter != null) {
                    // method call presenter.recordedClicked()
                    presenter.recordedClicked();
                }
                break;
            }
            case 2: {
                // presenter
                RecordingPresenter presenter = mPresenter;
                if (presenter != null) {
                    // method call presenter.periodicClicked()
                    presenter.periodicClicked();
                }
                break;
            }
        }
    }
}

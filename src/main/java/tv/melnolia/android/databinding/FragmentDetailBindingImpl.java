/*
 * Binds the detail screen's views to a DetailPresenter and its ViewModel, which together supply
 * config, orientation, playback state, display attributes and DetailState. Setters and
 * onFieldChange only turn each change into a bit in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the object lock and recomputes only the
 * values whose masks touch them. It first derives texts, icons and visibility flags, then pushes
 * them to the views through DataBindingAdaptersKt and TextViewBindingAdapter. Clicks on eleven
 * views come back through numbered OnClickListener instances into _internalCallbackOnClick, which
 * forwards each one to the presenter current at click time.
 */
package tv.melnolia.android.databinding;

import android.content.res.Resources;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import tv.melnolia.android.R;
import tv.melnolia.android.presentation.model.DetailDisplayAttributes;
import tv.melnolia.android.presentation.model.DetailState;
import tv.melnolia.android.ui.detail.DetailPresenter;
import tv.melnolia.android.util.DataBindingAdaptersKt;
import tv.melnolia.common.model.entity.Epg;
import tv.melnolia.common.model.entity.Tag;
import tv.melnolia.common.util.Config;
import tv.melnolia.common.view.LetterCapTextView;

/**
 * Fills the views declared by FragmentDetailBinding and also acts as the click Listener. The same
 * object therefore both receives clicks and holds the presenter they are forwarded to.
 */
public class FragmentDetailBindingImpl extends FragmentDetailBinding implements tv.melnolia.android.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are bound, so mapBindings receives null for them.
     */
    @Nullable
        private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots for views that have an id but no binding expression. Their
     * slots, 38 to 43, follow the expression-bound views 0 to 37 in the 44-slot array that
     * mapBindings fills.
     */
    @Nullable
        private static final android.util.SparseIntArray sViewsWithIds;
        static {
            sIncludes = null;
            sViewsWithIds = new android.util.SparseIntArray();
            sViewsWithIds.put(R.id.detail_top_1, 38);
            sViewsWithIds.put(R.id.ll_detail_top_info, 39);
            sViewsWithIds.put(R.id.ll_episodes_similar, 40);
            sViewsWithIds.put(R.id.v_detail_bottom_divider, 41);
            sViewsWithIds.put(R.id.ll_detail_bottom_about, 42);
            sViewsWithIds.put(R.id.about_trailer_play, 43);
        }
        // views
        @NonNull
        private final android.widget.LinearLayout mboundView21;
        /**
         * mboundView21 above, this view and mboundView23 below have no field in the parent class.
         * They are kept here because expressions set their click listeners, visibility or text.
         */
        @NonNull
        private final androidx.appcompat.widget.AppCompatTextView mboundView22;
        @NonNull
        private final android.widget.LinearLayout mboundView23;
            // listeners
            private final android.view.View.OnClickListener mCallback44;
            /**
             * Each listener wraps this binding with a source id equal to its name suffix minus 43:
             * mCallback44 is id 1 and mCallback54 is id 11. That id selects the case in
             * _internalCallbackOnClick.
             */
            private final android.view.View.OnClickListener mCallback49;
            private final android.view.View.OnClickListener mCallback52;
            private final android.view.View.OnClickListener mCallback54;
            private final android.view.View.OnClickListener mCallback53;
            private final android.view.View.OnClickListener mCallback47;
            private final android.view.View.OnClickListener mCallback50;
            private final android.view.View.OnClickListener mCallback48;
            private final android.view.View.OnClickListener mCallback51;
            private final android.view.View.OnClickListener mCallback45;
            private final android.view.View.OnClickListener mCallback46;
    /**
     * Pending-change bits. Bit 1<<n marks observable slot n for n from 0 to 6, 0x80 marks a new
     * presenter, 0x100, 0x200 and 0x400 mark view model properties 12, 11 and 13, and 0x800 forces
     * a full rebind. Each write after construction happens inside synchronized(this). The value is
     * -1 only until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    /**
     * Second word of pending bits. It is cleared together with mDirtyFlags, and hasPendingBindings
     * checks it as well.
     */
    private long mDirtyFlags_1 = -1L;

    /**
     * Builds the 44-slot view array from the inflated root and hands it to the private
     * constructor, which sorts the slots into fields.
     */
    public FragmentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    /**
     * Passes seven observable slots to the parent, matching localFieldId 0 to 6 in onFieldChange.
     * It also casts each array slot to the matching parent view field, in declaration order.
     */
    private FragmentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (AppCompatTextView) bindings[29]
            , (AppCompatTextView) bindings[28]
            , (AppCompatTextView) bindings[25]
            , (AppCompatTextView) bindings[27]
            , (AppCompatTextView) bindings[26]
            , (AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (LetterCapTextView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[43]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[18]
            , (AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (LetterCapTextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (LetterCapTextView) bindings[15]
            , (LetterCapTextView) bindings[37]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (LetterCapTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (LetterCapTextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (android.widget.LinearLayout) bindings[42]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[40]
            , (android.view.View) bindings[41]
            );
        // mapBindings has already placed each bound view in the array, so its layout tag is
        // cleared here once setup no longer needs it.
        this.aboutCast.setTag(null);
        this.aboutCastTitle.setTag(null);
        this.aboutDescription.setTag(null);
        this.aboutDirector.setTag(null);
        this.aboutDirectorTitle.setTag(null);
        this.aboutEpgDescription.setTag(null);
        this.aboutImage.setTag(null);
        this.aboutTrailer.setTag(null);
        this.aboutTrailerConstraint.setTag(null);
        this.addFavoriteBottom.setTag(null);
        this.addFavoriteTop.setTag(null);
        this.addPeriodicalBottom.setTag(null);
        this.addPeriodicalTop.setTag(null);
        this.bgDetailPoster1.setTag(null);
        this.bgDetailPoster2.setTag(null);
        this.detailBottomArrow.setTag(null);
        this.detailChannelInfo.setTag(null);
        this.detailContainer.setTag(null);
        this.detailCountyYearLength.setTag(null);
        this.detailErrorMessage.setTag(null);
        this.detailNestedScrollView.setTag(null);
        this.detailPoster.setTag(null);
        this.detailPosterLarge.setTag(null);
        this.detailPosterLargeShadow.setTag(null);
        this.detailProgress.setTag(null);
        this.detailRating.setTag(null);
        this.detailRatingLandscape.setTag(null);
        this.detailSubtitle.setTag(null);
        this.detailTagGroup.setTag(null);
        this.detailTitle.setTag(null);
        this.detailViewHelperLandscape.setTag(null);
        this.ivDetailButtonPlayBeginning.setTag(null);
        this.ivDetailButtonRec.setTag(null);
        this.llDetailButtonPlay.setTag(null);
        this.llDetailButtons.setTag(null);
        // Bound views without a parent field are cast and stored locally. Their slots, 21 to 23,
        // are the gap in the argument list passed to super.
        this.mboundView21 = (android.widget.LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (androidx.appcompat.widget.AppCompatTextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        // Links the root view to this binding so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback44 = new tv.melnolia.android.generated.callback.OnClickListener(this, 1);
        mCallback49 = new tv.melnolia.android.generated.callback.OnClickListener(this, 6);
        mCallback52 = new tv.melnolia.android.generated.callback.OnClickListener(this, 9);
        mCallback54 = new tv.melnolia.android.generated.callback.OnClickListener(this, 11);
        mCallback53 = new tv.melnolia.android.generated.callback.OnClickListener(this, 10);
        mCallback47 = new tv.melnolia.android.generated.callback.OnClickListener(this, 4);
        mCallback50 = new tv.melnolia.android.generated.callback.OnClickListener(this, 7);
        mCallback48 = new tv.melnolia.android.generated.callback.OnClickListener(this, 5);
        mCallback51 = new tv.melnolia.android.generated.callback.OnClickListener(this, 8);
        mCallback45 = new tv.melnolia.android.generated.callback.OnClickListener(this, 2);
        mCallback46 = new tv.melnolia.android.generated.callback.OnClickListener(this, 3);
        // Schedules the first executeBindings, which runs every block because only the full-rebind
        // bit is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x800 is set, but each mask built from the low twelve bits in
                // executeBindings includes 0x800. So every base-mask block runs on the next pass.
                // mDirtyFlags_1 gets no bits here.
                mDirtyFlags = 0x800L;
                mDirtyFlags_1 = 0x0L;
        }
        requestRebind();
    }

    /**
     * Returns true while either word still has a bit set. executeBindings clears both words as
     * soon as a pass starts, so this turns false the moment a rebind begins.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts the layout's two variables by numeric id: 17 for the presenter and 29 for the view
     * model. Any other id returns false, telling the caller the variable does not belong here. An
     * object of the wrong type fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setPresenter((tv.melnolia.android.ui.detail.DetailPresenter) variable);
        }
        else if (29 == variableId) {
            setViewModel((tv.melnolia.android.ui.detail.DetailPresenter.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the presenter and marks bit 0x80. The presenter itself is not registered as an
     * observable. Only its isPortrait and isPlaying fields are registered, and only when
     * executeBindings reads them. notifyPropertyChanged(17) reports the new variable to listeners
     * on this binding.
     */
    @Override
    public void setPresenter(@Nullable tv.melnolia.android.ui.detail.DetailPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Registers the view model in slot 5 so its property changes arrive through onChangeViewModel;
     * a later call replaces the earlier registration. Bit 0x20 is part of every mask that reads
     * the view model, so a new model refreshes all of those views.
     */
    @Override
    public void setViewModel(@Nullable tv.melnolia.android.ui.detail.DetailPresenter.ViewModel ViewModel) {
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    /**
     * Routes a change from an observable slot to its handler. The slot numbers are those passed to
     * updateRegistration in setViewModel and executeBindings. Returning true makes the parent
     * schedule a rebind, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDetailDisplayAttributes((androidx.databinding.ObservableField<tv.melnolia.android.presentation.model.DetailDisplayAttributes>) object, fieldId);
            case 1 :
                return onChangePresenterIsPlaying((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelDetailState((androidx.databinding.ObservableField<tv.melnolia.android.presentation.model.DetailState>) object, fieldId);
            case 3 :
                return onChangeViewModelButtonsWeightSum((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangePresenterIsPortrait((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModel((tv.melnolia.android.ui.detail.DetailPresenter.ViewModel) object, fieldId);
            case 6 :
                return onChangePresenterIsPortrait1((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * An ObservableField reports a new value with field id 0, so any other id is ignored and no
     * rebind follows.
     */
    private boolean onChangeViewModelDetailDisplayAttributes(androidx.databinding.ObservableField<tv.melnolia.android.presentation.model.DetailDisplayAttributes> ViewModelDetailDisplayAttributes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 appears only in the rating masks 0x8e3 and 0xae3, because isPlaying only feeds the
     * rating visibility flags.
     */
    private boolean onChangePresenterIsPlaying(androidx.databinding.ObservableBoolean PresenterIsPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reaches mask 0x824, which covers button icons, texts and state flags. It also
     * reaches mask 0x8e4, which covers favorite and periodic visibility; both read DetailState.
     */
    private boolean onChangeViewModelDetailState(androidx.databinding.ObservableField<tv.melnolia.android.presentation.model.DetailState> ViewModelDetailState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is tested only by mask 0x828, which sets the weight sum of llDetailButtons.
     */
    private boolean onChangeViewModelButtonsWeightSum(androidx.databinding.ObservableInt ViewModelButtonsWeightSum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 tracks the isPortrait field read for the poster views. Slot 6 tracks the same field
     * read for the rating and button flags, so each consumer is refreshed through its own bit.
     */
    private boolean onChangePresenterIsPortrait(androidx.databinding.ObservableBoolean PresenterIsPortrait, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 means the whole view model changed. Ids 12, 11 and 13 are single properties
     * mapped to bits 0x100, 0x200 and 0x400. Those bits appear in masks 0x920 (loading), 0xa21
     * (loaded) and 0xc20 (loadingFailed), so one property change refreshes only the view that
     * reads it.
     */
    private boolean onChangeViewModel(tv.melnolia.android.ui.detail.DetailPresenter.ViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same isPortrait field as slot 4, registered under slot 6. Its bit 0x40 lies in the rating
     * mask 0x8e3 and the button mask 0x8e4.
     */
    private boolean onChangePresenterIsPortrait1(androidx.databinding.ObservableBoolean PresenterIsPortrait, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in three stages: read inputs from the presenter, its config and the view model;
     * combine them into visibility flags; push the results to the views. Masks of the low twelve
     * bits skip work whose inputs did not change. Bits above 0x800 are set only on the local copy
     * and record which branch a condition took. Later steps test those bits, so an operand is read
     * only when the earlier result still needs it, as a short-circuit operator would.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared in one locked step. A change arriving while views
            // are being updated sets fresh bits and requests another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // each bit of dirtyFlags marks an expression that has to be evaluated again
        DetailPresenter presenter = mPresenter;
        // Fields are copied into locals so a setter running mid-pass cannot swap objects between
        // two reads of the same variable.
        DetailPresenter.ViewModel viewModel = mViewModel;
        int rating = 0;
        Config presenterConfig;
        boolean favoritesDisabled;
        boolean periodicPvrDisabled;
        boolean notPortrait;
        boolean portrait;
        // Mask 0x8f5 is the union of the config mask 0x8e4 and the poster mask 0x890, so the
        // presenter is consulted only when one of them is dirty.
        if ((dirtyFlags & 0x8f5L) != 0) {
            // configDirty covers a full rebind, the presenter, the view model, slot-6 portrait and
            // DetailState. These are the inputs to the favorite and periodic button flags.
            long configDirty = dirtyFlags & 0x8e4L;
            if (configDirty != 0) {
                if (presenter != null) {
                    // read presenter.config
                    presenterConfig = presenter.getConfig();
                } else {
                    presenterConfig = null;
                }
                boolean favoriteShowEnabled;
                boolean periodicPvrEnabled;
                // A null presenter or config counts as both features being off, which later gives
                // the favorite and periodic buttons true setGone flags.
                if (presenterConfig != null) {
                    favoriteShowEnabled = presenterConfig.getFavoriteShowEnabled();
                    periodicPvrEnabled = presenterConfig.getPeriodicPvrEnabled();
                } else {
                    favoriteShowEnabled = false;
                    periodicPvrEnabled = false;
                }
                favoritesDisabled = !favoriteShowEnabled;
                periodicPvrDisabled = !periodicPvrEnabled;
                // Favorites enabled sets 1<<40, which later allows favoritesFreeCount to be read.
                // Disabled sets 1<<41 and skips that read, since favoriteHidden is forced true
                // anyway.
                if (configDirty != 0) {
                    if (favoritesDisabled) {
                        dirtyFlags |= 0x20000000000L;
                    } else {
                        dirtyFlags |= 0x10000000000L;
                    }
                }
                // Periodic recording enabled sets 1<<38, which allows the show id to be fetched
                // later. Disabled sets 1<<39, so periodicUnavailable becomes true without that
                // fetch.
                if ((dirtyFlags & 0x8e4L) != 0) {
                    dirtyFlags |= periodicPvrDisabled ? 549755813888L : 274877906944L;
                }
            } else {
                presenterConfig = null;
                favoritesDisabled = false;
                periodicPvrDisabled = false;
            }
            // Mask 0x890 is full rebind, presenter and slot 4. Its portrait and notPortrait values
            // are used only by the poster views.
            if ((dirtyFlags & 0x890L) != 0) {
                ObservableBoolean presenterIsPortrait;
                if (presenter != null) {
                    // read presenter.isPortrait
                    presenterIsPortrait = presenter.isPortrait();
                } else {
                    presenterIsPortrait = null;
                }
                // Registering in slot 4 follows the presenter if it returns a different field. A
                // null field drops the registration and is treated as landscape.
                updateRegistration(4, presenterIsPortrait);
                if (presenterIsPortrait != null) {
                    portrait = presenterIsPortrait.get();
                } else {
                    portrait = false;
                }
                notPortrait = !portrait;
            } else {
                portrait = false;
                notPortrait = false;
            }
        } else {
            presenterConfig = null;
            favoritesDisabled = false;
            portrait = false;
            notPortrait = false;
            periodicPvrDisabled = false;
        }
        boolean ratingBelowOne;
        DetailState detailStateValue;
        boolean favorite;
        boolean hasEpisodesOnMoreChannels;
        boolean recorded;
        boolean periodicRecord;
        boolean cannotRecord;
        String title;
        boolean subtitleEmpty;
        boolean firstDescriptionEmpty;
        List<Tag> tags;
        boolean tagsMissing;
        boolean notLoading;
        int recordIcon;
        boolean actionButtonsHidden;
        boolean notBackwardsPlayable;
        String photoUrl;
        boolean notLoadingFailed;
        String subtitle;
        String actors;
        String broadcastsTitle;
        String secondDescription;
        boolean secondDescriptionEmpty;
        boolean notNow;
        String basicInfo;
        String directors;
        boolean attributesMissing;
        boolean actorsEmpty;
        String broadcastInfo;
        int buttonsWeightSum;
        String firstDescription;
        ObservableField<DetailState> detailState;
        boolean oneTime;
        boolean directorsEmpty;
        boolean trailerUrlEmpty;
        String posterUrl;
        SpannableString ratingWithSmallerPercentage;
        int favoriteIcon;
        int periodicRecordTint;
        // Mask 0xfef covers every low bit except 0x10, the poster-only portrait slot. Any change
        // to the view model, presenter, attributes or state enters this block.
        if ((dirtyFlags & 0xfefL) != 0) {
            // Mask 0xae3 gathers every consumer of DetailDisplayAttributes: texts (0x821), rating
            // (0x8e3), tags (0x8a1) and scroll visibility (0xa21).
            if ((dirtyFlags & 0xae3L) != 0) {
                ObservableField<DetailDisplayAttributes> detailDisplayAttributes;
                if (viewModel != null) {
                    // read viewModel.detailDisplayAttributes
                    detailDisplayAttributes = viewModel.getDetailDisplayAttributes();
                } else {
                    detailDisplayAttributes = null;
                }
                // Slot 0 tracks the ObservableField holder, so setting a new attributes object on
                // it raises bit 0x1.
                updateRegistration(0, detailDisplayAttributes);
                DetailDisplayAttributes attributes;
                if (detailDisplayAttributes != null) {
                    attributes = detailDisplayAttributes.get();
                } else {
                    attributes = null;
                }
                // With null attributes every string stays null, and each empty flag becomes true
                // because TextUtils.isEmpty returns true for null. The matching views then get
                // true setGone flags.
                if ((dirtyFlags & 0x821L) != 0) {
                    String trailerUrl;
                    if (attributes != null) {
                        directors = attributes.getDirectors();
                        secondDescription = attributes.getSecondDescription();
                        ratingWithSmallerPercentage = attributes.getRatingWithSmallerPercentage();
                        posterUrl = attributes.getPosterUrl();
                        basicInfo = attributes.getBasicInfo();
                        subtitle = attributes.getSubtitle();
                        actors = attributes.getActors();
                        photoUrl = attributes.getPhotoUrl();
                        broadcastInfo = attributes.getBroadcastInfo();
                        firstDescription = attributes.getFirstDescription();
                        title = attributes.getTitle();
                        trailerUrl = attributes.getTrailerUrl();
                    } else {
                        directors = null;
                        secondDescription = null;
                        ratingWithSmallerPercentage = null;
                        posterUrl = null;
                        basicInfo = null;
                        subtitle = null;
                        actors = null;
                        photoUrl = null;
                        broadcastInfo = null;
                        firstDescription = null;
                        title = null;
                        trailerUrl = null;
                    }
                    // trailerUrl is kept only for its emptiness, which becomes the setGone flag of
                    // both trailer views.
                    directorsEmpty = TextUtils.isEmpty(directors);
                    secondDescriptionEmpty = TextUtils.isEmpty(secondDescription);
                    subtitleEmpty = TextUtils.isEmpty(subtitle);
                    actorsEmpty = TextUtils.isEmpty(actors);
                    firstDescriptionEmpty = TextUtils.isEmpty(firstDescription);
                    trailerUrlEmpty = TextUtils.isEmpty(trailerUrl);
                } else {
                    directors = null;
                    secondDescription = null;
                    ratingWithSmallerPercentage = null;
                    posterUrl = null;
                    basicInfo = null;
                    subtitle = null;
                    actors = null;
                    photoUrl = null;
                    broadcastInfo = null;
                    firstDescription = null;
                    title = null;
                    trailerUrlEmpty = false;
                    directorsEmpty = false;
                    secondDescriptionEmpty = false;
                    subtitleEmpty = false;
                    actorsEmpty = false;
                    firstDescriptionEmpty = false;
                }
                // rating keeps its initial 0 when attributes are null, so ratingBelowOne is true.
                // For example, rating 0 sets 0x80000000 and presenter.isPlaying is never read.
                // Rating 75 sets 0x40000000, and isPlaying then decides.
                long ratingDirty = dirtyFlags & 0x8e3L;
                if (ratingDirty != 0) {
                    if (attributes != null) {
                        rating = attributes.getRating();
                    }
                    ratingBelowOne = rating < 1;
                    if (ratingDirty != 0) {
                        if (ratingBelowOne) {
                            dirtyFlags |= 0x80000000L;
                        } else {
                            dirtyFlags |= 0x40000000L;
                        }
                    }
                } else {
                    rating = 0;
                    ratingBelowOne = false;
                }
                // Tags also depend on the presenter bit 0x80, because setTagGroup receives both
                // the list and the presenter.
                if ((dirtyFlags & 0x8a1L) != 0) {
                    if (attributes != null) {
                        tags = attributes.getTags();
                    } else {
                        tags = null;
                    }
                    // tagsMissing is true only for a null list; an empty list still counts as
                    // present and gets a false flag.
                    tagsMissing = (dirtyFlags & 0x821L) != 0 && tags == null;
                } else {
                    tags = null;
                    tagsMissing = false;
                }
                // attributesMissing true sets 1<<53, making the scroll view's flag true without
                // asking for loaded. False sets 1<<52, which enables the read of
                // viewModel.getLoaded().
                long attributesDirty = dirtyFlags & 0xa21L;
                if (attributesDirty != 0) {
                    attributesMissing = attributes == null;
                    if (attributesDirty != 0) {
                        dirtyFlags |= attributesMissing ? 9007199254740992L : 4503599627370496L;
                    }
                } else {
                    attributesMissing = false;
                }
            } else {
                rating = 0;
                attributesMissing = false;
                directors = null;
                secondDescription = null;
                ratingWithSmallerPercentage = null;
                posterUrl = null;
                basicInfo = null;
                subtitle = null;
                actors = null;
                photoUrl = null;
                broadcastInfo = null;
                firstDescription = null;
                title = null;
                trailerUrlEmpty = false;
                directorsEmpty = false;
                secondDescriptionEmpty = false;
                subtitleEmpty = false;
                actorsEmpty = false;
                firstDescriptionEmpty = false;
                ratingBelowOne = false;
                tags = null;
                tagsMissing = false;
            }
            // getLoading is read again for bit 0x100 (property 12), 0x20 or 0x800. Its negation
            // becomes detailProgress's setGone flag, so the flag is false while loading.
            if ((dirtyFlags & 0x920L) != 0) {
                // read !viewModel.loading
                notLoading = !(viewModel != null ? viewModel.getLoading() : false);
            } else {
                notLoading = false;
            }
            // DetailState values are read here only for mask 0x824. Later blocks fetch detailState
            // again because they can run for other bits, such as a presenter change alone, when
            // this block was skipped and the locals are null.
            long stateDirty = dirtyFlags & 0x824L;
            if (stateDirty != 0) {
                if (viewModel != null) {
                    // read viewModel.detailState
                    detailState = viewModel.getDetailState();
                } else {
                    detailState = null;
                }
                // Slot 2 tracks the DetailState holder, so a new state value raises bit 0x4.
                updateRegistration(2, detailState);
                if (detailState != null) {
                    detailStateValue = detailState.get();
                } else {
                    detailStateValue = null;
                }
                boolean series;
                boolean now;
                boolean canRecord;
                boolean actionButtonsVisible;
                boolean backwardsPlayable;
                // A null state yields false for every flag. The icons then fall back to
                // ic_favorite_small and ic_rec_detail.
                if (detailStateValue != null) {
                    favorite = detailStateValue.isFavorite();
                    hasEpisodesOnMoreChannels = detailStateValue.getHasEpisodesOnMoreChannels();
                    series = detailStateValue.isSeries();
                    now = detailStateValue.isNow();
                    oneTime = detailStateValue.isOneTime();
                    canRecord = detailStateValue.getCanRecord();
                    recorded = detailStateValue.isRecorded();
                    actionButtonsVisible = detailStateValue.isActionButtonsVisible();
                    periodicRecord = detailStateValue.isPeriodicRecord();
                    backwardsPlayable = detailStateValue.isBackwardsPlayable();
                } else {
                    favorite = false;
                    hasEpisodesOnMoreChannels = false;
                    series = false;
                    now = false;
                    oneTime = false;
                    canRecord = false;
                    recorded = false;
                    actionButtonsVisible = false;
                    periodicRecord = false;
                    backwardsPlayable = false;
                }
                if (stateDirty != 0) {
                    dirtyFlags |= favorite ? 562949953421312L : 281474976710656L;
                }
                // No episodes on more channels sets 0x400000 and 1<<42, the bits that let the
                // start or stop record texts be resolved. With episodes, the manage text is used
                // instead.
                if ((dirtyFlags & 0x824L) != 0) {
                    if (hasEpisodesOnMoreChannels) {
                        dirtyFlags |= 0x800000L | 0x80000000000L;
                    } else {
                        dirtyFlags |= 0x400000L | 0x40000000000L;
                    }
                }
                if ((dirtyFlags & 0x824L) != 0) {
                    dirtyFlags |= series ? 576460752303423488L : 288230376151711744L;
                }
                if ((dirtyFlags & 0x824L) != 0) {
                    dirtyFlags |= recorded ? 2097152L : 1048576L;
                }
                if ((dirtyFlags & 0x824L) != 0) {
                    dirtyFlags |= periodicRecord ? 134217728L : 67108864L;
                }
                if ((dirtyFlags & 0x400000L) != 0) {
                    dirtyFlags |= periodicRecord ? 536870912L : 268435456L;
                }
                if ((dirtyFlags & 0x40000000000L) != 0) {
                    dirtyFlags |= periodicRecord ? 137438953472L : 68719476736L;
                }
                if (favorite) {
                    favoriteIcon = R.drawable.ic_unfavorite_small;
                } else {
                    favoriteIcon = R.drawable.ic_favorite_small;
                }
                // The title string comes from mboundView22's resources. A series uses the episodes
                // title; anything else uses the broadcasts title.
                if (series) {
                    broadcastsTitle = mboundView22.getResources().getString(R.string.detail_episodes_title);
                } else {
                    broadcastsTitle = mboundView22.getResources().getString(R.string.program_detail_broadcasts);
                }
                notNow = !now;
                cannotRecord = !canRecord;
                if (recorded) {
                    recordIcon = R.drawable.ic_delete_icon;
                } else {
                    recordIcon = R.drawable.ic_rec_detail;
                }
                actionButtonsHidden = !actionButtonsVisible;
                if (periodicRecord) {
                    periodicRecordTint = R.color.colorNegative;
                } else {
                    periodicRecordTint = R.color.colorWhite;
                }
                notBackwardsPlayable = !backwardsPlayable;
                // notNow true sets 0x20000, which lets the play button's flag depend on the last
                // watched position. A program airing now skips that read.
                if ((dirtyFlags & 0x824L) != 0) {
                    dirtyFlags |= notNow ? 131072L : 65536L;
                }
                // cannotRecord true sets 0x80000, so the record button's flag is taken from
                // !recorded. A recordable state gets false later.
                if ((dirtyFlags & 0x824L) != 0) {
                    if (cannotRecord) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
            } else {
                broadcastsTitle = null;
                notNow = false;
                detailState = null;
                detailStateValue = null;
                favoriteIcon = 0;
                favorite = false;
                hasEpisodesOnMoreChannels = false;
                cannotRecord = false;
                oneTime = false;
                recordIcon = 0;
                recorded = false;
                actionButtonsHidden = false;
                periodicRecord = false;
                notBackwardsPlayable = false;
                periodicRecordTint = 0;
            }
            // Mask 0xc20 is the loadingFailed bit 0x400 plus view model and full rebind. The
            // negated value is detailErrorMessage's setGone flag.
            if ((dirtyFlags & 0xc20L) != 0) {
                // read !viewModel.loadingFailed
                notLoadingFailed = !(viewModel != null ? viewModel.getLoadingFailed() : false);
            } else {
                notLoadingFailed = false;
            }
            if ((dirtyFlags & 0x828L) != 0) {
                ObservableInt viewModelButtonsWeightSum;
                if (viewModel != null) {
                    // read viewModel.buttonsWeightSum
                    viewModelButtonsWeightSum = viewModel.getButtonsWeightSum();
                } else {
                    viewModelButtonsWeightSum = null;
                }
                // A null weight-sum field yields 0, which is passed to setWeightSum unchanged.
                updateRegistration(3, viewModelButtonsWeightSum);
                if (viewModelButtonsWeightSum != null) {
                    buttonsWeightSum = viewModelButtonsWeightSum.get();
                } else {
                    buttonsWeightSum = 0;
                }
            } else {
                buttonsWeightSum = 0;
            }
        } else {
            secondDescription = null;
            actors = null;
            actorsEmpty = false;
            firstDescription = null;
            directorsEmpty = false;
            attributesMissing = false;
            secondDescriptionEmpty = false;
            directors = null;
            notNow = false;
            detailState = null;
            buttonsWeightSum = 0;
            notLoadingFailed = false;
            broadcastsTitle = null;
            subtitle = null;
            ratingWithSmallerPercentage = null;
            rating = 0;
            posterUrl = null;
            basicInfo = null;
            broadcastInfo = null;
            trailerUrlEmpty = false;
            photoUrl = null;
            ratingBelowOne = false;
            detailStateValue = null;
            favorite = false;
            hasEpisodesOnMoreChannels = false;
            cannotRecord = false;
            oneTime = false;
            recorded = false;
            periodicRecord = false;
            title = null;
            subtitleEmpty = false;
            firstDescriptionEmpty = false;
            tags = null;
            tagsMissing = false;
            notLoading = false;
            favoriteIcon = 0;
            recordIcon = 0;
            actionButtonsHidden = false;
            notBackwardsPlayable = false;
            periodicRecordTint = 0;
        }
        boolean playingOrNoRating;
        // Reached only when the rating is at least 1 (bit 0x40000000). The value starts as
        // isPlaying and is forced true further down when the rating is below 1, so it ends as
        // playing OR rating below one.
        if ((dirtyFlags & 0x40000000L) != 0) {
            ObservableBoolean presenterIsPlaying;
            if (presenter != null) {
                // read presenter.isPlaying
                presenterIsPlaying = presenter.isPlaying();
            } else {
                presenterIsPlaying = null;
            }
            updateRegistration(1, presenterIsPlaying);
            if (presenterIsPlaying != null) {
                playingOrNoRating = presenterIsPlaying.get();
            } else {
                playingOrNoRating = false;
            }
        } else {
            playingOrNoRating = false;
        }
        // Starts as !recorded only when the state cannot record (0x80000), and is overwritten with
        // false further down when recording is possible. For example, canRecord false with
        // recorded true gives false, and with recorded false gives true.
        boolean recordButtonHidden = (dirtyFlags & 0x80000L) != 0 ? !recorded : false;
        long freeCountDirty = dirtyFlags & 0x10000000000L;
        boolean noFreeFavorites;
        // Read only when favorites are enabled (1<<40). A null config counts as a free count of 0,
        // so noFreeFavorites becomes true.
        if (freeCountDirty != 0) {
            // read presenter.config.favoritesFreeCount == 0
            noFreeFavorites = (presenterConfig != null ? presenterConfig.getFavoritesFreeCount() : 0) == 0;
            if (freeCountDirty != 0) {
                dirtyFlags |= noFreeFavorites ? 2251799813685248L : 1125899906842624L;
            }
        } else {
            noFreeFavorites = false;
        }
        // The bottom and top record texts are resolved through each button's own resources. They
        // are built only when there are no episodes on more channels, because otherwise the manage
        // text replaces them.
        String periodicBottomText;
        if ((dirtyFlags & 0x400000L) != 0) {
            if (periodicRecord) {
                periodicBottomText = addPeriodicalBottom.getResources().getString(R.string.record_show_stop);
            } else {
                periodicBottomText = addPeriodicalBottom.getResources().getString(R.string.record_show);
            }
        } else {
            periodicBottomText = null;
        }
        String periodicTopRecordText;
        if ((dirtyFlags & 0x40000000000L) != 0) {
            Resources resources;
            int textRes;
            if (periodicRecord) {
                resources = addPeriodicalTop.getResources();
                textRes = R.string.record_show_stop;
            } else {
                resources = addPeriodicalTop.getResources();
                textRes = R.string.record_show;
            }
            periodicTopRecordText = resources.getString(textRes);
        } else {
            periodicTopRecordText = null;
        }
        boolean notLoaded;
        Epg epg;
        Long idShow;
        boolean playButtonHidden;
        boolean noShowId;
        // The mask joins three branch bits: 1<<52 (attributes present, needs loaded), 1<<38
        // (periodic recording enabled, needs the show id) and 0x20000 (not airing now, needs the
        // watched position).
        if ((dirtyFlags & 0x10004000020000L) != 0) {
            if ((dirtyFlags & 0x10000000000000L) != 0) {
                // read !viewModel.loaded
                notLoaded = !(viewModel != null ? viewModel.getLoaded() : false);
            } else {
                notLoaded = false;
            }
            // detailState may still be null if the state block was skipped, so it is fetched again
            // and re-registered in slot 2.
            if ((dirtyFlags & 0x4000020000L) != 0) {
                if (viewModel != null) {
                    detailState = viewModel.getDetailState();
                }
                updateRegistration(2, detailState);
                if (detailState != null) {
                    detailStateValue = detailState.get();
                }
                // Example: not airing now with lastRecentlyWatchedPosition 0 gives true, and a
                // position of 120 gives false. A null state counts as position 0.
                playButtonHidden = (dirtyFlags & 0x20000L) != 0
                        ? !((detailStateValue != null ? detailStateValue.getLastRecentlyWatchedPosition() : 0L) > 0L) : false;
                if ((dirtyFlags & 0x4000000000L) != 0) {
                    if (detailStateValue != null) {
                        epg = detailStateValue.getEpg();
                    } else {
                        epg = null;
                    }
                    if (epg != null) {
                        idShow = epg.getId_show();
                    } else {
                        idShow = null;
                    }
                    // noShowId is true when there is no EPG entry or when its show id is null.
                    noShowId = idShow == null;
                } else {
                    idShow = null;
                    epg = null;
                    noShowId = false;
                }
            } else {
                idShow = null;
                playButtonHidden = false;
                epg = null;
                noShowId = false;
            }
        } else {
            idShow = null;
            playButtonHidden = false;
            notLoaded = false;
            epg = null;
            noShowId = false;
        }
        String periodicTopText;
        // Merges the branch results. Airing now forces the play flag false, a recordable state
        // forces the record flag false, and episodes on more channels replace both periodic texts
        // with record_show_manage.
        if ((dirtyFlags & 0x824L) != 0) {
            if (!notNow) {
                playButtonHidden = false;
            }
            if (!cannotRecord) {
                recordButtonHidden = false;
            }
            if (hasEpisodesOnMoreChannels) {
                periodicBottomText = addPeriodicalBottom.getResources().getString(R.string.record_show_manage);
            }
            periodicTopText = hasEpisodesOnMoreChannels ? addPeriodicalTop.getResources().getString(R.string.record_show_manage)
                    : periodicTopRecordText;
        } else {
            periodicTopText = null;
            periodicBottomText = null;
            recordButtonHidden = false;
            playButtonHidden = false;
        }
        long ratingVisibilityDirty = dirtyFlags & 0x8e3L;
        if (ratingVisibilityDirty != 0) {
            // Example: rating 0 makes playingOrNoRating true without reading isPlaying, while
            // rating 80 with isPlaying false leaves it false. True sets 0x8000 and 1<<25; false
            // sets 0x4000 and 1<<24, the bits that allow the portrait read.
            if (ratingBelowOne) {
                playingOrNoRating = true;
            }
            if (ratingVisibilityDirty != 0) {
                if (playingOrNoRating) {
                    dirtyFlags |= 0x8000L | 33554432L;
                } else {
                    dirtyFlags |= 0x4000L | 16777216L;
                }
            }
        } else {
            playingOrNoRating = false;
        }
        long periodicDirty = dirtyFlags & 0x8e4L;
        boolean periodicUnavailable;
        if (periodicDirty != 0) {
            // noShowId was computed above only when periodic recording is enabled, so a disabled
            // feature alone makes the periodic buttons unavailable.
            periodicUnavailable = periodicPvrDisabled || noShowId;
            if (periodicDirty != 0) {
                dirtyFlags |= periodicUnavailable ? 140737488355328L : 70368744177664L;
            }
        } else {
            periodicUnavailable = false;
        }
        // scrollInvisible is attributesMissing OR not loaded. loaded is read only when attributes
        // exist.
        boolean scrollInvisible = (dirtyFlags & 0xa21L) != 0 ? (attributesMissing || notLoaded) : false;
        boolean portraitValue;
        boolean notPortraitValue;
        ObservableBoolean presenterIsPortrait1;
        // Portrait is read only while a rating view may still get a false flag (0x4000 or 1<<24).
        // notPortraitValue additionally needs 0x4000.
        if ((dirtyFlags & 0x1004000L) != 0) {
            if (presenter != null) {
                presenterIsPortrait1 = presenter.isPortrait();
            } else {
                presenterIsPortrait1 = null;
            }
            updateRegistration(6, presenterIsPortrait1);
            if (presenterIsPortrait1 != null) {
                portraitValue = presenterIsPortrait1.get();
            } else {
                portraitValue = false;
            }
            if ((dirtyFlags & 0x4000L) != 0) {
                notPortraitValue = !portraitValue;
            } else {
                notPortraitValue = false;
            }
        } else {
            presenterIsPortrait1 = null;
            portraitValue = false;
            notPortraitValue = false;
        }
        boolean favoriteHidden;
        boolean showIdNotPositive;
        // The mask is 1<<51 (no free favorite slots) or 1<<46 (periodic recording available). Each
        // branch reads DetailState only for the value it needs.
        if ((dirtyFlags & 0x8400000000000L) != 0) {
            detailState = viewModel != null ? viewModel.getDetailState() : detailState;
            updateRegistration(2, detailState);
            if (detailState != null) {
                detailStateValue = detailState.get();
            }
            // With no free favorite slots, favoriteHidden becomes !favorite, so a program that is
            // already a favorite keeps a false flag.
            if ((dirtyFlags & 0x8000000000000L) != 0) {
                if (detailStateValue != null) {
                    favorite = detailStateValue.isFavorite();
                }
                if ((dirtyFlags & 0x824L) != 0) {
                    dirtyFlags |= favorite ? 562949953421312L : 281474976710656L;
                }
                favoriteHidden = !favorite;
            } else {
                favoriteHidden = false;
            }
            if ((dirtyFlags & 0x400000000000L) != 0) {
                if (detailStateValue != null) {
                    epg = detailStateValue.getEpg();
                }
                if (epg != null) {
                    idShow = epg.getId_show();
                }
                // safeUnbox turns a null show id into 0, so a missing id counts as not positive.
                showIdNotPositive = ViewDataBinding.safeUnbox(idShow) <= 0L;
            } else {
                showIdNotPositive = false;
            }
        } else {
            favoriteHidden = false;
            showIdNotPositive = false;
        }
        boolean landscapeRatingHidden;
        boolean portraitRatingHidden;
        // The landscape rating gets a true flag in portrait and the portrait rating in landscape,
        // on top of playingOrNoRating. So at most one rating view receives false.
        if ((dirtyFlags & 0x8e3L) != 0) {
            landscapeRatingHidden = playingOrNoRating || portraitValue;
            portraitRatingHidden = playingOrNoRating || notPortraitValue;
        } else {
            portraitRatingHidden = false;
            landscapeRatingHidden = false;
        }
        long periodicButtonsDirty = dirtyFlags & 0x8e4L;
        boolean periodicButtonsUnavailable;
        if (periodicButtonsDirty != 0) {
            // Example: with recording enabled and show id 42, unavailable is false and sets 1<<54
            // and 1<<56, allowing the portrait read below. Show id 0 or -1 makes it true.
            periodicButtonsUnavailable = periodicUnavailable || showIdNotPositive;
            if (periodicButtonsDirty != 0) {
                if (periodicButtonsUnavailable) {
                    dirtyFlags |= 0x80000000000000L | 144115188075855872L;
                } else {
                    dirtyFlags |= 0x40000000000000L | 72057594037927936L;
                }
            }
        } else {
            periodicButtonsUnavailable = false;
        }
        // Builds favoriteHidden as favoritesDisabled OR (free count 0 AND not favorite). Example:
        // enabled with count 0 and favorite true gives false; enabled with count 3 gives false
        // whatever the state.
        if ((dirtyFlags & 0x10000000000L) != 0) {
            if (!noFreeFavorites) {
                favoriteHidden = false;
            }
        } else {
            favoriteHidden = false;
        }
        long favoriteVisibilityDirty = dirtyFlags & 0x8e4L;
        if (favoriteVisibilityDirty != 0) {
            // Disabled favorites override the rest. True sets 1<<35; false sets 1<<34, which
            // allows the show id null check that follows.
            if (favoritesDisabled) {
                favoriteHidden = true;
            }
            if (favoriteVisibilityDirty != 0) {
                dirtyFlags |= favoriteHidden ? 34359738368L : 17179869184L;
            }
        } else {
            favoriteHidden = false;
        }
        // Reads the show id only when favoriteHidden is false. noShowId becomes true when there is
        // no EPG entry or no id.
        if ((dirtyFlags & 0x400000000L) != 0) {
            if (viewModel != null) {
                detailState = viewModel.getDetailState();
            }
            updateRegistration(2, detailState);
            if (detailState != null) {
                detailStateValue = detailState.get();
            }
            if (detailStateValue != null) {
                epg = detailStateValue.getEpg();
            }
            if (epg != null) {
                idShow = epg.getId_show();
            }
            noShowId = idShow == null;
        }
        // Reads portrait for the periodic buttons only when they are available (1<<54 or 1<<56).
        if ((dirtyFlags & 0x140000000000000L) != 0) {
            if (presenter != null) {
                presenterIsPortrait1 = presenter.isPortrait();
            }
            updateRegistration(6, presenterIsPortrait1);
            if (presenterIsPortrait1 != null) {
                portraitValue = presenterIsPortrait1.get();
            }
            if ((dirtyFlags & 0x40000000000000L) != 0) {
                notPortraitValue = !portraitValue;
            }
        }
        long periodicVisibilityDirty = dirtyFlags & 0x8e4L;
        boolean periodicTopHiddenBase;
        boolean periodicBottomHiddenBase;
        if (periodicVisibilityDirty != 0) {
            // From here on noShowId marks the favorite as unavailable, and a hidden favorite
            // forces it true. periodicUnavailable already used the earlier value, so the periodic
            // flags are not affected by this overwrite.
            if (favoriteHidden) {
                noShowId = true;
            }
            // The top periodic button is flagged in landscape and the bottom one in portrait, so
            // at most one of the pair gets false.
            periodicTopHiddenBase = periodicButtonsUnavailable || notPortraitValue;
            periodicBottomHiddenBase = periodicButtonsUnavailable || portraitValue;
            if (periodicVisibilityDirty != 0) {
                dirtyFlags |= noShowId ? 2305843009213693952L : 1152921504606846976L;
            }
            if ((dirtyFlags & 0x8e4L) != 0) {
                dirtyFlags |= periodicTopHiddenBase ? 8589934592L : 4294967296L;
            }
            if ((dirtyFlags & 0x8e4L) != 0) {
                dirtyFlags |= periodicBottomHiddenBase ? 35184372088832L : 17592186044416L;
            }
        } else {
            periodicBottomHiddenBase = false;
            noShowId = false;
            periodicTopHiddenBase = false;
        }
        // Bits 1<<32 and 1<<44 mean a periodic button may still get false, so oneTime is needed.
        // Bit 1<<60 means the favorite's show id must be checked.
        if ((dirtyFlags & 0x1000100100000000L) != 0) {
            if (viewModel != null) {
                detailState = viewModel.getDetailState();
            }
            updateRegistration(2, detailState);
            if (detailState != null) {
                detailStateValue = detailState.get();
            }
            if ((dirtyFlags & 0x100100000000L) != 0 && detailStateValue != null) {
                oneTime = detailStateValue.isOneTime();
            }
            if ((dirtyFlags & 0x1000000000000000L) != 0) {
                if (detailStateValue != null) {
                    epg = detailStateValue.getEpg();
                }
                // Uses the fresh EPG id when there is one, otherwise the idShow gathered earlier.
                // Null unboxes to 0 and counts as not positive.
                showIdNotPositive = ViewDataBinding.safeUnbox(epg != null ? epg.getId_show() : idShow) <= 0L;
            }
        }
        long hiddenDirty = dirtyFlags & 0x8e4L;
        boolean periodicBottomHidden;
        boolean periodicTopHidden;
        if (hiddenDirty != 0) {
            // A one-time program gives both periodic buttons true flags.
            periodicTopHidden = periodicTopHiddenBase || oneTime;
            periodicBottomHidden = periodicBottomHiddenBase || oneTime;
            // noShowId forces showIdNotPositive true, so the favorite flag becomes favoriteHidden
            // OR id missing OR id not positive. True sets 0x2000 and 1<<63; false sets 0x1000 and
            // 1<<62.
            if (noShowId) {
                showIdNotPositive = true;
            }
            if (hiddenDirty != 0) {
                if (showIdNotPositive) {
                    dirtyFlags |= 0x2000L | Long.MIN_VALUE;
                } else {
                    dirtyFlags |= 0x1000L | 4611686018427387904L;
                }
            }
        } else {
            periodicTopHidden = false;
            periodicBottomHidden = false;
            showIdNotPositive = false;
        }
        // Portrait is read only if the favorite may still get a false flag (0x1000 or 1<<62).
        if ((dirtyFlags & 0x4000000000001000L) != 0) {
            ObservableBoolean portraitField = presenter != null ? presenter.isPortrait() : presenterIsPortrait1;
            updateRegistration(6, portraitField);
            if (portraitField != null) {
                portraitValue = portraitField.get();
            }
            if ((dirtyFlags & 0x4000000000000000L) != 0) {
                notPortraitValue = !portraitValue;
            }
        }
        long favoriteDirty = dirtyFlags & 0x8e4L;
        boolean favoriteTopHidden;
        boolean favoriteBottomHidden;
        if (favoriteDirty != 0) {
            // Same split as the periodic pair: the top button is flagged in landscape and the
            // bottom one in portrait. favoriteDirty also gates the periodic setGone calls below.
            favoriteTopHidden = showIdNotPositive || notPortraitValue;
            favoriteBottomHidden = showIdNotPositive || portraitValue;
        } else {
            favoriteTopHidden = false;
            favoriteBottomHidden = false;
        }
        // Runs when attributes, the view model or a full rebind changed. Null strings and URLs are
        // passed to the adapters unchanged.
        if ((dirtyFlags & 0x821L) != 0) {
            DataBindingAdaptersKt.setText(this.aboutCast, actors);
            DataBindingAdaptersKt.setGone(this.aboutCast, actorsEmpty);
            DataBindingAdaptersKt.setGone(this.aboutCastTitle, actorsEmpty);
            DataBindingAdaptersKt.setText(this.aboutDescription, secondDescription);
            DataBindingAdaptersKt.setGone(this.aboutDescription, secondDescriptionEmpty);
            DataBindingAdaptersKt.setText(this.aboutDirector, directors);
            DataBindingAdaptersKt.setGone(this.aboutDirector, directorsEmpty);
            DataBindingAdaptersKt.setGone(this.aboutDirectorTitle, directorsEmpty);
            DataBindingAdaptersKt.setText(this.aboutEpgDescription, firstDescription);
            DataBindingAdaptersKt.setGone(this.aboutEpgDescription, firstDescriptionEmpty);
            DataBindingAdaptersKt.setGlideImage(this.aboutImage, photoUrl);
            DataBindingAdaptersKt.setGone(this.aboutTrailer, trailerUrlEmpty);
            DataBindingAdaptersKt.setGone(this.aboutTrailerConstraint, trailerUrlEmpty);
            TextViewBindingAdapter.setText(this.detailChannelInfo, broadcastInfo);
            TextViewBindingAdapter.setText(this.detailCountyYearLength, basicInfo);
            DataBindingAdaptersKt.setGlideImage(this.detailPoster, posterUrl);
            DataBindingAdaptersKt.setGlideImage(this.detailPosterLarge, posterUrl);
            // Both rating views receive the same numeric rating for the background and the same
            // span text; only their setGone flags differ.
            DataBindingAdaptersKt.setRatingBackground(this.detailRating, rating);
            TextViewBindingAdapter.setText(this.detailRating, ratingWithSmallerPercentage);
            DataBindingAdaptersKt.setRatingBackground(this.detailRatingLandscape, rating);
            TextViewBindingAdapter.setText(this.detailRatingLandscape, ratingWithSmallerPercentage);
            TextViewBindingAdapter.setText(this.detailSubtitle, subtitle);
            DataBindingAdaptersKt.setGone(this.detailSubtitle, subtitleEmpty);
            DataBindingAdaptersKt.setGone(this.detailTagGroup, tagsMissing);
            TextViewBindingAdapter.setText(this.detailTitle, title);
        }
        // Listeners are attached only on a full rebind. They read mPresenter when clicked, so
        // later presenter changes need no reattachment.
        if ((dirtyFlags & 0x800L) != 0) {

            this.aboutImage.setOnClickListener(mCallback51);
            this.addFavoriteBottom.setOnClickListener(mCallback44);
            this.addFavoriteTop.setOnClickListener(mCallback46);
            this.addPeriodicalBottom.setOnClickListener(mCallback45);
            this.addPeriodicalTop.setOnClickListener(mCallback47);
            this.detailBottomArrow.setOnClickListener(mCallback48);
            this.ivDetailButtonPlayBeginning.setOnClickListener(mCallback53);
            this.ivDetailButtonRec.setOnClickListener(mCallback54);
            this.llDetailButtonPlay.setOnClickListener(mCallback52);
            this.mboundView21.setOnClickListener(mCallback49);
            this.mboundView23.setOnClickListener(mCallback50);
        }
        // All four button flags come from the chain of branch bits above, and they share mask
        // 0x8e4.
        if (favoriteDirty != 0) {
            DataBindingAdaptersKt.setGone(this.addFavoriteBottom, favoriteBottomHidden);
            DataBindingAdaptersKt.setGone(this.addFavoriteTop, favoriteTopHidden);
            DataBindingAdaptersKt.setGone(this.addPeriodicalBottom, periodicBottomHidden);
            DataBindingAdaptersKt.setGone(this.addPeriodicalTop, periodicTopHidden);
        }
        // periodicRecordTint and the icon values are resource ids. Their zero fallbacks occur only
        // when mask 0x824 is clear, and then this block does not run, so zero is never pushed.
        if ((dirtyFlags & 0x824L) != 0) {
            DataBindingAdaptersKt.setResource(this.addFavoriteBottom, favoriteIcon);
            DataBindingAdaptersKt.setResource(this.addFavoriteTop, favoriteIcon);
            TextViewBindingAdapter.setText(this.addPeriodicalBottom, periodicBottomText);
            DataBindingAdaptersKt.setDrawableTint(this.addPeriodicalBottom, periodicRecordTint);
            TextViewBindingAdapter.setText(this.addPeriodicalTop, periodicTopText);
            DataBindingAdaptersKt.setDrawableTint(this.addPeriodicalTop, periodicRecordTint);
            DataBindingAdaptersKt.setGone(this.ivDetailButtonPlayBeginning, notBackwardsPlayable);
            DataBindingAdaptersKt.setGone(this.ivDetailButtonRec, recordButtonHidden);
            DataBindingAdaptersKt.setResource(this.ivDetailButtonRec, recordIcon);
            DataBindingAdaptersKt.setGone(this.llDetailButtonPlay, playButtonHidden);
            DataBindingAdaptersKt.setGone(this.llDetailButtons, actionButtonsHidden);
            DataBindingAdaptersKt.setGone(this.mboundView21, oneTime);
            TextViewBindingAdapter.setText(this.mboundView22, broadcastsTitle);
        }
        // Orientation splits the poster views. The backgrounds and small poster get true in
        // landscape; the large poster, its shadow and the landscape helper get true in portrait.
        if ((dirtyFlags & 0x890L) != 0) {
            DataBindingAdaptersKt.setGone(this.bgDetailPoster1, notPortrait);
            DataBindingAdaptersKt.setGone(this.bgDetailPoster2, notPortrait);
            DataBindingAdaptersKt.setGone(this.detailPoster, notPortrait);
            DataBindingAdaptersKt.setGone(this.detailPosterLarge, portrait);
            DataBindingAdaptersKt.setGone(this.detailPosterLargeShadow, portrait);
            DataBindingAdaptersKt.setGone(this.detailViewHelperLandscape, portrait);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            DataBindingAdaptersKt.setGone(this.detailErrorMessage, notLoadingFailed);
        }
        // Uses setInvisible rather than setGone, and its flag combines attributesMissing with not
        // loaded.
        if ((dirtyFlags & 0xa21L) != 0) {
            DataBindingAdaptersKt.setInvisible(this.detailNestedScrollView, scrollInvisible);
        }
        if ((dirtyFlags & 0x920L) != 0) {
            DataBindingAdaptersKt.setGone(this.detailProgress, notLoading);
        }
        if ((dirtyFlags & 0x8e3L) != 0) {
            DataBindingAdaptersKt.setGone(this.detailRating, portraitRatingHidden);
            DataBindingAdaptersKt.setGone(this.detailRatingLandscape, landscapeRatingHidden);
        }
        // The tag list goes to the adapter together with the presenter. A null list is still
        // passed after tagsMissing has given the group a true flag.
        if ((dirtyFlags & 0x8a1L) != 0) {
            DataBindingAdaptersKt.setTagGroup(this.detailTagGroup, tags, presenter);
        }
        // The int sum is widened to float for LinearLayout.setWeightSum.
        if ((dirtyFlags & 0x828L) != 0) {
            this.llDetailButtons.setWeightSum(buttonsWeightSum);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each listener in the constructor. 1 and 3 are the bottom
        // and top favorite buttons, 2 and 4 the bottom and top periodic buttons, 5 the bottom
        // arrow, 6 mboundView21, 7 mboundView23, 8 aboutImage, 9 the play layout, 10 play from
        // beginning and 11 record.
        switch(sourceId) {
            // Bottom favorite button. A click with no presenter set does nothing.
            case 1: {
                // localize variables for thread safety
                DetailPresenter presenter = mPresenter;

                boolean presenterNull = false;

                // presenterNull is true when a presenter is present, despite its name.
                presenterNull = (presenter) != (null);
                if (presenterNull) {

                    presenter.onFavoriteClick();
                }
                break;
            }
            // Bottom periodic button, sharing onPeriodicRecordClick with the top one in case 4.
            case 2: {
                // localize variables for thread safety
                DetailPresenter presenter = mPresenter;

                boolean presenterNull = false;

                presenterNull = (presenter) != (null);
                if (presenterNull) {

                    presenter.onPeriodicRecordClick();
                }
                break;
            }
            // Top favorite button, sharing onFavoriteClick with case 1. Its setGone flag is true
            // in landscape.
            case 3: {
                // localize variables for thread safety
                DetailPresenter presenter = mPresenter;

                boolean presenterNull = false;

                presenterNull = (presenter) != (null);
                if (presenterNull) {

                    presenter.onFavoriteClick();
                }
                break;
            }
            // Top periodic button. It is flagged in landscape, for one-time programs and when
            // periodic recording is unavailable.
            case 4: {
                // localize variables for thread safety
                DetailPresenter presenter = mPresenter;

                boolean presenterNull = false;

                presenterNull = (presenter) != (null);
                if (presenterNull) {

                    presenter.onPeriodicRecordClick();
                }
                break;
            }
            // detailBottomArrow has no visibility binding here, so it can be clicked whenever the
            // layout shows it.
            case 5: {
                // localize variables for thread safety
                DetailPresenter presenter = mPresenter;

                boolean presenterNull = false;

                presenterNull = (presenter) != (null);
                if (presenterNull) {

                    presenter.onBottomArrowClick();
                }
                break;
            }
            // mboundView21, whose setGone flag is oneTime, forwards to onEpisodesClick. Its title
            // in mboundView22 switches with series.
            case 6: {
                // localize variables for thread safety
                DetailPresenter presenter = mPresenter;

                boolean presenterNull = false;

                presenterNull = (presenter) != (null);
                if (presenterNull) {

                    presenter.onEpisodesClick();
                }
                break;
            }
            // mboundView23 forwards to onSimilarClick and has no visibility binding in this class.
            case 7: {
                // localize variables for thread safety
                DetailPresenter presenter = mPresenter;

                boolean presenterNull = false;

                presenterNull = (presenter) != (null);
                if (presenterNull) {

                    presenter.onSimilarClick();
                }
                break;
            }
            // A click on aboutImage goes to onTrailerClicked, while the trailer views' flags
            // follow trailerUrl emptiness.
            case 8: {
                // localize variables for thread safety
                DetailPresenter presenter = mPresenter;

                boolean presenterNull = false;

                presenterNull = (presenter) != (null);
                if (presenterNull) {

                    presenter.onTrailerClicked();
                }
                break;
            }
            // llDetailButtonPlay's flag comes from notNow and the last watched position.
            case 9: {
                // localize variables for thread safety
                DetailPresenter presenter = mPresenter;

                boolean presenterNull = false;

                presenterNull = (presenter) != (null);
                if (presenterNull) {

                    presenter.onActionPlayClick();
                }
                break;
            }
            // ivDetailButtonPlayBeginning's flag is notBackwardsPlayable.
            case 10: {
                // localize variables for thread safety
                DetailPresenter presenter = mPresenter;

                boolean presenterNull = false;

                presenterNull = (presenter) != (null);
                if (presenterNull) {

                    presenter.onActionPlayFromBeginningClick();
                }
                break;
            }
            // ivDetailButtonRec; its icon is ic_delete_icon for a recorded program and
            // ic_rec_detail otherwise.
            case 11: {
                // localize variables for thread safety
                DetailPresenter presenter = mPresenter;

                boolean presenterNull = false;

                presenterNull = (presenter) != (null);
                if (presenterNull) {

                    presenter.onActionRecordClick();
                }
                break;
            }
        }
    }
}

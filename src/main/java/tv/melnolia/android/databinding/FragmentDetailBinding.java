/*
 * Typed handle on the detail screen layout: forty-one views fixed at construction plus two
 * bindable variables, a DetailPresenter and its ViewModel. The constructor stores each view as
 * given and hands the component, root and observed-object count to ViewDataBinding. A concrete
 * subclass implements both setters; unlike the other screen bindings here, this class declares no
 * getters, so the stored values are readable only from subclasses and the same package.
 */
package tv.melnolia.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import tv.melnolia.android.ui.detail.DetailPresenter;
import tv.melnolia.common.view.LetterCapTextView;

/**
 * Abstract so the subclass decides which views each variable drives; this class reads no field
 * itself.
 */
public abstract class FragmentDetailBinding extends ViewDataBinding {
    /**
     * The about group mixes text views, an image view, a LetterCapTextView for the trailer, and a
     * ConstraintLayout plus a play image; none of them is changed here.
     */
    @NonNull
    public final AppCompatTextView aboutCast;
    @NonNull
    public final AppCompatTextView aboutCastTitle;
    @NonNull
    public final AppCompatTextView aboutDescription;
    @NonNull
    public final AppCompatTextView aboutDirector;
    @NonNull
    public final AppCompatTextView aboutDirectorTitle;
    @NonNull
    public final AppCompatTextView aboutEpgDescription;
    @NonNull
    public final AppCompatImageView aboutImage;
    @NonNull
    public final LetterCapTextView aboutTrailer;
    @NonNull
    public final ConstraintLayout aboutTrailerConstraint;
    @NonNull
    public final AppCompatImageView aboutTrailerPlay;
    /**
     * Favourite and periodical controls each come as a top and a bottom view; nothing here links
     * the two of a pair, so state shown on both must be set on each.
     */
    @NonNull
    public final ShapeableImageView addFavoriteBottom;
    @NonNull
    public final ShapeableImageView addFavoriteTop;
    @NonNull
    public final AppCompatTextView addPeriodicalBottom;
    @NonNull
    public final AppCompatTextView addPeriodicalTop;
    /**
     * Fields typed as plain View, such as these backgrounds, the poster shadow, the landscape
     * helper and the divider, offer only View methods without a cast.
     */
    @NonNull
    public final View bgDetailPoster1;
    @NonNull
    public final View bgDetailPoster2;
    @NonNull
    public final AppCompatImageView detailBottomArrow;
    @NonNull
    public final LetterCapTextView detailChannelInfo;
    @NonNull
    public final ConstraintLayout detailContainer;
    @NonNull
    public final LetterCapTextView detailCountyYearLength;
    /**
     * Loading and error state use separate views, the ProgressBar detailProgress and the
     * LetterCapTextView detailErrorMessage; this class sets the visibility of neither.
     */
    @NonNull
    public final LetterCapTextView detailErrorMessage;
    /**
     * detailNestedScrollView is a NestedScrollView whose scroll position this class never touches.
     */
    @NonNull
    public final NestedScrollView detailNestedScrollView;
    @NonNull
    public final AppCompatImageView detailPoster;
    @NonNull
    public final AppCompatImageView detailPosterLarge;
    @NonNull
    public final View detailPosterLargeShadow;
    @NonNull
    public final ProgressBar detailProgress;
    /**
     * detailRating and detailRatingLandscape are two independent text views, both required
     * non-null by the constructor.
     */
    @NonNull
    public final AppCompatTextView detailRating;
    @NonNull
    public final AppCompatTextView detailRatingLandscape;
    @NonNull
    public final LetterCapTextView detailSubtitle;
    /**
     * detailTagGroup is a LinearLayout; this class adds no children to it.
     */
    @NonNull
    public final LinearLayout detailTagGroup;
    @NonNull
    public final LetterCapTextView detailTitle;
    @NonNull
    public final ConstraintLayout detailTop1;
    @NonNull
    public final View detailViewHelperLandscape;
    @NonNull
    public final AppCompatImageView ivDetailButtonPlayBeginning;
    @NonNull
    public final AppCompatImageView ivDetailButtonRec;
    @NonNull
    public final LinearLayout llDetailBottomAbout;
    /**
     * Despite its prefix, llDetailButtonPlay is an AppCompatImageView, while llDetailButtons,
     * llDetailTopInfo, llDetailBottomAbout and llEpisodesSimilar are LinearLayouts.
     */
    @NonNull
    public final AppCompatImageView llDetailButtonPlay;
    @NonNull
    public final LinearLayout llDetailButtons;
    @NonNull
    public final LinearLayout llDetailTopInfo;
    @NonNull
    public final LinearLayout llEpisodesSimilar;
    @NonNull
    public final View vDetailBottomDivider;

    /**
     * No getter exists for either variable, so outside the package and subclasses the presenter
     * can be set but not read back.
     */
    @Bindable
    protected DetailPresenter mPresenter;

    @Bindable
    protected DetailPresenter.ViewModel mViewModel;

    /**
     * Takes the forty-one views in field order; many share a type, such as the AppCompatTextView
     * and LetterCapTextView ones, so swapping two arguments compiles and silently binds the wrong
     * view.
     */
    protected FragmentDetailBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull AppCompatTextView aboutCast, @NonNull AppCompatTextView aboutCastTitle, @NonNull AppCompatTextView aboutDescription, @NonNull AppCompatTextView aboutDirector, @NonNull AppCompatTextView aboutDirectorTitle, @NonNull AppCompatTextView aboutEpgDescription, @NonNull AppCompatImageView aboutImage, @NonNull LetterCapTextView aboutTrailer, @NonNull ConstraintLayout aboutTrailerConstraint, @NonNull AppCompatImageView aboutTrailerPlay, @NonNull ShapeableImageView addFavoriteBottom, @NonNull ShapeableImageView addFavoriteTop, @NonNull AppCompatTextView addPeriodicalBottom, @NonNull AppCompatTextView addPeriodicalTop, @NonNull View bgDetailPoster1, @NonNull View bgDetailPoster2, @NonNull AppCompatImageView detailBottomArrow, @NonNull LetterCapTextView detailChannelInfo, @NonNull ConstraintLayout detailContainer, @NonNull LetterCapTextView detailCountyYearLength, @NonNull LetterCapTextView detailErrorMessage, @NonNull NestedScrollView detailNestedScrollView, @NonNull AppCompatImageView detailPoster, @NonNull AppCompatImageView detailPosterLarge, @NonNull View detailPosterLargeShadow, @NonNull ProgressBar detailProgress, @NonNull AppCompatTextView detailRating, @NonNull AppCompatTextView detailRatingLandscape, @NonNull LetterCapTextView detailSubtitle, @NonNull LinearLayout detailTagGroup, @NonNull LetterCapTextView detailTitle, @NonNull ConstraintLayout detailTop1, @NonNull View detailViewHelperLandscape, @NonNull AppCompatImageView ivDetailButtonPlayBeginning, @NonNull AppCompatImageView ivDetailButtonRec, @NonNull LinearLayout llDetailBottomAbout, @NonNull AppCompatImageView llDetailButtonPlay, @NonNull LinearLayout llDetailButtons, @NonNull LinearLayout llDetailTopInfo, @NonNull LinearLayout llEpisodesSimilar, @NonNull View vDetailBottomDivider) {
        super(bindingComponent, root, localFieldCount);
        this.aboutCast = aboutCast;
        this.aboutCastTitle = aboutCastTitle;
        this.aboutDescription = aboutDescription;
        this.aboutDirector = aboutDirector;
        this.aboutDirectorTitle = aboutDirectorTitle;
        this.aboutEpgDescription = aboutEpgDescription;
        this.aboutImage = aboutImage;
        this.aboutTrailer = aboutTrailer;
        this.aboutTrailerConstraint = aboutTrailerConstraint;
        this.aboutTrailerPlay = aboutTrailerPlay;
        this.addFavoriteBottom = addFavoriteBottom;
        this.addFavoriteTop = addFavoriteTop;
        this.addPeriodicalBottom = addPeriodicalBottom;
        this.addPeriodicalTop = addPeriodicalTop;
        this.bgDetailPoster1 = bgDetailPoster1;
        this.bgDetailPoster2 = bgDetailPoster2;
        this.detailBottomArrow = detailBottomArrow;
        this.detailChannelInfo = detailChannelInfo;
        this.detailContainer = detailContainer;
        this.detailCountyYearLength = detailCountyYearLength;
        this.detailErrorMessage = detailErrorMessage;
        this.detailNestedScrollView = detailNestedScrollView;
        this.detailPoster = detailPoster;
        this.detailPosterLarge = detailPosterLarge;
        this.detailPosterLargeShadow = detailPosterLargeShadow;
        this.detailProgress = detailProgress;
        this.detailRating = detailRating;
        this.detailRatingLandscape = detailRatingLandscape;
        this.detailSubtitle = detailSubtitle;
        this.detailTagGroup = detailTagGroup;
        this.detailTitle = detailTitle;
        this.detailTop1 = detailTop1;
        this.detailViewHelperLandscape = detailViewHelperLandscape;
        this.ivDetailButtonPlayBeginning = ivDetailButtonPlayBeginning;
        this.ivDetailButtonRec = ivDetailButtonRec;
        this.llDetailBottomAbout = llDetailBottomAbout;
        this.llDetailButtonPlay = llDetailButtonPlay;
        this.llDetailButtons = llDetailButtons;
        this.llDetailTopInfo = llDetailTopInfo;
        this.llEpisodesSimilar = llEpisodesSimilar;
        this.vDetailBottomDivider = vDetailBottomDivider;
    }

    /**
     * Abstract; the subclass handles storing the presenter and any rebind, including what a null
     * presenter means.
     */
    public abstract void setPresenter(@Nullable DetailPresenter presenter);

    /**
     * Same contract for the view model, with no getter to read it back.
     */
    public abstract void setViewModel(@Nullable DetailPresenter.ViewModel viewModel);
}

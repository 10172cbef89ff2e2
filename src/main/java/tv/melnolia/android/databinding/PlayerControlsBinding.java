/*
 * Holds a typed, final reference to each view with an id in the player_controls layout, so player
 * code reads views as fields instead of looking them up by id. Callers get an instance only
 * through the static inflate and bind factories, which hand R.layout.player_controls to the data
 * binding library. A subclass finds the views and passes every one of them to the protected
 * constructor, which stores each view once. The overloads without a component argument fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads that take one
 * explicitly.
 */
package tv.melnolia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;

import tv.melnolia.android.R;
import tv.melnolia.android.view.player.MenuView;
import tv.melnolia.android.view.player.PlayerSeekbar;
import tv.melnolia.android.view.player.osd.OsdView;
import tv.melnolia.common.view.LetterCapTextView;

/**
 * Abstract because finding the views is left to a subclass; this type only declares the fields and
 * the factories that return the shared type.
 */
public abstract class PlayerControlsBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnAdSkip;
    @NonNull
    public final ConstraintLayout constraintDoubleclickNext;
    @NonNull
    public final ConstraintLayout constraintDoubleclickPrev;
    @NonNull
    public final ConstraintLayout dragPanel;
    @NonNull
    public final FrameLayout flProgress;
    @NonNull
    public final FrameLayout frameOsdNextCircle;
    @NonNull
    public final FrameLayout frameOsdPrevCircle;
    @NonNull
    public final ConstraintLayout internalExoBottom;
    @NonNull
    public final ConstraintLayout internalExoBottomAd;
    @NonNull
    public final LinearLayout internalExoCenter;
    @NonNull
    public final AppCompatImageView internalExoClose;
    @NonNull
    public final AppCompatImageView internalExoCloseAd;
    @NonNull
    public final AppCompatImageView internalExoCloseConcurrentStream;
    @NonNull
    public final ConstraintLayout internalExoConcurrentStreamLayout;
    @NonNull
    public final LetterCapTextView internalExoDuration;
    @NonNull
    public final LetterCapTextView internalExoEpisodeSubtitle;
    @NonNull
    public final AppCompatImageButton internalExoExpand;
    @NonNull
    public final FrameLayout internalExoFlPreview;
    @NonNull
    public final AppCompatImageView internalExoInfo;
    @NonNull
    public final ProgressBar internalExoLoading;
    @NonNull
    public final AppCompatImageView internalExoMinimizeMaximize;
    @NonNull
    public final AppCompatImageView internalExoPip;
    @NonNull
    public final AppCompatImageButton internalExoPlay;
    @NonNull
    public final CardView internalExoPreview;
    @NonNull
    public final ViewSwitcher internalExoPreviewImage;
    @NonNull
    public final LetterCapTextView internalExoPreviewPosition;
    @NonNull
    public final PlayerSeekbar internalExoProgress;
    @NonNull
    public final AppCompatImageView internalExoRecord;
    @NonNull
    public final AppCompatImageView internalExoSettings;
    @NonNull
    public final ConstraintLayout internalExoSleepWrapper;
    @NonNull
    public final LetterCapTextView internalExoSubtitle;
    @NonNull
    public final TextView internalExoTextConcurrentStream;
    @NonNull
    public final TextView internalExoTextNextUpdateConcurrentStream;
    @NonNull
    public final LetterCapTextView internalExoTitle;
    @NonNull
    public final ConstraintLayout internalExoTop;
    @NonNull
    public final ConstraintLayout internalExoTopAd;
    @NonNull
    public final ConstraintLayout internalExoTopConcurrentStream;
    @NonNull
    public final AppCompatImageView ivNextDoubleckick;
    @NonNull
    public final AppCompatImageView ivPrevDoubleckick;
    @NonNull
    public final LinearLayout llBotomBarAd;
    @NonNull
    public final LinearLayout llBottomIcons;
    @NonNull
    public final LinearLayout llTopBarIcons;
    @NonNull
    public final MediaRouteButton mediaRouteButton;
    @NonNull
    public final MenuView menuView;
    @NonNull
    public final LinearLayout panelBottom;
    @NonNull
    public final AppCompatImageButton playerNext;
    @NonNull
    public final AppCompatImageButton playerPrevious;
    @NonNull
    public final RecyclerView rvBottomPanel;
    /**
     * PlayerControlsBindingImpl fills this field from slot 0 of its mapped bindings, a slot that
     * none of its id entries uses, so this is the root view of the inflated layout rather than a
     * child found by id.
     */
    @NonNull
    public final OsdView slidingLayout;
    @NonNull
    public final LetterCapTextView titleDragPanelTop;
    @NonNull
    public final AppCompatTextView tvAdFreeSeek;
    @NonNull
    public final AppCompatTextView tvAdText;
    @NonNull
    public final TextView tvDoubleclickNext;
    @NonNull
    public final TextView tvDoubleclickPrev;
    @NonNull
    public final View viewOsdBg;
    @NonNull
    public final View viewOsdNextCircle;
    @NonNull
    public final View viewOsdNextCircleToAnimate;
    @NonNull
    public final View viewOsdNextCircleToAnimate2;
    @NonNull
    public final View viewOsdNextSeconds;
    @NonNull
    public final View viewOsdPrevCircle;
    @NonNull
    public final View viewOsdPrevCircleToAnimate;
    @NonNull
    public final View viewOsdPrevCircleToAnimate2;
    @NonNull
    public final View viewOsdPrevSeconds;
    /**
     * Declared last but taken as the fifth view argument of the constructor: fields are assigned
     * by name, so their declaration order is free, but the argument order must match what the
     * subclass passes.
     */
    @NonNull
    public final ConstraintLayout exomediaMainLayout;

    /**
     * Stores each argument in the field of the same name. Many arguments share a type, such as
     * nine ConstraintLayouts and nine plain Views, so swapping two of them in a caller still
     * compiles but wires the wrong view to a field. localFieldCount is passed through to
     * ViewDataBinding and tells it how many observable fields to track; PlayerControlsBindingImpl
     * passes 0.
     */
    protected PlayerControlsBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull TextView btnAdSkip, @NonNull ConstraintLayout constraintDoubleclickNext, @NonNull ConstraintLayout constraintDoubleclickPrev, @NonNull ConstraintLayout dragPanel, @NonNull ConstraintLayout exomediaMainLayout, @NonNull FrameLayout flProgress, @NonNull FrameLayout frameOsdNextCircle, @NonNull FrameLayout frameOsdPrevCircle, @NonNull ConstraintLayout internalExoBottom, @NonNull ConstraintLayout internalExoBottomAd, @NonNull LinearLayout internalExoCenter, @NonNull AppCompatImageView internalExoClose, @NonNull AppCompatImageView internalExoCloseAd, @NonNull AppCompatImageView internalExoCloseConcurrentStream, @NonNull ConstraintLayout internalExoConcurrentStreamLayout, @NonNull LetterCapTextView internalExoDuration, @NonNull LetterCapTextView internalExoEpisodeSubtitle, @NonNull AppCompatImageButton internalExoExpand, @NonNull FrameLayout internalExoFlPreview, @NonNull AppCompatImageView internalExoInfo, @NonNull ProgressBar internalExoLoading, @NonNull AppCompatImageView internalExoMinimizeMaximize, @NonNull AppCompatImageView internalExoPip, @NonNull AppCompatImageButton internalExoPlay, @NonNull CardView internalExoPreview, @NonNull ViewSwitcher internalExoPreviewImage, @NonNull LetterCapTextView internalExoPreviewPosition, @NonNull PlayerSeekbar internalExoProgress, @NonNull AppCompatImageView internalExoRecord, @NonNull AppCompatImageView internalExoSettings, @NonNull ConstraintLayout internalExoSleepWrapper, @NonNull LetterCapTextView internalExoSubtitle, @NonNull TextView internalExoTextConcurrentStream, @NonNull TextView internalExoTextNextUpdateConcurrentStream, @NonNull LetterCapTextView internalExoTitle, @NonNull ConstraintLayout internalExoTop, @NonNull ConstraintLayout internalExoTopAd, @NonNull ConstraintLayout internalExoTopConcurrentStream, @NonNull AppCompatImageView ivNextDoubleckick, @NonNull AppCompatImageView ivPrevDoubleckick, @NonNull LinearLayout llBotomBarAd, @NonNull LinearLayout llBottomIcons, @NonNull LinearLayout llTopBarIcons, @NonNull MediaRouteButton mediaRouteButton, @NonNull MenuView menuView, @NonNull LinearLayout panelBottom, @NonNull AppCompatImageButton playerNext, @NonNull AppCompatImageButton playerPrevious, @NonNull RecyclerView rvBottomPanel, @NonNull OsdView slidingLayout, @NonNull LetterCapTextView titleDragPanelTop, @NonNull AppCompatTextView tvAdFreeSeek, @NonNull AppCompatTextView tvAdText, @NonNull TextView tvDoubleclickNext, @NonNull TextView tvDoubleclickPrev, @NonNull View viewOsdBg, @NonNull View viewOsdNextCircle, @NonNull View viewOsdNextCircleToAnimate, @NonNull View viewOsdNextCircleToAnimate2, @NonNull View viewOsdNextSeconds, @NonNull View viewOsdPrevCircle, @NonNull View viewOsdPrevCircleToAnimate, @NonNull View viewOsdPrevCircleToAnimate2, @NonNull View viewOsdPrevSeconds) {
        // The base class must be set up with the component and root before any field is assigned,
        // because Java requires the super call first and the later view fields depend on that
        // root.
        super(bindingComponent, root, localFieldCount);
        this.btnAdSkip = btnAdSkip;
        this.constraintDoubleclickNext = constraintDoubleclickNext;
        this.constraintDoubleclickPrev = constraintDoubleclickPrev;
        this.dragPanel = dragPanel;
        this.exomediaMainLayout = exomediaMainLayout;
        this.flProgress = flProgress;
        this.frameOsdNextCircle = frameOsdNextCircle;
        this.frameOsdPrevCircle = frameOsdPrevCircle;
        this.internalExoBottom = internalExoBottom;
        this.internalExoBottomAd = internalExoBottomAd;
        this.internalExoCenter = internalExoCenter;
        this.internalExoClose = internalExoClose;
        this.internalExoCloseAd = internalExoCloseAd;
        this.internalExoCloseConcurrentStream = internalExoCloseConcurrentStream;
        this.internalExoConcurrentStreamLayout = internalExoConcurrentStreamLayout;
        this.internalExoDuration = internalExoDuration;
        this.internalExoEpisodeSubtitle = internalExoEpisodeSubtitle;
        this.internalExoExpand = internalExoExpand;
        this.internalExoFlPreview = internalExoFlPreview;
        this.internalExoInfo = internalExoInfo;
        this.internalExoLoading = internalExoLoading;
        this.internalExoMinimizeMaximize = internalExoMinimizeMaximize;
        this.internalExoPip = internalExoPip;
        this.internalExoPlay = internalExoPlay;
        this.internalExoPreview = internalExoPreview;
        this.internalExoPreviewImage = internalExoPreviewImage;
        this.internalExoPreviewPosition = internalExoPreviewPosition;
        this.internalExoProgress = internalExoProgress;
        this.internalExoRecord = internalExoRecord;
        this.internalExoSettings = internalExoSettings;
        this.internalExoSleepWrapper = internalExoSleepWrapper;
        this.internalExoSubtitle = internalExoSubtitle;
        this.internalExoTextConcurrentStream = internalExoTextConcurrentStream;
        this.internalExoTextNextUpdateConcurrentStream = internalExoTextNextUpdateConcurrentStream;
        this.internalExoTitle = internalExoTitle;
        this.internalExoTop = internalExoTop;
        this.internalExoTopAd = internalExoTopAd;
        this.internalExoTopConcurrentStream = internalExoTopConcurrentStream;
        this.ivNextDoubleckick = ivNextDoubleckick;
        this.ivPrevDoubleckick = ivPrevDoubleckick;
        this.llBotomBarAd = llBotomBarAd;
        this.llBottomIcons = llBottomIcons;
        this.llTopBarIcons = llTopBarIcons;
        this.mediaRouteButton = mediaRouteButton;
        this.menuView = menuView;
        this.panelBottom = panelBottom;
        this.playerNext = playerNext;
        this.playerPrevious = playerPrevious;
        this.rvBottomPanel = rvBottomPanel;
        this.slidingLayout = slidingLayout;
        this.titleDragPanelTop = titleDragPanelTop;
        this.tvAdFreeSeek = tvAdFreeSeek;
        this.tvAdText = tvAdText;
        this.tvDoubleclickNext = tvDoubleclickNext;
        this.tvDoubleclickPrev = tvDoubleclickPrev;
        this.viewOsdBg = viewOsdBg;
        this.viewOsdNextCircle = viewOsdNextCircle;
        this.viewOsdNextCircleToAnimate = viewOsdNextCircleToAnimate;
        this.viewOsdNextCircleToAnimate2 = viewOsdNextCircleToAnimate2;
        this.viewOsdNextSeconds = viewOsdNextSeconds;
        this.viewOsdPrevCircle = viewOsdPrevCircle;
        this.viewOsdPrevCircleToAnimate = viewOsdPrevCircleToAnimate;
        this.viewOsdPrevCircleToAnimate2 = viewOsdPrevCircleToAnimate2;
        this.viewOsdPrevSeconds = viewOsdPrevSeconds;
    }

    /**
     * Convenience form that uses the process-wide default component from DataBindingUtil, so
     * callers need not pass one.
     */
    @NonNull
    public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the component-taking overload, which does the actual inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates player_controls with LayoutInflater semantics. When attachToRoot is false, root
     * only supplies layout params for the new root view. When it is true, the inflated tree is
     * added to root. Either way the returned binding wraps the inflated layout, not the parent.
     */
    @Deprecated
    @NonNull
    public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal both inflates the layout and creates the binding for it, so the result
        // already holds every view field.
        return ViewDataBinding.<PlayerControlsBinding>inflateInternal(inflater, R.layout.player_controls, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the layout is not attached anywhere and the caller must add the
     * returned root view itself.
     */
    @NonNull
    public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same default-component choice as the three-argument inflate.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false means the root's layout_* attributes have no parent to
        // build params from, so they are not applied until the caller adds the view to a
        // container.
        return ViewDataBinding.<PlayerControlsBinding>inflateInternal(inflater, R.layout.player_controls, null, false, component);
    }

    /**
     * For a view tree already inflated from player_controls; it does not inflate anything and uses
     * the default component.
     */
    public static PlayerControlsBinding bind(@NonNull View view) {
        // Delegates so that both bind overloads share one code path.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlayerControlsBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind is typed to ViewDataBinding, so the result is cast. The layout id tells
        // the library which binding class to build for the given view.
        return (PlayerControlsBinding)bind(component, view, R.layout.player_controls);
    }
}

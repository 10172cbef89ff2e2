/*
 * Builds the player_controls binding. A static table maps 63 view ids to slots 1 through 63 of a
 * 64-slot array. The public constructor has ViewDataBinding.mapBindings walk the inflated tree and
 * fill those slots, and the private constructor casts each slot and passes it to
 * PlayerControlsBinding's constructor. The layout has no variables or observable fields, so the
 * binding work is only a dirty flag: invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is set.
 */
package tv.melnolia.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;

import tv.melnolia.android.R;
import tv.melnolia.android.view.player.MenuView;
import tv.melnolia.android.view.player.PlayerSeekbar;
import tv.melnolia.android.view.player.osd.OsdView;
import tv.melnolia.common.view.LetterCapTextView;

/**
 * Binds view references only; it evaluates no expressions.
 */
public class PlayerControlsBindingImpl extends PlayerControlsBinding  {

    /**
     * Null because the layout declares no included layouts, so mapBindings has no nested bindings
     * to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to the slot in the bindings array where mapBindings stores that view. The
     * slot numbers are the same indices the private constructor reads. Adding a view means giving
     * it an unused slot and raising the array size passed in the public constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Entries are numbered 1 to 63 with no gaps. Slot 0 is left for the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_osd_bg, 1);
        sViewsWithIds.put(R.id.drag_panel, 2);
        sViewsWithIds.put(R.id.title_drag_panel_top, 3);
        sViewsWithIds.put(R.id.rv_bottom_panel, 4);
        sViewsWithIds.put(R.id.exomedia_main_layout, 5);
        sViewsWithIds.put(R.id.view_osd_prev_seconds, 6);
        sViewsWithIds.put(R.id.view_osd_next_seconds, 7);
        sViewsWithIds.put(R.id.frame_osd_prev_circle, 8);
        sViewsWithIds.put(R.id.view_osd_prev_circle, 9);
        sViewsWithIds.put(R.id.view_osd_prev_circle_to_animate, 10);
        sViewsWithIds.put(R.id.view_osd_prev_circle_to_animate2, 11);
        sViewsWithIds.put(R.id.constraint_doubleclick_prev, 12);
        sViewsWithIds.put(R.id.iv_prev_doubleckick, 13);
        sViewsWithIds.put(R.id.tv_doubleclick_prev, 14);
        sViewsWithIds.put(R.id.frame_osd_next_circle, 15);
        sViewsWithIds.put(R.id.view_osd_next_circle, 16);
        sViewsWithIds.put(R.id.view_osd_next_circle_to_animate, 17);
        sViewsWithIds.put(R.id.view_osd_next_circle_to_animate2, 18);
        sViewsWithIds.put(R.id.constraint_doubleclick_next, 19);
        sViewsWithIds.put(R.id.iv_next_doubleckick, 20);
        sViewsWithIds.put(R.id.tv_doubleclick_next, 21);
        sViewsWithIds.put(R.id.internal_exo_top_ad, 22);
        sViewsWithIds.put(R.id.internal_exo_close_ad, 23);
        sViewsWithIds.put(R.id.internal_exo_top, 24);
        sViewsWithIds.put(R.id.internal_exo_title, 25);
        sViewsWithIds.put(R.id.internal_exo_subtitle, 26);
        sViewsWithIds.put(R.id.internal_exo_episode_subtitle, 27);
        sViewsWithIds.put(R.id.ll_top_bar_icons, 28);
        sViewsWithIds.put(R.id.internal_exo_minimize_maximize, 29);
        sViewsWithIds.put(R.id.internal_exo_close, 30);
        sViewsWithIds.put(R.id.internal_exo_fl_preview, 31);
        sViewsWithIds.put(R.id.internal_exo_preview, 32);
        sViewsWithIds.put(R.id.internal_exo_preview_image, 33);
        sViewsWithIds.put(R.id.internal_exo_preview_position, 34);
        sViewsWithIds.put(R.id.internal_exo_bottom_ad, 35);
        sViewsWithIds.put(R.id.ll_botom_bar_ad, 36);
        sViewsWithIds.put(R.id.tv_ad_text, 37);
        sViewsWithIds.put(R.id.btn_ad_skip, 38);
        sViewsWithIds.put(R.id.internal_exo_bottom, 39);
        sViewsWithIds.put(R.id.tv_ad_free_seek, 40);
        sViewsWithIds.put(R.id.panel_bottom, 41);
        sViewsWithIds.put(R.id.internal_exo_duration, 42);
        sViewsWithIds.put(R.id.ll_bottom_icons, 43);
        sViewsWithIds.put(R.id.media_route_button, 44);
        sViewsWithIds.put(R.id.internal_exo_pip, 45);
        sViewsWithIds.put(R.id.internal_exo_record, 46);
        sViewsWithIds.put(R.id.internal_exo_info, 47);
        sViewsWithIds.put(R.id.internal_exo_settings, 48);
        sViewsWithIds.put(R.id.internal_exo_expand, 49);
        sViewsWithIds.put(R.id.fl_progress, 50);
        sViewsWithIds.put(R.id.internal_exo_progress, 51);
        sViewsWithIds.put(R.id.internal_exo_center, 52);
        sViewsWithIds.put(R.id.player_previous, 53);
        sViewsWithIds.put(R.id.internal_exo_play, 54);
        sViewsWithIds.put(R.id.player_next, 55);
        sViewsWithIds.put(R.id.internal_exo_loading, 56);
        sViewsWithIds.put(R.id.internal_exo_sleep_wrapper, 57);
        sViewsWithIds.put(R.id.menu_view, 58);
        sViewsWithIds.put(R.id.internal_exo_concurrent_stream_layout, 59);
        sViewsWithIds.put(R.id.internal_exo_text_concurrent_stream, 60);
        sViewsWithIds.put(R.id.internal_exo_text_next_update_concurrent_stream, 61);
        sViewsWithIds.put(R.id.internal_exo_top_concurrent_stream, 62);
        sViewsWithIds.put(R.id.internal_exo_close_concurrent_stream, 63);
    }

    /**
     * Entry point used when the binding is created for an inflated or existing view tree.
     */
    public PlayerControlsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 64 is the array size: slot 0 for the root plus the 63 id slots. mapBindings returns the
        // filled array, and the private constructor consumes it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 64, sIncludes, sViewsWithIds));
    }
    /**
     * Each argument is the slot assigned to that view's id, cast to the view's type. For example,
     * R.id.btn_ad_skip maps to 38, so bindings[38] is cast to TextView and becomes btnAdSkip. If a
     * view in the layout has a different class, the cast throws ClassCastException while the
     * binding is being built.
     */
    private PlayerControlsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because the layout has no observable fields to watch. The argument
        // order follows the parent constructor's parameter list, not the slot numbers.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[50]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[52]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[63]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[59]
            , (tv.melnolia.common.view.LetterCapTextView) bindings[42]
            , (tv.melnolia.common.view.LetterCapTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[49]
            , (android.widget.FrameLayout) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[47]
            , (android.widget.ProgressBar) bindings[56]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[45]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[54]
            , (androidx.cardview.widget.CardView) bindings[32]
            , (android.widget.ViewSwitcher) bindings[33]
            , (tv.melnolia.common.view.LetterCapTextView) bindings[34]
            , (tv.melnolia.android.view.player.PlayerSeekbar) bindings[51]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[46]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
            , (tv.melnolia.common.view.LetterCapTextView) bindings[26]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[61]
            , (tv.melnolia.common.view.LetterCapTextView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[62]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[28]
            , (androidx.mediarouter.app.MediaRouteButton) bindings[44]
            , (tv.melnolia.android.view.player.MenuView) bindings[58]
            , (android.widget.LinearLayout) bindings[41]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[55]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[53]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (tv.melnolia.android.view.player.osd.OsdView) bindings[0]
            , (tv.melnolia.common.view.LetterCapTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[6]
            );
        // Clears the plain tag on the root, which the layout used to mark it, so the tag does not
        // stay on the live view.
        this.slidingLayout.setTag(null);
        // Stores this binding on the root view so the view can be mapped back to its binding
        // later.
        setRootTag(root);
        // Marks the binding dirty and requests a first rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    /**
     * Resets the dirty state to a single bit; 0x1 is the only flag this binding uses, since it
     * tracks no variables or fields.
     */
    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only while holding this object's lock, so a rebind
        // running elsewhere sees a consistent value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released, so scheduling the rebind never happens while holding
        // the monitor.
        requestRebind();
    }

    /**
     * Returns true from the time invalidateAll sets the flag until executeBindings clears it. The
     * field starts with every bit set, and the constructor overwrites that with 0x1.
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
     * No variable ids are declared for this layout, so the value is ignored and true is returned
     * for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false for every change, so no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to apply, so a rebind only clears the dirty flag.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Setting the flag to zero ends the pending state, and hasPendingBindings turns false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

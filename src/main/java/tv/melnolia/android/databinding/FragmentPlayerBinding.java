/*
 * Declares the player screen binding. It exposes the small play/pause image, the player view and
 * its constraint container, holds the player view model, and offers static factories. Every
 * inflate overload ends in inflateInternal with the fragment_player layout, and bind casts the
 * binding that ViewDataBinding.bind attaches to an existing view. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package tv.melnolia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import tv.melnolia.android.R;
import tv.melnolia.android.ui.player.PlayerPresenter;

public abstract class FragmentPlayerBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivSmallPlayerPlayPause;
    @NonNull
    public final StyledPlayerView player;
    @NonNull
    public final ConstraintLayout playerConstraint;

    @Bindable
    protected PlayerPresenter.ViewModel mViewModel;

    protected FragmentPlayerBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull AppCompatImageView ivSmallPlayerPlayPause, @NonNull StyledPlayerView player, @NonNull ConstraintLayout playerConstraint) {
        super(bindingComponent, root, localFieldCount);
        this.ivSmallPlayerPlayPause = ivSmallPlayerPlayPause;
        this.player = player;
        this.playerConstraint = playerConstraint;
    }

    public abstract void setViewModel(@Nullable PlayerPresenter.ViewModel viewModel);

    @Nullable
    public PlayerPresenter.ViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPlayerBinding>inflateInternal(inflater, R.layout.fragment_player, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentPlayerBinding>inflateInternal(inflater, R.layout.fragment_player, null, false, component);
    }

    /**
     * Meant for the root view of a fragment_player layout; the binding found for it is cast to
     * this type.
     */
    public static FragmentPlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPlayerBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentPlayerBinding)bind(component, view, R.layout.fragment_player);
    }
}

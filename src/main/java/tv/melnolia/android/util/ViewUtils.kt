/*
 * Orientation, scroll-position and loading-state helpers for views and presenters.
 */
package tv.melnolia.android.util

import android.content.res.Configuration
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Single
import tv.melnolia.android.ui.base.LoadingViewModel

/**
 * Anything other than landscape, including an undefined orientation, counts as portrait.
 */
fun Configuration.isPortrait(): Boolean = orientation != Configuration.ORIENTATION_LANDSCAPE

/**
 * The JVM name keeps this from clashing with the extension above, which compiles to the same
 * static signature.
 */
@JvmName("isPortraitConfiguration")
fun isPortrait(configuration: Configuration): Boolean = configuration.isPortrait()

val Fragment.isPortrait: Boolean
    get() = resources.configuration.isPortrait()

/**
 * Returns NO_POSITION unless the layout manager is a LinearLayoutManager; grid managers extend it
 * and are covered.
 */
fun RecyclerView.findFirstVisibleChildPosition(): Int =
    (layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION

/**
 * Sets loading on subscribe, then loaded or failed.
 */
fun <T> Single<T>.applyViewModel(viewModel: LoadingViewModel): Single<T> =
    doOnSubscribe { viewModel.setLoading() }
        .doOnSuccess { viewModel.setLoaded() }
        .doOnError { viewModel.setLoadingFailed() }

/*
 * Bindable loading state for screens. All three flags start false, and after any setter exactly
 * one is true. setState writes all fields before notifying, so a binding never reads a
 * half-updated combination.
 */
package tv.melnolia.android.ui.base

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import tv.melnolia.android.BR

abstract class LoadingViewModel : BaseObservable() {

    @get:Bindable
    var loading = false
        private set

    @get:Bindable
    var loaded = false
        private set

    @get:Bindable
    var loadingFailed = false
        private set

    fun setLoading() = setState(loading = true, loaded = false, failed = false)

    fun setLoaded() = setState(loading = false, loaded = true, failed = false)

    fun setLoadingFailed() = setState(loading = false, loaded = false, failed = true)

    private fun setState(loading: Boolean, loaded: Boolean, failed: Boolean) {
        this.loading = loading
        this.loaded = loaded
        loadingFailed = failed
        notifyPropertyChanged(BR.loading)
        notifyPropertyChanged(BR.loaded)
        notifyPropertyChanged(BR.loadingFailed)
    }
}

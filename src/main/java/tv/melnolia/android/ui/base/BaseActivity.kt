/*
 * Base activity that builds the data-binding layout, binds the presenter and its view model, and
 * keeps the presenter across configuration changes. The presenter is handed to the new instance
 * through the retained non-configuration object. It is destroyed only when the activity is not
 * being recreated.
 */
package tv.melnolia.android.ui.base

import android.app.PictureInPictureParams
import android.os.Build
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import tv.melnolia.android.BR
import tv.melnolia.common.util.isPipAvailable

abstract class BaseActivity<P : BasePresenter<*, *, *>, B : ViewDataBinding> : AppCompatActivity() {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    val presenter: P by lazy {
        // Reuses the presenter retained by the previous instance after a configuration change.
        // Otherwise it builds one from the class's @RequiresPresenter.
        lastCustomNonConfigurationInstance as P? ?: BasePresenter.createFor<P>(javaClass, null)
    }

    lateinit var binding: B
        private set

    @LayoutRes
    abstract fun onCreateLayout(): Int

    abstract fun B.initialize()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, onCreateLayout())
        binding.setVariable(BR.presenter, presenter)
        binding.setVariable(BR.viewModel, presenter.viewModel)
        binding.lifecycleOwner = this
        binding.initialize()
        // takeView comes last, so queued view actions run against a fully bound layout.
        presenter.takeView(this)
    }

    @Deprecated("Deprecated in ComponentActivity")
    override fun onRetainCustomNonConfigurationInstance(): Any = presenter

    override fun onDestroy() {
        presenter.dropView()
        // Destroying here during a configuration change would clear the subscriptions of a
        // presenter the next instance is about to reuse.
        if (!isChangingConfigurations) presenter.destroy()
        super.onDestroy()
    }

    fun goToPipMode() {
        if (isPipAvailable() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            enterPictureInPictureMode(PictureInPictureParams.Builder().build())
        }
    }
}

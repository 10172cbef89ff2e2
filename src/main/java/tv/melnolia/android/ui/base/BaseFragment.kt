/*
 * Base fragment that inflates the binding, binds the presenter and view model, and attaches the
 * presenter's view between onViewCreated and onDestroyView. Unlike BaseActivity, it retains no
 * presenter, so every fragment instance builds its own from @RequiresPresenter.
 */
package tv.melnolia.android.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import tv.melnolia.android.BR

abstract class BaseFragment<P : BasePresenter<*, *, *>, B : ViewDataBinding> : Fragment() {

    abstract val FIREBASE_SCREEN_NAME: String?

    val presenter: P by lazy { BasePresenter.createFor<P>(javaClass, null) }

    lateinit var binding: B
        private set

    val baseActivity: BaseActivity<*, *>
        get() = requireActivity() as BaseActivity<*, *>

    @LayoutRes
    abstract fun onCreateLayout(): Int

    abstract fun B.initialize()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Passes the host activity's presenter as the parent. A host that is not a BaseActivity
        // gives null, which setParentPresenter ignores.
        presenter.setParentPresenter((activity as? BaseActivity<*, *>)?.presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, onCreateLayout(), container, false)
        binding.setVariable(BR.presenter, presenter)
        binding.setVariable(BR.viewModel, presenter.viewModel)
        // Uses the view's lifecycle, so bindings stop observing when the view is destroyed while
        // the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.initialize()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view attaches only once binding and inflation are complete, and any queued view
        // actions run then.
        presenter.takeView(this)
    }

    override fun onDestroyView() {
        // After this, withView calls are queued until the next onViewCreated.
        presenter.dropView()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Subscriptions are kept while the activity is changing configuration and cleared
        // otherwise.
        if (activity?.isChangingConfigurations != true) presenter.destroy()
        super.onDestroy()
    }
}

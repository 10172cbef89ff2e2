/*
 * Shows search results in a list by feeding the presenter's item flow into a generic adapter,
 * which takes each row's layout from the presenter's binder.
 */
package tv.melnolia.android.ui.search

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import nucleus5.factory.RequiresPresenter
import tv.melnolia.android.R
import tv.melnolia.android.databinding.FragmentSearchBinding
import tv.melnolia.android.ui.base.BaseFragment
import tv.melnolia.common.adapter.GenericAdapter
import tv.melnolia.common.util.binder

@RequiresPresenter(SearchPresenter::class)
class SearchFragment : BaseFragment<SearchPresenter, FragmentSearchBinding>() {

    override val FIREBASE_SCREEN_NAME = "search"

    override fun onCreateLayout(): Int = R.layout.fragment_search

    override fun FragmentSearchBinding.initialize() {
        val adapter = GenericAdapter(viewLifecycleOwner, presenter.binder())
        searchList.adapter = adapter
        // Collection runs in the view lifecycle's scope, so it stops with the view, and each new
        // view starts its own collector in initialize().
        viewLifecycleOwner.lifecycleScope.launch {
            presenter.viewModel.items.collect { adapter.submitList(it) }
        }
    }
}

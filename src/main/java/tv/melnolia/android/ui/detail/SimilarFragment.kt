/*
 * Shows programmes similar to a broadcast or show in a RecyclerView. Its GenericAdapter takes the
 * list the SimilarPresenter already holds and any list it publishes later.
 */
package tv.melnolia.android.ui.detail

import nucleus5.factory.RequiresPresenter
import tv.melnolia.android.R
import tv.melnolia.android.databinding.FragmentSimilarBinding
import tv.melnolia.android.ui.base.BaseFragment
import tv.melnolia.common.adapter.GenericAdapter
import tv.melnolia.common.util.binder

@RequiresPresenter(SimilarPresenter::class)
class SimilarFragment : BaseFragment<SimilarPresenter, FragmentSimilarBinding>() {

    override val FIREBASE_SCREEN_NAME = "similar"

    override fun onCreateLayout() = R.layout.fragment_similar

    override fun FragmentSimilarBinding.initialize() {
        similarList.adapter = GenericAdapter(viewLifecycleOwner, presenter.binder())
        // Re-shows items that were loaded before this view existed, for example after the view is
        // recreated.
        showItems(presenter.items)
    }

    fun update(broadcastId: Long = -1L, showId: Long = -1L) = presenter.update(broadcastId, showId)

    fun showItems(items: List<DetailListItem>) {
        (binding.similarList.adapter as GenericAdapter).submitList(items)
    }
}

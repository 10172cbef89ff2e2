/*
 * Shows the episodes of one broadcast or show in a RecyclerView backed by a GenericAdapter, which
 * is fed whatever list the EpisodesPresenter holds now or publishes after a load.
 */
package tv.melnolia.android.ui.detail

import nucleus5.factory.RequiresPresenter
import tv.melnolia.android.R
import tv.melnolia.android.databinding.FragmentEpisodesBinding
import tv.melnolia.android.ui.base.BaseFragment
import tv.melnolia.common.adapter.GenericAdapter
import tv.melnolia.common.util.binder

@RequiresPresenter(EpisodesPresenter::class)
class EpisodesFragment : BaseFragment<EpisodesPresenter, FragmentEpisodesBinding>() {

    override val FIREBASE_SCREEN_NAME = "episodes"

    override fun onCreateLayout() = R.layout.fragment_episodes

    override fun FragmentEpisodesBinding.initialize() {
        episodesList.adapter = GenericAdapter(viewLifecycleOwner, presenter.binder())
        // The presenter may already hold items from an earlier load, so a recreated view shows
        // them at once instead of waiting for the next update.
        showItems(presenter.items)
    }

    /**
     * HomeActivity passes only one of the two ids, and the other keeps its -1 default.
     */
    fun update(broadcastId: Long = -1L, showId: Long = -1L) = presenter.update(broadcastId, showId)

    fun showItems(items: List<DetailListItem>) {
        (binding.episodesList.adapter as GenericAdapter).submitList(items)
    }
}

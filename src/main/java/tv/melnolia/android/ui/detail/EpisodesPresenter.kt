/*
 * Loads the episodes of a broadcast or show from DetailRepository and wraps each Epg in a
 * DetailListItem with a layout chosen per row. The finished list is pushed to the attached
 * EpisodesFragment, and clicks go back to the coordinator as detail navigation.
 */
package tv.melnolia.android.ui.detail

import javax.inject.Inject
import tv.melnolia.android.R
import tv.melnolia.android.ui.base.BasePresenter
import tv.melnolia.android.ui.base.LoadingViewModel
import tv.melnolia.android.ui.home.SyncedCoordinator
import tv.melnolia.common.data.repository.DetailRepository
import tv.melnolia.common.model.rxbus.ToolbarTitle
import tv.melnolia.common.util.Config
import tv.melnolia.common.util.subscribeSafe

class EpisodesPresenter : BasePresenter<EpisodesFragment, SyncedCoordinator, EpisodesPresenter.ViewModel>() {

    @Inject
    lateinit var config: Config

    @Inject
    lateinit var detailRepository: DetailRepository

    var items: List<DetailListItem> = emptyList()
        private set

    class ViewModel : LoadingViewModel()

    override fun onCreateViewModel() = ViewModel()

    override fun loadTitle() {
        rxBus.post(ToolbarTitle(context.getString(R.string.detail_episodes_title)))
    }

    fun update(broadcastId: Long, showId: Long) {
        // The list is cleared first, so a view initialized during the load starts empty rather
        // than showing the previous result.
        items = emptyList()
        viewModel.setLoading()
        // The broadcast being viewed is left out of its own list: with broadcastId 42, the entry
        // with id 42 is filtered away. When only showId is given, broadcastId is -1.
        attach(detailRepository.getEpisodes(broadcastId, showId).subscribeSafe({ viewModel.setLoadingFailed() }) { epgs ->
            items = epgs.filter { it.id != broadcastId }.map {
                // An Epg with an episode always gets item_series, even on a tablet; only rows
                // without one choose between the tablet and phone layouts.
                DetailListItem(it, when {
                    it.episode != null -> R.layout.item_series
                    config.isTablet -> R.layout.item_episode_tablet
                    else -> R.layout.item_episode
                })
            }
            viewModel.setLoaded()
            withView { showItems(items) }
        })
    }

    fun onItemClicked(item: DetailListItem?) {
        item?.let { parent?.navigateToDetail(it.epg, true) }
    }
}

/*
 * Fetches similar programmes for a broadcast or show from DetailRepository and shows each one with
 * the same search-style row layout. The list is kept in items so that a new view can pick it up,
 * and clicks open the detail screen through the coordinator.
 */
package tv.melnolia.android.ui.detail

import javax.inject.Inject
import tv.melnolia.android.R
import tv.melnolia.android.ui.base.BasePresenter
import tv.melnolia.android.ui.base.LoadingViewModel
import tv.melnolia.android.ui.home.SyncedCoordinator
import tv.melnolia.common.data.repository.DetailRepository
import tv.melnolia.common.model.rxbus.ToolbarTitle
import tv.melnolia.common.util.subscribeSafe

class SimilarPresenter : BasePresenter<SimilarFragment, SyncedCoordinator, SimilarPresenter.ViewModel>() {

    @Inject
    lateinit var detailRepository: DetailRepository

    var items: List<DetailListItem> = emptyList()
        private set

    class ViewModel : LoadingViewModel()

    override fun onCreateViewModel() = ViewModel()

    override fun loadTitle() {
        rxBus.post(ToolbarTitle(context.getString(R.string.detail_similar_title)))
    }

    fun update(broadcastId: Long, showId: Long) {
        // The old result is dropped before loading, so a newly built view never shows programmes
        // that belong to an earlier id.
        items = emptyList()
        viewModel.setLoading()
        // The first lambda handles failure and marks the view model failed; the second replaces
        // items, then tells the view.
        attach(detailRepository.getSimilar(broadcastId, showId).subscribeSafe({ viewModel.setLoadingFailed() }) { epgs ->
            items = epgs.map { DetailListItem(it, R.layout.item_search_similar) }
            viewModel.setLoaded()
            withView { showItems(items) }
        })
    }

    fun onItemClicked(item: DetailListItem?) {
        item?.let { parent?.navigateToDetail(it.epg, true) }
    }
}

/*
 * Builds the day's guide: it loads a channel-to-broadcasts map from EpgRepository when created and
 * again after every successful sync. The map goes into a StateFlow that EpgFragment collects, and
 * clicks on a broadcast become detail navigation.
 */
package tv.melnolia.android.ui.epg

import android.os.Bundle
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import tv.melnolia.android.R
import tv.melnolia.android.ui.base.BasePresenter
import tv.melnolia.android.ui.base.LoadingViewModel
import tv.melnolia.android.ui.home.SyncedCoordinator
import tv.melnolia.common.data.repository.epg.EpgRepository
import tv.melnolia.common.model.entity.Channel
import tv.melnolia.common.model.entity.DateEPG
import tv.melnolia.common.model.entity.Epg
import tv.melnolia.common.model.rxbus.SyncFinishedEvent
import tv.melnolia.common.model.rxbus.ToolbarTitle
import tv.melnolia.common.model.synchronization.Synchronization
import tv.melnolia.common.util.subscribeSafe

/** Today's programme guide: every TV channel in order with its broadcasts of the day. */
class EpgPresenter : BasePresenter<EpgFragment, SyncedCoordinator, EpgPresenter.ViewModel>() {

    @Inject
    lateinit var epgRepository: EpgRepository

    override fun onCreateViewModel() = ViewModel()

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        // Only a successful sync triggers a reload; other sync results leave the current map in
        // place.
        attach(rxBus.register<SyncFinishedEvent>().subscribeSafe {
            if (it.type == Synchronization.RET_SYNC_SUCCESS) load()
        })
        load()
    }

    private fun load() {
        viewModel.setLoading()
        // The current time selects the day, so a reload after midnight fetches the new day. On
        // failure, the previous map stays in data and only the loading state changes.
        attach(epgRepository.getEpgsForDay(System.currentTimeMillis()).subscribeSafe({ viewModel.setLoadingFailed() }) {
            viewModel.data.value = it
            viewModel.setLoaded()
        })
    }

    fun onEpgClicked(epg: Epg?) {
        epg ?: return
        parent?.navigateToDetail(epg, false)
    }

    /**
     * Formats a broadcast as "start - end" using the time part of each DateEPG, and gives an empty
     * string for a null Epg.
     */
    fun timeSpan(epg: Epg?): String =
        epg?.let { "${DateEPG(it.startMillis).time} - ${DateEPG(it.endMillis).time}" }.orEmpty()

    override fun loadTitle() {
        rxBus.post(ToolbarTitle(context.getString(R.string.nav_epg)))
    }

    inner class ViewModel : LoadingViewModel() {
        /**
         * Starts as an empty map, so the adapter has something to show before the first load
         * finishes.
         */
        val data = MutableStateFlow<Map<Channel, List<Epg>>>(emptyMap())
    }
}

/*
 * Loads all recordings and all series recordings together, caches both lists, and rebuilds the two
 * displayed lists from that cache whenever the search query changes. Loads happen at creation, on
 * an update event for either kind, and after a sync that reports changes to either kind. Tab
 * clicks flip recordedSelected and broadcast the choice. Item clicks go to the parent coordinator,
 * either to play a recording or to open a show's detail.
 */
package tv.melnolia.android.ui.recording

import android.os.Bundle
import androidx.databinding.ObservableField
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import me.tatarka.bindingcollectionadapter2.OnItemBind
import tv.melnolia.android.R
import tv.melnolia.android.ui.base.BasePresenter
import tv.melnolia.android.ui.base.LoadingViewModel
import tv.melnolia.android.ui.home.SyncedCoordinator
import tv.melnolia.android.util.MutableDiffObservableList
import tv.melnolia.android.util.PeriodicRecordingRVItem
import tv.melnolia.android.util.RecordingRVItem
import tv.melnolia.android.view.base.search.SearchViewPresenterInterface
import tv.melnolia.common.data.repository.PeriodicRecordRepository
import tv.melnolia.common.data.repository.RecordedRepository
import tv.melnolia.common.model.entity.PeriodicRecord
import tv.melnolia.common.model.entity.Recorded
import tv.melnolia.common.model.rxbus.PeriodicRecordsUpdateEvent
import tv.melnolia.common.model.rxbus.RecordedSelectedRecordedEvent
import tv.melnolia.common.model.rxbus.RecordedUpdateEvent
import tv.melnolia.common.model.rxbus.SyncFinishedEvent
import tv.melnolia.common.model.rxbus.ToolbarTitle
import tv.melnolia.common.util.Config
import tv.melnolia.common.util.addOnPropertyChangedCallback
import tv.melnolia.common.util.subscribeSafe

/** Phone recordings: the Recorded and Shows (series recordings) tabs, both filtered by the search field. */
class RecordingPresenter : BasePresenter<RecordingFragment, SyncedCoordinator, RecordingPresenter.ViewModel>(),
    SearchViewPresenterInterface {

    @Inject
    lateinit var config: Config

    @Inject
    lateinit var recordedRepository: RecordedRepository

    @Inject
    lateinit var periodicRecordRepository: PeriodicRecordRepository

    override val query = ObservableField("")

    /**
     * These hold the unfiltered results of the last successful load, so typing filters them
     * without calling the repositories.
     */
    private var recorded = emptyList<Recorded>()
    private var periodic = emptyList<PeriodicRecord>()

    override fun onCreateViewModel() = ViewModel()

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        // A query change only re-filters the cache.
        query.addOnPropertyChangedCallback { show() }
        attach(rxBus.register<RecordedUpdateEvent>().subscribeSafe { load() })
        attach(rxBus.register<PeriodicRecordsUpdateEvent>().subscribeSafe { load() })
        attach(rxBus.register<SyncFinishedEvent>().subscribeSafe {
            // A sync that changed neither kind causes no reload.
            if (it.hasRecordedChanged || it.hasPeriodicRecordingsChanged) load()
        })
        load()
    }

    private fun load() {
        viewModel.setLoading()
        // zip waits for both lists. If either request fails, the load fails and the cached lists
        // keep their previous contents.
        attach(Single.zip(
            recordedRepository.getAllRecords(),
            periodicRecordRepository.getAllPeriodicRecordShows(),
            BiFunction { r: List<Recorded>, p: List<PeriodicRecord> -> r to p }
        ).subscribeSafe({ viewModel.setLoadingFailed() }) { (r, p) ->
            recorded = r
            periodic = p
            show()
            viewModel.setLoaded()
        })
    }

    private fun show() {
        // Matching is a trimmed, case-insensitive substring test, so "  news " matches "Evening
        // News" and an empty query keeps everything.
        val text = query.get().orEmpty().trim()
        viewModel.items.update(recorded.filter { it.title.contains(text, true) }.map(::RecordingRVItem))
        // A null show name counts as empty, so it matches only an empty query.
        viewModel.periodicItems.update(periodic.filter { it.name.orEmpty().contains(text, true) }.map(::PeriodicRecordingRVItem))
    }

    fun recordedClicked() {
        viewModel.recordedSelected.set(true)
        rxBus.post(RecordedSelectedRecordedEvent(true))
    }

    fun periodicClicked() {
        viewModel.recordedSelected.set(false)
        rxBus.post(RecordedSelectedRecordedEvent(false))
    }

    fun onRecordedItemClicked(recorded: Recorded?) {
        // A null recording is ignored.
        recorded?.let { parent?.openPlayer(it) }
    }

    fun onPeriodicItemClicked(record: PeriodicRecord?) {
        record?.let { parent?.navigateToDetailByShowId(it.showId) }
    }

    override fun onClearClick() {
        // Setting the query fires its callback, so the lists are rebuilt.
        query.set("")
    }

    override fun loadTitle() {
        rxBus.post(ToolbarTitle(context.getString(R.string.nav_recordings)))
    }

    /**
     * The class is inner so that the item bindings can pass this presenter to each row.
     */
    inner class ViewModel : LoadingViewModel() {
        /**
         * A value of true means the Recorded tab is selected.
         */
        val recordedSelected = ObservableField(true)
        val items = MutableDiffObservableList<RecordingRVItem>()
        val periodicItems = MutableDiffObservableList<PeriodicRecordingRVItem>()
        val itemBinding = OnItemBind<RecordingRVItem> { itemBinding, _, item ->
            item.bindWithPresenter(itemBinding, this@RecordingPresenter)
        }
        val periodicItemBinding = OnItemBind<PeriodicRecordingRVItem> { itemBinding, _, item ->
            item.bindWithPresenter(itemBinding, this@RecordingPresenter)
        }
    }
}

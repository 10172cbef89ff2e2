/*
 * Loads all recordings and all series recordings in one combined request, keeps them as the
 * unfiltered source, and derives the filtered rows and usage figures from that cache. A reload
 * runs at creation and whenever the bus reports changed recordings, changed series, or a sync that
 * touched either. Query edits only re-filter the cache and never reach the repositories. Taps on
 * either row go to the parent coordinator, which opens the player or a detail screen.
 */
package tv.melnolia.android.ui.recording.tablet

import android.os.Bundle
import androidx.databinding.ObservableField
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.roundToLong
import kotlinx.coroutines.flow.MutableStateFlow
import tv.melnolia.android.R
import tv.melnolia.android.ui.base.BasePresenter
import tv.melnolia.android.ui.base.LoadingViewModel
import tv.melnolia.android.ui.home.SyncedCoordinator
import tv.melnolia.android.view.base.search.SearchViewPresenterInterface
import tv.melnolia.common.data.repository.PeriodicRecordRepository
import tv.melnolia.common.data.repository.RecordedRepository
import tv.melnolia.common.model.entity.PeriodicRecord
import tv.melnolia.common.model.entity.Recorded
import tv.melnolia.common.model.rxbus.PeriodicRecordsUpdateEvent
import tv.melnolia.common.model.rxbus.RecordedUpdateEvent
import tv.melnolia.common.model.rxbus.SyncFinishedEvent
import tv.melnolia.common.model.rxbus.ToolbarTitle
import tv.melnolia.common.util.Config
import tv.melnolia.common.util.addOnPropertyChangedCallback
import tv.melnolia.common.util.subscribeSafe

/** Tablet recordings: capacity figures, the recordings row and the series row, filtered by the search field. */
class RecordingTabletPresenter :
    BasePresenter<RecordingTabletFragment, SyncedCoordinator, RecordingTabletPresenter.ViewModel>(),
    SearchViewPresenterInterface {

    /**
     * Source of the total capacity in minutes, read by show() and by the view model's
     * availableHours.
     */
    @Inject
    lateinit var config: Config

    @Inject
    lateinit var recordedRepository: RecordedRepository

    @Inject
    lateinit var periodicRecordRepository: PeriodicRecordRepository

    override val query = ObservableField("")

    /**
     * Unfiltered results of the last successful load. Only update()'s success branch replaces
     * them, so a failed load leaves the previous rows and figures in place.
     */
    private var recorded = emptyList<Recorded>()
    private var periodic = emptyList<PeriodicRecord>()

    override fun onCreateViewModel() = ViewModel()

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        // Every query edit re-runs show() on the cached lists, without a reload.
        query.addOnPropertyChangedCallback { show() }
        attach(rxBus.register<RecordedUpdateEvent>().subscribeSafe { update() })
        attach(rxBus.register<PeriodicRecordsUpdateEvent>().subscribeSafe { update() })
        attach(rxBus.register<SyncFinishedEvent>().subscribeSafe {
            // A sync that changed neither recordings nor series is ignored, so no needless reload
            // or loading state follows.
            if (it.hasRecordedChanged || it.hasPeriodicRecordingsChanged) update()
        })
        // Initial load; until it succeeds the rows stay empty and the figures zero.
        update()
    }

    fun update() {
        viewModel.setLoading()
        // zip succeeds only when both repository calls succeed; if either fails, only the failure
        // state is set. Each call attaches its own subscription without cancelling earlier ones,
        // so overlapping loads write their results in completion order.
        attach(Single.zip(
            recordedRepository.getAllRecords(),
            periodicRecordRepository.getAllPeriodicRecordShows(),
            BiFunction { r: List<Recorded>, p: List<PeriodicRecord> -> r to p }
        ).subscribeSafe({ viewModel.setLoadingFailed() }) { (r, p) ->
            recorded = r
            periodic = p
            // Filtering runs before the loaded state is set, so the view leaves loading with the
            // rows already filled.
            show()
            viewModel.setLoaded()
        })
    }

    private fun show() {
        // Matching is by substring, case-insensitive and after trimming, so " news " finds
        // "Evening News".
        val text = query.get().orEmpty().trim()
        viewModel.recordedList.value = recorded.filter { it.title.contains(text, true) }
        // A series with a null name counts as having no text, so any non-blank query drops it.
        viewModel.periodicRecordList.value = periodic.filter { it.name.orEmpty().contains(text, true) }
        // Usage counts every recording, not only those matching the query, so the capacity figures
        // don't change while typing.
        val usedMillis = recorded.sumOf { it.lengthMillis }
        // With 5,400,000 ms used (90 minutes) and 600 total minutes, the percentage below is 90 *
        // 100 / 600 = 15. A total of zero or less yields 0 instead of a division.
        val totalMinutes = config.pvrTotalMinutes
        viewModel.usedHours.value = TimeUnit.MILLISECONDS.toHours(usedMillis)
        // Hours and leftover minutes are split from the same total: 5,400,000 ms gives 1 hour with
        // 1,800,000 ms left over, shown as 30 minutes.
        viewModel.usedMinutes.value = TimeUnit.MILLISECONDS.toMinutes(usedMillis % TimeUnit.HOURS.toMillis(1))
        // The used share of the capacity in percent; it passes 100 when the recordings exceed it.
        viewModel.remainingCapacityPerc.value =
            if (totalMinutes > 0) (TimeUnit.MILLISECONDS.toMinutes(usedMillis) * 100f / totalMinutes).roundToLong() else 0
    }

    /**
     * A plain tap plays the recording; the long tap below opens its detail instead.
     */
    fun onRecordedClick(item: Recorded) {
        parent?.openPlayer(item)
    }

    fun onRecordedLongClick(item: Recorded) {
        parent?.navigateToDetail(item)
    }

    /**
     * A tap and a long tap on a series both open the detail of its show.
     */
    fun onPeriodicRecordClick(item: PeriodicRecord) {
        parent?.navigateToDetailByShowId(item.showId)
    }

    fun onPeriodicRecordLongClick(item: PeriodicRecord) {
        parent?.navigateToDetailByShowId(item.showId)
    }

    /**
     * Clearing fires the query callback, so the full lists reappear at once.
     */
    override fun onClearClick() {
        query.set("")
    }

    override fun loadTitle() {
        rxBus.post(ToolbarTitle(context.getString(R.string.nav_recordings)))
    }

    /**
     * Inner so that availableHours reads the presenter's injected config at each read.
     */
    inner class ViewModel : LoadingViewModel() {
        val recordedList = MutableStateFlow(emptyList<Recorded>())
        val periodicRecordList = MutableStateFlow(emptyList<PeriodicRecord>())
        val remainingCapacityPerc = MutableStateFlow(0L)
        val usedHours = MutableStateFlow(0L)
        val usedMinutes = MutableStateFlow(0L)
        /**
         * Whole hours only, truncated: 150 total minutes gives 2.
         */
        val availableHours: Long get() = TimeUnit.MINUTES.toHours(config.pvrTotalMinutes)
    }
}

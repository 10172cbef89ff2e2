/*
 * Drives the detail screen. load fetches a broadcast or show, stateOf builds a DetailState from
 * the channel, favorite, recorded and periodic-record repositories, and both the state and the
 * display attributes go into the view model. Bus events for recordings, favorites and periodic
 * records rebuild only the state for the current Epg. Button handlers call repositories or ask the
 * parent SyncedCoordinator to open the player or navigate, and do nothing without a parent.
 */
package tv.melnolia.android.ui.detail

import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import tv.melnolia.android.R
import tv.melnolia.android.presentation.model.DetailDisplayAttributes
import tv.melnolia.android.presentation.model.DetailState
import tv.melnolia.android.ui.base.BasePresenter
import tv.melnolia.android.ui.base.LoadingViewModel
import tv.melnolia.android.ui.home.SyncedCoordinator
import tv.melnolia.android.util.isPortrait
import tv.melnolia.common.data.repository.ChannelRepository
import tv.melnolia.common.data.repository.DetailRepository
import tv.melnolia.common.data.repository.FavoritesRepository
import tv.melnolia.common.data.repository.PeriodicRecordRepository
import tv.melnolia.common.data.repository.RecordedRepository
import tv.melnolia.common.model.entity.Epg
import tv.melnolia.common.model.entity.EpgCameFromWithList.CAME_FROM_TYPE
import tv.melnolia.common.model.entity.Recorded
import tv.melnolia.common.model.entity.Tag
import tv.melnolia.common.model.rxbus.FavoriteUpdateEvent
import tv.melnolia.common.model.rxbus.NewConfiguration
import tv.melnolia.common.model.rxbus.PeriodicRecordsUpdateEvent
import tv.melnolia.common.model.rxbus.RecordedUpdateEvent
import tv.melnolia.common.model.rxbus.ToolbarTitle
import tv.melnolia.common.util.Config
import tv.melnolia.common.util.subscribeSafe

class DetailPresenter : BasePresenter<DetailFragment, SyncedCoordinator, DetailPresenter.ViewModel>() {

    @Inject
    lateinit var config: Config

    @Inject
    lateinit var detailRepository: DetailRepository

    @Inject
    lateinit var recordedRepository: RecordedRepository

    @Inject
    lateinit var favoritesRepository: FavoritesRepository

    @Inject
    lateinit var channelRepository: ChannelRepository

    @Inject
    lateinit var periodicRecordRepository: PeriodicRecordRepository

    val isPortrait = ObservableBoolean(true)
    private val notPlaying = ObservableBoolean(false)
    /**
     * Follows the parent's player visibility. Without a parent it returns notPlaying, which this
     * class never sets, so it stays false.
     */
    val isPlaying: ObservableBoolean get() = parent?.isPlayerVisible ?: notPlaying

    /**
     * Becomes CAME_FROM_ARCHIVE when the last load was not general, and is passed to the player.
     */
    private var cameFrom = CAME_FROM_TYPE.CAME_FROM_UNSPECIFIED
    /**
     * Set only by showRecorded after load has cleared it. Play-from-beginning then opens the
     * recording instead of the Epg.
     */
    private var recorded: Recorded? = null
    /**
     * Null until a load succeeds, and null again while a new load runs.
     */
    private val state: DetailState? get() = viewModel.detailState.get()

    class ViewModel : LoadingViewModel() {
        val detailState = ObservableField<DetailState>()
        val detailDisplayAttributes = ObservableField<DetailDisplayAttributes>()
        val buttonsWeightSum = ObservableInt(0)
    }

    override fun onCreateViewModel() = ViewModel()

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        // Reads the orientation once at creation; the NewConfiguration subscription keeps it
        // current afterwards.
        isPortrait.set(context.resources.configuration.isPortrait())
        attach(rxBus.register(NewConfiguration::class).subscribeSafe(onNext = { isPortrait.set(it.config.isPortrait()) }))
        attach(rxBus.register(RecordedUpdateEvent::class).subscribeSafe(onNext = { refreshState() }))
        attach(rxBus.register(FavoriteUpdateEvent::class).subscribeSafe(onNext = { refreshState() }))
        // Only events for the show currently displayed count. An error shows a toast through
        // withView; any other event rebuilds the state.
        attach(rxBus.register(PeriodicRecordsUpdateEvent::class).subscribeSafe(onNext = { event ->
            if (event.showId != state?.epg?.id_show) return@subscribeSafe
            if (event.isError) withView { showMessage(event.message) } else refreshState()
        }))
    }

    override fun loadTitle() {
        // Posts an empty title while nothing is loaded.
        rxBus.post(ToolbarTitle(viewModel.detailDisplayAttributes.get()?.title ?: ""))
    }

    fun showEpg(epg: Epg, isGeneral: Boolean) {
        // If the detail request fails, the Epg passed in is shown as it is.
        load(detailRepository.getDetail(epg.id).onErrorReturnItem(epg), isGeneral)
    }

    fun showRecorded(recorded: Recorded) {
        // Order matters here. showEpg runs load, which resets recorded, so recorded has to be set
        // afterwards.
        showEpg(recorded.toEpg(), false)
        this.recorded = recorded
    }

    fun showBroadcast(broadcastId: Long, isGeneral: Boolean) {
        load(detailRepository.getDetail(broadcastId), isGeneral)
    }

    fun showShow(showId: Long) {
        // A detail loaded by show id is always treated as general, so cameFrom stays unspecified.
        load(detailRepository.getDetail(showId = showId), true)
    }

    private fun load(source: Single<Epg>, isGeneral: Boolean) {
        cameFrom = if (isGeneral) CAME_FROM_TYPE.CAME_FROM_UNSPECIFIED else CAME_FROM_TYPE.CAME_FROM_ARCHIVE
        recorded = null
        // Clears the previous broadcast and marks loading before the request, so old content and
        // buttons do not linger.
        viewModel.detailDisplayAttributes.set(null)
        viewModel.detailState.set(null)
        viewModel.setLoading()
        // A failure only marks the load as failed. On success the attributes, state and loaded
        // flag are set, then the toolbar title.
        attach(source.flatMap { stateOf(it) }.subscribeSafe({ viewModel.setLoadingFailed() }) {
            viewModel.detailDisplayAttributes.set(DetailDisplayAttributes(it.epg, context.resources))
            setState(it)
            viewModel.setLoaded()
            loadTitle()
        })
    }

    private fun stateOf(epg: Epg): Single<DetailState> = Single.fromCallable {
        (epg.channel ?: channelRepository.getMaybeChannelById(epg.channelId).blockingGet())?.let { epg.pairWithChannel(it) }
        val showId = epg.id_show
        // With no show id there are no periodic records and no favorite.
        val periodic = showId?.let { periodicRecordRepository.getAllPeriodicRecordsByShowId(it) }.orEmpty()
        DetailState(
            epg,
            isFavorite = showId != null && favoritesRepository.isFavorite(showId).blockingGet(),
            isRecorded = recordedRepository.isRecorded(epg.id).blockingGet(),
            isPeriodicRecord = periodic.any { it.channelId == epg.channelId },
            hasEpisodesOnMoreChannels = periodic.any { it.channelId != epg.channelId }
        )
    }

    private fun refreshState() {
        val epg = state?.epg ?: return
        // Rebuilds from the same Epg, so only the flags change while the attributes and loading
        // state stay as they are.
        attach(stateOf(epg).subscribeSafe { setState(it) })
    }

    private fun setState(state: DetailState) {
        viewModel.detailState.set(state)
        // Keeps the layout's weight sum equal to the number of buttons shown.
        viewModel.buttonsWeightSum.set(state.buttonsCount)
    }

    private fun act(action: Completable) {
        // Successes do nothing here. A failure shows the detail_action_error toast once a view is
        // attached.
        attach(action.subscribeSafe({ withView { showMessage(getString(R.string.detail_action_error)) } }))
    }

    fun onActionPlayClick() {
        // Does nothing before a state is loaded or without a parent.
        state?.let { parent?.openPlayer(it.epg, cameFrom) }
    }

    fun onActionPlayFromBeginningClick() {
        val recorded = recorded
        // A recorded item opens as a recording. Otherwise the current Epg opens with cameFrom and
        // true.
        if (recorded != null) parent?.openPlayer(recorded) else state?.let { parent?.openPlayer(it.epg, cameFrom, true) }
    }

    fun onActionRecordClick() {
        val state = state ?: return
        // Toggles recording: a recorded broadcast stops, any other starts recording, and record's
        // result is dropped by ignoreElement.
        act(if (state.isRecorded) recordedRepository.stopRecord(state.epg) else recordedRepository.record(state.epg).ignoreElement())
    }

    fun onFavoriteClick() {
        val state = state ?: return
        val showId = state.epg.id_show ?: return
        // Needs a show id; a broadcast without one has no favorite to toggle.
        act(if (state.isFavorite) favoritesRepository.removeFavorite(showId) else favoritesRepository.addFavorite(showId))
    }

    fun onPeriodicRecordClick() {
        val state = state ?: return
        val epg = state.epg
        val showId = epg.id_show ?: return
        when {
            // With episodes on other channels, the user is sent to the periodic-record grid
            // instead of toggling. Otherwise this channel's periodic record is removed if present
            // or added with the Epg title.
            state.hasEpisodesOnMoreChannels -> parent?.navigateToPeriodicRecordGrid()
            state.isPeriodicRecord -> periodicRecordRepository.removePeriodicRecord(showId, epg.channelId)
            else -> periodicRecordRepository.addPeriodicRecord(showId, epg.channelId, epg.title)
        }
    }

    fun onEpisodesClick() {
        val epg = state?.epg ?: return
        // Entries with a broadcast id above 0 navigate by that id. Others fall back to the show
        // id, and nothing happens without either.
        if (epg.id > 0) parent?.navigateToEpisodes(epg.id) else epg.id_show?.let { parent?.navigateToEpisodesByShowId(it) }
    }

    fun onSimilarClick() {
        val epg = state?.epg ?: return
        // Uses the same id choice as onEpisodesClick.
        if (epg.id > 0) parent?.navigateToSimilar(epg.id) else epg.id_show?.let { parent?.navigateToSimilarByShowId(it) }
    }

    fun onBottomArrowClick() {
        withView { scrollToAbout() }
    }

    fun onTrailerClicked() {
        // Does nothing when there is no trailer URL.
        val url = viewModel.detailDisplayAttributes.get()?.trailerUrl ?: return
        withView { openUrl(url) }
    }

    fun onTagClicked(tag: Tag) {
        parent?.navigateToTag(tag.id)
    }
}

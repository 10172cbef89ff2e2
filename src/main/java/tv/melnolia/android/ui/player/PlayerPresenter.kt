/*
 * Drives the player screen. It picks a channel and programme, asks the playback repository for a
 * stream URL, and passes the result to PlayerManager, keeping the view model's title, time and
 * loading state in step. playingFromType records whether playback is live, archive or time shift
 * from a chosen point, and restart, seekTo and playWhenReady all branch on it. Each stream request
 * is held in session and disposed before the next one starts, so only the latest answer reaches
 * the player. Watched positions are reported at most every 30 seconds unless forced, and track
 * changes rebuild the player's TrackSelectionParameters.
 */
package tv.melnolia.android.ui.player

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import timber.log.Timber
import tv.melnolia.android.ui.base.BasePresenter
import tv.melnolia.android.ui.base.LoadingViewModel
import tv.melnolia.android.ui.home.SyncedCoordinator
import tv.melnolia.android.ui.player.PlayerFragment.Companion.PlayFromType
import tv.melnolia.common.data.repository.PlaybackRepository
import tv.melnolia.common.data.repository.RecentlyWatchedRepository
import tv.melnolia.common.data.repository.RecordedRepository
import tv.melnolia.common.data.repository.epg.EpgRepository
import tv.melnolia.common.model.entity.Channel
import tv.melnolia.common.model.entity.DateEPG
import tv.melnolia.common.model.entity.Epg
import tv.melnolia.common.model.entity.EpgCameFromWithList
import tv.melnolia.common.model.entity.EpgCameFromWithList.CAME_FROM_TYPE
import tv.melnolia.common.model.rxbus.ChannelChangedEvent
import tv.melnolia.common.model.rxbus.MakeVideoSmallEvent
import tv.melnolia.common.util.subscribeSafe

class PlayerPresenter : BasePresenter<PlayerFragment, SyncedCoordinator, PlayerPresenter.ViewModel>(), PlayerInterface {

    @Inject
    lateinit var playbackRepository: PlaybackRepository

    @Inject
    lateinit var epgRepository: EpgRepository

    @Inject
    lateinit var recordedRepository: RecordedRepository

    @Inject
    lateinit var recentlyWatchedRepository: RecentlyWatchedRepository

    /**
     * The delegate is lazy, so the PlayerManager and its ExoPlayer are created only on first use,
     * and they share this presenter's view model.
     */
    val playerManager: PlayerManager by lazy { PlayerManager(context, viewModel) }

    var channel: Channel = Channel()
        set(value) {
            field = value
            // Assigning a channel during live playback refreshes the title with that channel's
            // current programme.
            if (isLive) showInfo(value.currentEpg)
        }

    var playingFromType = PlayFromType.NONE

    val isLive: Boolean
        get() = playingFromType == PlayFromType.LIVE

    private var session: Disposable? = null
    private var cameFrom: EpgCameFromWithList? = null
    private var loadingMore = false
    /**
     * This holds the programme position in seconds stored by onPause, and restart uses it for
     * non-live types; it is 0 until a pause stores a value.
     */
    private var resumeAt = 0L
    /**
     * This holds the epoch seconds at which live playback was paused, and it is null when not
     * paused.
     */
    private var pausedAt: Long? = null
    private var lastStatsSent = 0L

    /**
     * The position is in seconds from the programme's start. Live playback uses the wall clock
     * minus timestamp_start; other types use the player position minus the stream's overlapPre.
     * For example, 125,000 ms with an overlapPre of 5 gives 120.
     */
    private val programmePosition: Long
        get() {
            val epg = viewModel.epg ?: return 0L
            return if (isLive) {
                System.currentTimeMillis() / 1000 - epg.timestamp_start
            } else {
                (playerManager.player?.currentPosition ?: 0L) / 1000 - (playerManager.stream?.overlapPre ?: 0L)
            }
        }

    override fun onCreateViewModel() = ViewModel()

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        // A MakeVideoSmallEvent collapses the player.
        attach(rxBus.register(MakeVideoSmallEvent::class).subscribeSafe { isExpanded = false })
    }

    override fun loadTitle() {
    }

    fun playLive() {
        open()
        startStream(channel.currentEpg, null)
    }

    fun playTimeShift(start: Long, fromBeginning: Boolean) {
        val epg = channel.currentEpg ?: return
        open()
        // With fromBeginning the value is passed on as the offset unchanged. Otherwise it is
        // converted relative to the programme start: with timestamp_start 1000 and start 1300, the
        // offset is 300.
        startStream(epg, if (fromBeginning) start else start - epg.timestamp_start)
    }

    fun playArchive() {
        open()
        startStream(channel.currentEpg ?: return, 0L)
    }

    fun showBottomItems(epgCameFrom: EpgCameFromWithList, showItems: Boolean = false) {
        cameFrom = epgCameFrom
        viewModel.bottomItems.set(epgCameFrom.list)
        viewModel.isBottomPanelOpen.set(showItems)
    }

    fun restart() {
        when (playingFromType) {
            PlayFromType.NONE -> Unit
            // LIVE restarts at the live position, while other types resume at resumeAt.
            PlayFromType.LIVE -> startStream(channel.currentEpg, null)
            else -> startStream(channel.currentEpg ?: return, resumeAt)
        }
    }

    fun onPause() {
        if (playingFromType == PlayFromType.NONE) return
        // The position is stored in seconds, but the stats call takes milliseconds; the send is
        // forced past the throttle.
        resumeAt = programmePosition
        sendPlayingStats(resumeAt * 1000, true)
    }

    fun stop() {
        // Stats must be sent before dropContent, because its showInfo(null) clears viewModel.epg
        // and sendPlayingStats returns without an epg.
        if (playingFromType != PlayFromType.NONE) sendPlayingStats(programmePosition * 1000, true)
        viewModel.isExpanded.set(false)
        isFullscreen = false
        dropContent()
    }

    fun disassemble() {
        session?.dispose()
        // After this call the manager reports isReleased.
        playerManager.release()
    }

    fun dropContent() {
        // Disposing the pending request stops a late stream answer from restarting playback after
        // the content is dropped.
        session?.dispose()
        playerManager.stop(reset = true)
        playingFromType = PlayFromType.NONE
        pausedAt = null
        cameFrom = null
        viewModel.bottomItems.set(emptyList())
        // This sets the channel name as the title, empties the subtitle and time, and clears
        // viewModel.epg, which turns stats and recording into no-ops.
        showInfo(null)
    }

    private fun open() {
        pausedAt = null
        isExpanded = true
    }

    /** [offset] is seconds from the programme's start; null plays live. */
    private fun startStream(epg: Epg?, offset: Long?) {
        val now = System.currentTimeMillis() / 1000
        val start = epg?.timestamp_start ?: now
        showInfo(epg)
        viewModel.setLoading()
        session?.dispose()
        // Without an epg the window is now..now and the offset is 0. With an epg and a null
        // offset, the request gets the seconds elapsed since the programme started: a start of
        // 1000 with now at 1600 sends 600.
        session = playbackRepository.getStreamUrl(channel.id, start, epg?.timestamp_end ?: now, offset ?: (now - start))
            .subscribeSafe({ viewModel.setLoadingFailed() }, {
                Timber.e(it)
                viewModel.setLoadingFailed()
            }) { stream ->
                viewModel.setLoaded()
                // A stream's startFrom takes precedence over the requested offset, and overlapPre
                // is added. An overlapPre of 60 with an offset of 300 starts at 360,000 ms, while
                // a null offset stays null so the stream plays live.
                playerManager.play(stream, offset?.let { (stream.overlapPre + (stream.startFrom ?: it)) * 1000 })
            }
        // Attaching ties the request to the presenter's lifetime.
        attach(session!!)
        // The channel change is posted as soon as the request starts, before any stream arrives.
        rxBus.post(ChannelChangedEvent(channel))
    }

    private fun showInfo(epg: Epg?) {
        viewModel.epg = epg
        viewModel.title.set(epg?.title ?: channel.name)
        viewModel.subtitle.set(if (epg == null) "" else channel.name)
        // The time reads "start - end" from the programme's times, and is empty without a
        // programme.
        viewModel.time.set(epg?.let { "${DateEPG(it.startMillis).time} - ${DateEPG(it.endMillis).time}" } ?: "")
    }

    private fun play(epg: Epg, channel: Channel = epg.channel ?: this.channel) {
        // The channel setter runs before playingFromType changes, so its info refresh follows the
        // previous type; startStream then shows the programme anyway.
        this.channel = channel.copy().also { it.currentEpg = epg }
        // A programme airing now plays live, and any other programme plays as archive from offset
        // 0.
        if (epg.isNow) {
            playingFromType = PlayFromType.LIVE
            startStream(epg, null)
        } else {
            playingFromType = PlayFromType.ARCHIVE
            startStream(epg, 0L)
        }
    }

    override fun getUrlForPosition(position: Int, overlapPre: Long, overlapPost: Long): String =
        playbackRepository.getThumbnail(channel, position.toLong(), overlapPre, overlapPost)

    override fun playTimeShiftAt(start: Long, pausedChannel: Channel) {
        channel = pausedChannel
        playingFromType = PlayFromType.BEGINNING
        val epg = channel.currentEpg
        // The offset is in seconds from the programme start, and it is 0 when the channel has no
        // current programme.
        startStream(epg, epg?.let { start - it.timestamp_start } ?: 0L)
    }

    override var playWhenReady: Boolean
        get() = playerManager.player?.playWhenReady ?: false
        set(value) {
            val paused = pausedAt
            // Resuming a paused live stream restarts it as a time shift from the pause moment
            // rather than at the live position, which switches the type to BEGINNING.
            if (value && isLive && paused != null) {
                pausedAt = null
                playTimeShiftAt(paused, channel)
                return
            }
            // Pausing live playback records the current epoch second for that resume.
            if (!value && isLive) pausedAt = System.currentTimeMillis() / 1000
            playerManager.player?.playWhenReady = value
        }

    override val isUnlocked: Boolean = true

    override fun loadMoreOlderBottomItemsThan(channel: Channel?) = loadMoreBottomItems(channel, true)

    override fun loadMoreYoungerBottomItemsThan(channel: Channel?) = loadMoreBottomItems(channel, false)

    private fun loadMoreBottomItems(channel: Channel?, older: Boolean) {
        val epg = channel?.currentEpg ?: return
        // More items load only for lists opened from the archive, and only one request runs at a
        // time.
        if (loadingMore || cameFrom?.type != CAME_FROM_TYPE.CAME_FROM_ARCHIVE) return
        loadingMore = true
        // Older items query the day holding the millisecond before the programme starts, and newer
        // items query the day holding its end.
        attach(epgRepository.getAllEpgsForDayAndChannel(channel, if (older) epg.startMillis - 1 else epg.endMillis)
            .map { list ->
                list.filter { if (older) it.endMillis <= epg.startMillis else it.startMillis >= epg.endMillis }
                    .mapNotNull { it.channel }
            }
            .subscribeSafe({ loadingMore = false }) {
                loadingMore = false
                val items = viewModel.bottomItems.get().orEmpty()
                // Older items are put before the current list, and newer ones after it.
                viewModel.bottomItems.set(if (older) it + items else items + it)
            })
    }

    override fun onBottomItemClicked(clickedEpg: Epg) {
        // The clicked programme is matched by identity against each bottom item's currentEpg,
        // falling back to its own channel and then the current one.
        val owner = viewModel.bottomItems.get()?.firstOrNull { it.currentEpg === clickedEpg }
        play(clickedEpg, owner ?: clickedEpg.channel ?: channel)
    }

    private fun updateTracks(block: TrackSelectionParameters.Builder.() -> Unit) {
        val player = playerManager.player ?: return
        // buildUpon starts from the current parameters, so only what the block changes differs.
        player.trackSelectionParameters = player.trackSelectionParameters.buildUpon().apply(block).build()
    }

    private fun selectTrack(type: Int, groupIndex: Int, trackIndex: Int) {
        // groupIndex counts only groups of the given type, so audio index 1 is the second audio
        // group; an index out of range does nothing.
        val group = playerManager.player?.currentTracks?.groups?.filter { it.type == type }?.getOrNull(groupIndex) ?: return
        setTrackSelected(group.mediaTrackGroup, trackIndex, type)
    }

    override fun enableAdaptiveTrack(mediaTrackGroup: TrackGroup) =
        updateTracks { clearOverride(mediaTrackGroup).setTrackTypeDisabled(mediaTrackGroup.type, false) }

    /**
     * Video always uses the first video group, and formatIndex picks the track inside it.
     */
    override fun setVideoFormatIndex(formatIndex: Int) = selectTrack(C.TRACK_TYPE_VIDEO, 0, formatIndex)

    override fun setAudioTrackGroupIndex(trackGroupIndex: Int) = selectTrack(C.TRACK_TYPE_AUDIO, trackGroupIndex, 0)

    override fun setSubtitleTrackGroupIndex(trackGroupIndex: Int) = selectTrack(C.TRACK_TYPE_TEXT, trackGroupIndex, 0)

    override fun setTrackSelected(group: TrackGroup, index: Int, type: Int) =
        updateTracks { setTrackTypeDisabled(type, false).setOverrideForType(TrackSelectionOverride(group, index)) }

    override fun setDisabledTrack(trackType: Int) = updateTracks { setTrackTypeDisabled(trackType, true) }

    override fun setDefaultVideoFormat() = updateTracks { clearOverridesOfType(C.TRACK_TYPE_VIDEO) }

    override fun sendPlayingStats(position: Long, forceSend: Boolean) {
        val epg = viewModel.epg ?: return
        val now = System.currentTimeMillis()
        // Programmes with id -1 are never reported, and an unforced call within 30 s of the last
        // send is skipped.
        if (epg.id == -1L || (!forceSend && now - lastStatsSent < STATS_INTERVAL_MILLIS)) return
        lastStatsSent = now
        // The position arrives in milliseconds and is stored in seconds, with negative values
        // clamped to 0.
        attach(recentlyWatchedRepository.addWatched(epg, maxOf(position / 1000, 0L)).subscribeSafe())
    }

    override fun setNewEpg(clickedEpg: Epg) {
        // This changes the current channel's programme and info without restarting the stream.
        channel.currentEpg = clickedEpg
        showInfo(clickedEpg)
    }

    override fun updateAdBlocks(adId: String) {
        // The ad blocks are replaced, and the PlayerManager setter notifies its delegate.
        attach(playbackRepository.getAllStreamAdBlocks(adId).subscribeSafe { playerManager.adBlocks = it.blocks })
    }

    override fun seekTo(position: Long) {
        if (isLive) {
            playingFromType = PlayFromType.BEGINNING
            // Seeking during live playback switches to a time shift; a position of 90,000 ms
            // becomes an offset of 90 s from the programme start.
            startStream(channel.currentEpg ?: return, position / 1000)
        } else {
            // The player position includes overlapPre seconds, so with an overlapPre of 60 a
            // position of 30,000 seeks to 90,000.
            playerManager.player?.seekTo(position + (playerManager.stream?.overlapPre ?: 0L) * 1000)
        }
    }

    override fun playPrevArchive(epg: Epg) {
        attach(epgRepository.getAllEpgsForDayAndChannel(channel, epg.startMillis - 1)
            .subscribeSafe { list -> list.lastOrNull { it.endMillis <= epg.startMillis }?.let { play(it) } })
    }

    override fun playNextArchive(epg: Epg) {
        attach(epgRepository.getAllEpgsForDayAndChannel(channel, epg.endMillis)
            .subscribeSafe { list -> list.firstOrNull { it.startMillis >= epg.endMillis }?.let { play(it) } })
    }

    override var isCasting = false

    override var isFullscreen: Boolean
        get() = viewModel.isFullscreen.get()
        set(value) {
            viewModel.isFullscreen.set(value)
            withView {
                if (value) {
                    // Entering fullscreen forces it on the view, and leaving it returns the
                    // orientation to unspecified.
                    forceFullscreen()
                } else {
                    activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                }
            }
        }

    override var isExpanded: Boolean
        get() = viewModel.isExpanded.get()
        set(value) {
            viewModel.isExpanded.set(value)
            // The expanded state is mirrored to the parent coordinator.
            parent?.isPlayerExpanded = value
        }

    override fun closePlayer() {
        // Without a parent, the player stops itself.
        parent?.closePlayer() ?: stop()
    }

    override fun onBackClicked() {
        // Back first leaves fullscreen, then collapses the player, and only then closes it.
        when {
            isFullscreen -> isFullscreen = false
            isExpanded -> isExpanded = false
            else -> closePlayer()
        }
    }

    override fun onRecordedClick() {
        val epg = viewModel.epg ?: return
        attach(recordedRepository.record(epg).subscribeSafe { Timber.d("Recording %d", it.id) })
    }

    override fun onPipClicked() {
        withView { goToPipMode() }
    }

    override fun onDetailClick() {
        val epg = viewModel.epg ?: return
        isExpanded = false
        parent?.navigateToDetail(epg, false)
    }

    override fun onMinimizeMaximizeClick() {
        isExpanded = !isExpanded
    }

    /**
     * The observable fields drive the layout, while epg is a plain field that holds the programme
     * currently shown.
     */
    class ViewModel : LoadingViewModel() {
        val isExpanded = ObservableBoolean(false)
        val isFullscreen = ObservableBoolean(false)
        val isPlaying = ObservableBoolean(false)
        val title = ObservableField("")
        val subtitle = ObservableField("")
        val time = ObservableField("")
        val bottomItems = ObservableField<List<Channel>>(emptyList())
        val isBottomPanelOpen = ObservableBoolean(false)
        var epg: Epg? = null
    }

    companion object {
        /**
         * Minimum gap between unforced stats sends.
         */
        private const val STATS_INTERVAL_MILLIS = 30_000L
    }
}

/*
 * Runs the on-screen controls of the player. It copies the PlayerPresenter view model into views,
 * listens to the player and receives menu and ad-overlay callbacks. A one-second tick, started in
 * attach, finds the ad block under the current position and skips, enters or leaves it, and also
 * drives the progress bar, playback stats and the sleep timer. Ad block from and to values are
 * seconds of stream position, while the progress bar uses seconds from the programme start. attach
 * must come before the tick has anything to act on, and detach undoes what attach registered.
 */
package tv.melnolia.android.ui.player

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.Observable
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.ui.StyledPlayerView
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import tv.melnolia.android.R
import tv.melnolia.android.databinding.PlayerControlsBinding
import tv.melnolia.android.view.player.MenuViewListener
import tv.melnolia.android.view.player.PlayerAdUIHelperImpl
import tv.melnolia.android.view.player.PlayerAdUIHelperInterface
import tv.melnolia.android.view.player.PlayerAdUIListener
import tv.melnolia.common.model.entity.Channel
import tv.melnolia.common.model.entity.DateEPG
import tv.melnolia.common.model.entity.Epg
import tv.melnolia.common.model.entity.Stream
import tv.melnolia.common.model.entity.StreamAdBlock
import tv.melnolia.common.model.rxbus.ChannelChangedEvent
import tv.melnolia.common.model.rxbus.RxBus
import tv.melnolia.common.util.inflater
import tv.melnolia.common.util.subscribeSafe

class ExoMobileDelegate(
    private val playerView: StyledPlayerView,
    private val controlsBinding: PlayerControlsBinding,
    private val playerInterface: PlayerInterface,
    private val rxBus: RxBus
) : MenuViewListener, PlayerAdUIListener, Player.Listener {

    /**
     * Gives the menu view its controls binding.
     */
    override val view: PlayerControlsBinding
        get() = controlsBinding

    private var manager: PlayerManager? = null
    private var viewModel: PlayerPresenter.ViewModel? = null
    private val adHelper: PlayerAdUIHelperInterface = PlayerAdUIHelperImpl(this)
    private val disposables = CompositeDisposable()
    /**
     * Ids of ad blocks already played through, skipped or auto-skipped. They are cleared on every
     * channel change and ignored when finding a block, limiting a seek or counting blocks.
     */
    private val watchedBlocks = mutableSetOf<String>()
    /**
     * Non-null exactly while an ad block is playing; the ad overlay reads ad mode from this field.
     */
    private var currentBlock: StreamAdBlock? = null
    /**
     * Wall-clock time in milliseconds until which seeks may pass unwatched ad blocks. It is set
     * after a block ends and reset to 0 for every new stream.
     */
    private var freeSeekUntil = 0L
    private val bottomAdapter = BottomPanelAdapter()
    private val infoCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) = showInfo()
    }

    /**
     * The player's position in whole seconds, or 0 without a player. All ad block boundaries are
     * compared with this value.
     */
    private val positionSeconds: Int
        get() = ((manager?.player?.currentPosition ?: 0L) / 1000).toInt()

    /**
     * Seconds into the programme. For live playback it is now minus the programme's start
     * timestamp. Otherwise it is the stream position minus overlapPre: at position 300 with
     * overlapPre 120 it is 180.
     */
    private val programmePosition: Int
        get() {
            val epg = viewModel?.epg ?: return 0
            return if (manager?.isLive == true) {
                (System.currentTimeMillis() / 1000 - epg.timestamp_start).toInt()
            } else {
                positionSeconds - (manager?.stream?.overlapPre ?: 0L).toInt()
            }
        }

    init {
        with(controlsBinding) {
            menuView.setParent(this@ExoMobileDelegate)
            rvBottomPanel.adapter = bottomAdapter
            // Earlier scroll listeners are removed, so exactly one paging listener is active.
            rvBottomPanel.clearOnScrollListeners()
            rvBottomPanel.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val items = bottomAdapter.items
                    // Only a scroll that reaches an edge asks for more: at the left edge, items
                    // older than the first one; at the right edge, items younger than the last
                    // one. An empty panel passes null.
                    if (dx < 0 && !recyclerView.canScrollHorizontally(-1)) {
                        playerInterface.loadMoreOlderBottomItemsThan(items.firstOrNull())
                    } else if (dx > 0 && !recyclerView.canScrollHorizontally(1)) {
                        playerInterface.loadMoreYoungerBottomItemsThan(items.lastOrNull())
                    }
                }
            })
            titleDragPanelTop.setOnClickListener {
                viewModel?.isBottomPanelOpen?.apply { set(!get()) }
            }
            internalExoPlay.setOnClickListener { togglePlay() }
            // The root of the player fragment is two levels above the player view. A tap on it
            // only expands the small player and does nothing once it is expanded.
            val fragmentRoot = playerView.parent.parent as View
            fragmentRoot.findViewById<View>(R.id.iv_small_player_play_pause).setOnClickListener { togglePlay() }
            fragmentRoot.setOnClickListener { if (!playerInterface.isExpanded) playerInterface.onMinimizeMaximizeClick() }
            playerPrevious.setOnClickListener { viewModel?.epg?.let { playerInterface.playPrevArchive(it) } }
            playerNext.setOnClickListener { viewModel?.epg?.let { playerInterface.playNextArchive(it) } }
            internalExoClose.setOnClickListener { playerInterface.closePlayer() }
            internalExoMinimizeMaximize.setOnClickListener { playerInterface.onMinimizeMaximizeClick() }
            internalExoPip.setOnClickListener { playerInterface.onPipClicked() }
            internalExoRecord.setOnClickListener { playerInterface.onRecordedClick() }
            internalExoInfo.setOnClickListener { playerInterface.onDetailClick() }
            internalExoExpand.setOnClickListener { playerInterface.isFullscreen = !playerInterface.isFullscreen }
            internalExoSettings.setOnClickListener {
                // The wrapper overlay stays visible while the settings menu is open; tapping it
                // calls hideSettings.
                internalExoSleepWrapper.visibility = View.VISIBLE
                menuView.createMainMenu()
            }
            internalExoSleepWrapper.setOnClickListener { hideSettings() }
            // Dragging shows a preview for the thumb position; releasing hides the preview and
            // seeks there through seekTo.
            internalExoProgress.onPreview = { showPreview(it) }
            internalExoProgress.onSeek = {
                internalExoFlPreview.visibility = View.GONE
                seekTo(it)
            }
        }
    }

    private fun togglePlay() {
        playerInterface.playWhenReady = !playerInterface.playWhenReady
    }

    fun attach(manager: PlayerManager, viewModel: PlayerPresenter.ViewModel) {
        this.manager = manager
        this.viewModel = viewModel
        // The listener, property callbacks and subscriptions added here are removed in detach. The
        // interval starts the once-a-second tick.
        manager.player?.addListener(this)
        observed(viewModel).forEach { it.addOnPropertyChangedCallback(infoCallback) }
        showInfo()
        disposables.add(io.reactivex.Observable.interval(1, TimeUnit.SECONDS).subscribeSafe { tick() })
        disposables.add(rxBus.register(ChannelChangedEvent::class).subscribeSafe {
            // A new channel has its own ad blocks, so the blocks watched on the old one no longer
            // count.
            watchedBlocks.clear()
            adHelper.onChannelChanged(it.channel)
        })
    }

    fun detach() {
        manager?.player?.removeListener(this)
        viewModel?.let { vm -> observed(vm).forEach { it.removeOnPropertyChangedCallback(infoCallback) } }
        // clear disposes the subscriptions but keeps the CompositeDisposable usable, so a later
        // attach can add new ones.
        disposables.clear()
        adHelper.dispose()
        controlsBinding.menuView.dispose()
    }

    /**
     * A change to any of these view model fields re-runs showInfo; attach and detach use the same
     * list, so every callback is removed.
     */
    private fun observed(vm: PlayerPresenter.ViewModel) =
        with(vm) { listOf<Observable>(title, subtitle, time, bottomItems, isBottomPanelOpen, isExpanded, isPlaying) }

    fun onStream(stream: Stream) {
        // A new stream starts with no current block, no free-seek window and a reset overlay; its
        // ad blocks are requested only when it carries an ad session id.
        currentBlock = null
        freeSeekUntil = 0L
        adHelper.reset()
        stream.adSessionId?.let { playerInterface.updateAdBlocks(it) }
    }

    /**
     * Newly arrived blocks are checked at once, without waiting up to a second for the next tick.
     */
    fun onAdBlocks() = tick()

    private fun showInfo() {
        val vm = viewModel ?: return
        with(controlsBinding) {
            internalExoTitle.text = vm.title.get()
            internalExoSubtitle.text = vm.subtitle.get()
            internalExoDuration.text = vm.time.get()
            internalExoPlay.isSelected = vm.isPlaying.get()
            slidingLayout.visibility = if (vm.isExpanded.get()) View.VISIBLE else View.GONE
            rvBottomPanel.visibility = if (vm.isBottomPanelOpen.get()) View.VISIBLE else View.GONE
            // The drag handle of the bottom panel is hidden when there are no bottom items.
            dragPanel.visibility = if (vm.bottomItems.get().isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        // The adapter ignores the call when this is the same list instance, so refreshes caused by
        // other fields do not rebind the panel.
        bottomAdapter.update(vm.bottomItems.get().orEmpty())
        updateProgress()
    }

    private fun tick() {
        val blocks = manager?.adBlocks.orEmpty()
        val position = positionSeconds
        // Finds the first unwatched block whose half-open range from–to contains the position:
        // with from 600 and to 630, positions 600 to 629 are inside, and 630 is not.
        val block = blocks.firstOrNull { it.id !in watchedBlocks && position >= it.from && position < it.to }
        val previous = currentBlock
        // An autoskip block is marked watched and jumped over to its end in milliseconds;
        // currentBlock and the free-seek window do not change.
        if (block?.autoskip == true) {
            watchedBlocks.add(block.id)
            manager?.player?.seekTo(block.to * 1000L)
        } else if (block != previous) {
            currentBlock = block
            // Leaving a block, either by reaching its end or by moving into another block, marks
            // it watched and opens a 300-second window in which seeks pass other ad blocks.
            if (previous != null) {
                watchedBlocks.add(previous.id)
                freeSeekUntil = System.currentTimeMillis() + FREE_SEEK_SECONDS * 1000L
                adHelper.reset()
            }
            // Entering a block turns the ad overlay on; leaving one resets the overlay.
            if (block != null) adHelper.setAdMode(true)
        }
        adHelper.tick()
        updateProgress()
        viewModel?.epg?.let { epg ->
            playerInterface.sendPlayingStats(programmePosition * 1000L)
            // A pending sleep takes effect once the programme position reaches the programme
            // length, here end minus start timestamps.
            if (controlsBinding.menuView.hasPendingSleep && programmePosition >= epg.timestamp_end - epg.timestamp_start) {
                controlsBinding.menuView.requestSleepNow()
            }
        }
    }

    private fun updateProgress() {
        val epg = viewModel?.epg ?: return
        with(controlsBinding.internalExoProgress) {
            // Nothing is written while the user drags, so the thumb does not jump back under their
            // finger.
            if (isDragging) return
            // The bar covers the programme in seconds; for example, timestamps 3600 apart give a
            // max of 3600.
            max = (epg.timestamp_end - epg.timestamp_start).toInt()
            progress = programmePosition
        }
    }

    private fun seekTo(seconds: Int) {
        val pre = (manager?.stream?.overlapPre ?: 0L).toInt()
        // The progress bar gives programme seconds, and overlapPre turns them into stream seconds
        // for the comparison with ad blocks.
        var target = seconds + pre
        if (!isFreeSeekMode) {
            // Outside free-seek mode, a seek forward stops at the start of an unwatched block
            // lying between the current position and the target. The first such block in list
            // order is used. For example, with pre 120, a seek to 900 gives target 1020; a block
            // from 600 lowers the target to 600, and the call gets (600 − 120) × 1000 ms.
            manager?.adBlocks.orEmpty()
                .firstOrNull { it.id !in watchedBlocks && it.from > positionSeconds && it.from < target }
                ?.let { target = it.from }
        }
        playerInterface.seekTo((target - pre) * 1000L)
    }

    private fun showPreview(seconds: Int) {
        val stream = manager?.stream ?: return
        val epg = viewModel?.epg ?: return
        with(controlsBinding) {
            internalExoFlPreview.visibility = View.VISIBLE
            // The label is the wall-clock time of the dragged position: the programme start plus
            // that many seconds.
            internalExoPreviewPosition.text = DateEPG(epg.startMillis + seconds * 1000L).time
            // The image is loaded into the switcher's hidden view and then swapped in, so the old
            // frame stays visible while the next one loads.
            val image = internalExoPreviewImage.nextView as ImageView
            Glide.with(image).load(playerInterface.getUrlForPosition(seconds, stream.overlapPre, stream.overlapPost)).into(image)
            internalExoPreviewImage.showNext()
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        controlsBinding.internalExoLoading.visibility =
            if (playbackState == Player.STATE_BUFFERING) View.VISIBLE else View.GONE
        // A pending sleep also takes effect when playback ends before the programme position has
        // reached its length.
        if (playbackState == Player.STATE_ENDED && controlsBinding.menuView.hasPendingSleep) {
            controlsBinding.menuView.requestSleepNow()
        }
    }

    override fun onTracksChanged(tracks: Tracks) {
        val player = manager?.player ?: return
        // The menu gets the new tracks together with the player's current selection parameters, so
        // it can mark the selected ones.
        controlsBinding.menuView.setTracksAndSelection(tracks, player.trackSelectionParameters)
    }

    override val isPlayerCasting: Boolean
        get() = playerInterface.isCasting

    override fun setDisabledTrack(trackType: Int) = playerInterface.setDisabledTrack(trackType)

    override fun enableAdaptiveTrack(mediaTrackGroup: TrackGroup) = playerInterface.enableAdaptiveTrack(mediaTrackGroup)

    override fun setTrackSelected(group: TrackGroup, index: Int, type: Int) =
        playerInterface.setTrackSelected(group, index, type)

    override fun closePlayer() = playerInterface.closePlayer()

    override fun hideSettings() {
        controlsBinding.internalExoSleepWrapper.visibility = View.GONE
    }

    override val adOsdHideDelayInSeconds: Int = 5

    override val isFreeSeekMode: Boolean
        get() = freeSeekUntil > System.currentTimeMillis()

    override val freeSeekRemainingSeconds: Int
        get() = ((freeSeekUntil - System.currentTimeMillis()) / 1000).toInt().coerceAtLeast(0)

    override fun isAdMode() = currentBlock != null

    override fun getCurrentAdBlock() = currentBlock

    override fun shouldHideAdOsd() = !isAdMode()

    override fun isCurrentAdBlockSkippable() = currentBlock?.skipAfterSeconds != null

    /**
     * The end of the block minus the current position in seconds, or null outside an ad block.
     */
    override fun getCurrentAdBlockRemainingTimeInSeconds() = currentBlock?.let { it.to - positionSeconds }

    /**
     * Seconds until the block may be skipped: with from 600, skipAfterSeconds 10 and position 604
     * it is 6, and from 610 on it is 0. Blocks without skipAfterSeconds give null.
     */
    override fun getCurrentAdBlockRemainingTimeToSkipInSeconds() = currentBlock?.let { block ->
        block.skipAfterSeconds?.let { (block.from + it - positionSeconds).coerceAtLeast(0) }
    }

    /**
     * True only when a skip delay exists and has run out; null, as for an unskippable block or no
     * block, gives false.
     */
    override fun canNowSkipCurrentBlock() = getCurrentAdBlockRemainingTimeToSkipInSeconds() == 0

    override fun getActiveAdBlockCountAndCurrent(): Pair<Int, Int> {
        // Returns the number of unwatched blocks and the 1-based position of the current one among
        // them; outside a block the second value is 0.
        val active = manager?.adBlocks.orEmpty().filter { it.id !in watchedBlocks }
        return Pair(active.size, active.indexOf(currentBlock) + 1)
    }

    override fun onAdSkipClicked() {
        val block = currentBlock ?: return
        watchedBlocks.add(block.id)
        // The block is cleared before the seek. At its end position the next tick finds no block
        // and no previous block, so a skip does not open the free-seek window.
        currentBlock = null
        manager?.player?.seekTo(block.to * 1000L)
    }

    override fun onCloseClicked() = playerInterface.closePlayer()

    private inner class BottomPanelAdapter : RecyclerView.Adapter<BottomPanelAdapter.Holder>() {
        var items: List<Channel> = emptyList()
            private set

        fun update(list: List<Channel>) {
            // The same list instance means nothing changed, and the whole list is rebound only for
            // a new list.
            if (list === items) return
            items = list
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(parent.inflater.inflate(R.layout.item_player_bottom, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val epg: Epg? = items[position].currentEpg
            // The title is the programme airing now, or the channel name when no programme is
            // known. The time shows the programme's start date and time, and is empty without one.
            holder.title.text = epg?.title ?: items[position].name
            holder.time.text = epg?.let { "${DateEPG(it.startMillis).date} ${DateEPG(it.startMillis).time}" }
            // A row without a current programme ignores taps.
            holder.itemView.setOnClickListener { epg?.let { playerInterface.onBottomItemClicked(it) } }
        }

        inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val title: TextView = view.findViewById(R.id.tv_bottom_item_title)
            val time: TextView = view.findViewById(R.id.tv_bottom_item_time)
        }
    }

    companion object {
        /**
         * Length of the free-seek window after an ad block ends: 300 seconds, or five minutes.
         */
        private const val FREE_SEEK_SECONDS = 300
    }
}

/*
 * Owns one ExoPlayer and the stream it plays, and copies the player's play-when-ready flag into
 * the view model's isPlaying. A view connects through attachToPlayer, which gives the player to
 * the StyledPlayerView and swaps in a delegate that is told about new streams and ad blocks. play
 * loads a stream either from its default position or from a start offset. stop halts playback and
 * can also clear the stream. release tears everything down, and isReleased then stays true until
 * initialize builds a new player.
 */
package tv.melnolia.android.ui.player

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import tv.melnolia.common.model.entity.Stream
import tv.melnolia.common.model.entity.StreamAdBlock

class PlayerManager(private val context: Context, private val viewModel: PlayerPresenter.ViewModel) {

    var player: ExoPlayer? = null
        private set
    var delegate: ExoMobileDelegate? = null
        private set
    var stream: Stream? = null
        private set
    var isLive = false
        private set
    /**
     * Every assignment notifies the current delegate, so the list clearing done in play and
     * stop(reset = true) also triggers onAdBlocks.
     */
    var adBlocks: List<StreamAdBlock> = emptyList()
        set(value) {
            field = value
            delegate?.onAdBlocks()
        }

    val isReleased: Boolean
        get() = player == null

    private val listener = object : Player.Listener {
        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            viewModel.isPlaying.set(playWhenReady)
        }
    }

    init {
        initialize()
    }

    fun initialize() {
        // The null guard means repeated calls are harmless, and a call after release builds a
        // fresh player with the listener attached.
        if (player == null) {
            player = ExoPlayer.Builder(context).build().also { it.addListener(listener) }
        }
    }

    fun attachToPlayer(playerView: StyledPlayerView, delegate: ExoMobileDelegate) {
        // The previous delegate is detached before it is replaced, so only one delegate is ever
        // attached.
        this.delegate?.detach()
        this.delegate = delegate
        playerView.player = player
        delegate.attach(this, viewModel)
    }

    /** A null start plays a live stream from its default position. */
    fun play(stream: Stream, startMs: Long?) {
        this.stream = stream
        isLive = startMs == null
        adBlocks = emptyList()
        // Once the manager is released, the stream and isLive are still recorded, but nothing is
        // prepared or played.
        val player = player ?: return
        val item = MediaItem.fromUri(stream.streamUri)
        // For example, a startMs of 5000 starts the item 5 s in.
        if (startMs == null) player.setMediaItem(item) else player.setMediaItem(item, startMs)
        player.prepare()
        player.playWhenReady = true
        delegate?.onStream(stream)
    }

    fun stop(reset: Boolean) {
        val player = player ?: return
        player.stop()
        if (reset) {
            player.clearMediaItems()
            stream = null
            adBlocks = emptyList()
        }
    }

    fun release() {
        // The delegate is detached before the player is released.
        delegate?.detach()
        delegate = null
        player?.release()
        player = null
    }
}

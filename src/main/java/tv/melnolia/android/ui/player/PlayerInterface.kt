/*
 * Declares what the player controls call on their host: stream URLs for positions, time-shift and
 * archive navigation, track selection, ad blocks, playing stats and button handlers, plus the
 * fullscreen, expanded and casting flags. It extends PlayerBus. In this program the presenter
 * fills this role and is passed to ExoMobileDelegate as its playerInterface.
 */
package tv.melnolia.android.ui.player

import com.google.android.exoplayer2.source.TrackGroup
import tv.melnolia.common.model.entity.Channel
import tv.melnolia.common.model.entity.Epg

interface PlayerInterface: PlayerBus  {
    fun getUrlForPosition(position: Int, overlapPre: Long, overlapPost: Long): String
    fun playTimeShiftAt(start: Long, pausedChannel: Channel,)
    var playWhenReady: Boolean
    val isUnlocked: Boolean
    fun loadMoreOlderBottomItemsThan(channel: Channel?)
    fun loadMoreYoungerBottomItemsThan(channel: Channel?)
    fun onBottomItemClicked(clickedEpg: Epg)
    fun enableAdaptiveTrack(mediaTrackGroup: TrackGroup)
    fun setVideoFormatIndex(formatIndex: Int)
    fun setAudioTrackGroupIndex(trackGroupIndex: Int)
    fun setSubtitleTrackGroupIndex(trackGroupIndex: Int)
    fun setTrackSelected(group: TrackGroup, index: Int, type: Int)
    /**
     * With forceSend defaulting to false, callers usually pass only the position.
     */
    fun sendPlayingStats(position: Long, forceSend: Boolean = false)
    fun setNewEpg(clickedEpg: Epg)
    fun updateAdBlocks(adId: String)
    fun seekTo(position: Long)
    fun setDisabledTrack(trackType: Int)
    fun setDefaultVideoFormat()
    fun playPrevArchive(epg: Epg)
    fun playNextArchive(epg: Epg)
    var isCasting:Boolean
    var isFullscreen: Boolean
    var isExpanded: Boolean
    fun closePlayer()
    fun onBackClicked()
    fun onRecordedClick()
    fun onPipClicked()
    fun onDetailClick()
    fun onMinimizeMaximizeClick()

}

/*
 * Callbacks that a player settings menu uses to reach the player: choose, disable or make a track
 * adaptive, close.
 */
package tv.melnolia.android.view.player

import com.google.android.exoplayer2.source.TrackGroup

interface MenuViewListener {
    val isPlayerCasting: Boolean
    fun setDisabledTrack(trackType: Int)
    fun enableAdaptiveTrack(mediaTrackGroup: TrackGroup)
    fun setTrackSelected(group: TrackGroup, index: Int, type: Int)
    fun closePlayer()
    fun hideSettings()
}

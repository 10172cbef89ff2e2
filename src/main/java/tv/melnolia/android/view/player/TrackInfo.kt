/*
 * Pairs a track group with one track index and reads that track's format when built.
 */
package tv.melnolia.android.view.player

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Tracks

class TrackInfo(group: Tracks.Group, val index: Int) {
    val trackGroup: Tracks.Group? = group
    val format: Format = group.getTrackFormat(index)
}

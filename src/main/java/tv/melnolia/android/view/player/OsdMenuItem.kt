/*
 * One entry of the player's on-screen menu; the optional track group, index and type identify a
 * selectable track.
 */
package tv.melnolia.android.view.player

import com.google.android.exoplayer2.source.TrackGroup

class OsdMenuItem(
    val TYPE: Int,
    val title: String,
    var subtitle: String,
    val isSelectable: Boolean,
    var isSelected: Boolean,
    val mediaTrackGroup: TrackGroup? = null,
    val trackIndex: Int? = null,
    val trackType: Int? = null
)

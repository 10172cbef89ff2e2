/*
 * A recording stored in Room that can be turned into an Epg for the same broadcast.
 */
package tv.melnolia.common.model.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import tv.melnolia.common.model.base.ComparableModel

@Entity(tableName = "recorded")
data class Recorded(
    @PrimaryKey var id: Long = -1L,
    var id_channel: Long = -1L,
    var id_broadcast: Long = -1L,
    var id_show: Long? = null,
    var title: String = "",
    var posterAddress: String = "",
    var csfdRating: Int? = null,
    var timestamp_start: Long = 0L,
    var timestamp_end: Long = 0L,
    var lastPositionProgress: Int = 0,
) : ComparableModel<Recorded> {
    @Ignore @Transient var channel: Channel? = null

    /**
     * Timestamps are in seconds, so 3600 to 7200 gives 3,600,000 ms.
     */
    val lengthMillis: Long get() = (timestamp_end - timestamp_start) * 1000

    /**
     * The Epg uses id_broadcast as its id, posterAddress as poster and csfdRating as rating. Every
     * other Epg field keeps its default. The Epg is paired with channel only when channel is set.
     */
    fun toEpg(): Epg = Epg(
        id = id_broadcast, channelId = id_channel, id_show = id_show, title = title,
        timestamp_start = timestamp_start, timestamp_end = timestamp_end,
        poster = posterAddress, rating = csfdRating
    ).also { epg -> channel?.let { epg.pairWithChannel(it) } }

    override fun sameAs(other: Recorded) = id == other.id
    override fun contentSameAs(other: Recorded) = this == other
}

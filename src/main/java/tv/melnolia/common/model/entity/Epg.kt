/*
 * A broadcast row in Room. Several fields are set only at runtime for display: its channel copy,
 * the list it was opened from, and resolved tags and countries.
 */
package tv.melnolia.common.model.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import tv.melnolia.common.model.base.ComparableModel

/** A broadcast; timestamps are epoch seconds. */
@Entity(tableName = "epg")
data class Epg(
    @PrimaryKey var id: Long = -1L,
    var channelId: Long = -1L,
    var id_show: Long? = null,
    var title: String = "",
    var timestamp_start: Long = 0L,
    var timestamp_end: Long = 0L,
    var description: String? = null,
    var descriptionShow: String? = null,
    var poster: String? = null,
    var photo: String? = null,
    var rating: Int? = null,
    var year: Int? = null,
    var director: String? = null,
    var cast: String? = null,
    var trailer: String? = null,
    var episode: Int? = null,
    var ids_tag: List<Int>? = null,
    var ids_country: List<Int>? = null,
) : ComparableModel<Epg> {
    @Ignore var channel: Channel? = null
    @Ignore @Transient var epgCameFrom: EpgCameFromWithList? = null
    @Ignore @Transient var tags: List<Tag> = emptyList()
    @Ignore @Transient var countries: List<Country> = emptyList()

    val startMillis: Long get() = timestamp_start * 1000
    val endMillis: Long get() = timestamp_end * 1000
    /**
     * The end is exclusive. A broadcast from 1000 s to 2000 s is current for millis 1,000,000
     * through 1,999,999.
     */
    val isNow: Boolean get() = System.currentTimeMillis() in startMillis until endMillis

    fun pairWithChannel(channel: Channel): Epg {
        // copy() leaves currentEpg null, so each Epg gets its own channel whose currentEpg points
        // back to it. The caller's Channel is left unchanged, and channelId is set to match.
        this.channel = channel.copy().also { it.currentEpg = this }
        channelId = channel.id
        return this
    }

    override fun sameAs(other: Epg) = id == other.id
    override fun contentSameAs(other: Epg) = this == other
}

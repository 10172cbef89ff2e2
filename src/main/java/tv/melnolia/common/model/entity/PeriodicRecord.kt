/*
 * Periodic record model stored in the Room table periodic_record keyed by id, read by Moshi
 * through the snake_case names in its Json annotations, and exposed to data binding. Diffing
 * matches records by id and show id together, and detects content changes through data-class
 * equality, which includes the mutable show.
 */
package tv.melnolia.common.model.entity

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.room.Entity
import com.squareup.moshi.Json
import tv.melnolia.android.presentation.adapter.getGenreCountry
import tv.melnolia.common.model.base.ComparableModel

@Entity(tableName = "periodic_record", primaryKeys = ["id"])
data class PeriodicRecord(
    val id: Long = -1L,
    @Json(name = "id_subscriber") val idSubscriber: Long? = null,
    @Json(name = "id_show") val showId: Long = -1L,
    @Json(name = "id_device") val deviceId: Long = -1L,
    @Json(name = "id_channel") val channelId: Long = -1L,
    @Json(name = "id_epg") val epgId: Long = -1L,
    val name: String? = null,
    @Json(name = "minimal_timestamp") val minimalTimestamp: Long = -1L,
    @Json(name = "timestamp_created") val createdAtTimestamp: Long = -1L,
    var show: Show? = null,
) : BaseObservable(), ComparableModel<PeriodicRecord> {

    /**
     * Gives an empty string when show is null, so the binding never receives null.
     */
    @get:Bindable
    val subtitle: String get() =
        show?.getGenreCountry() ?: ""

    override fun sameAs(other: PeriodicRecord): Boolean {
        return this.id == other.id && this.showId == other.showId
    }

    override fun contentSameAs(other: PeriodicRecord): Boolean {
        return this == other
    }
}

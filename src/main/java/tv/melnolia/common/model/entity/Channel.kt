/*
 * A Room channel row that data binding can also observe.
 */
package tv.melnolia.common.model.entity

import androidx.databinding.BaseObservable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import tv.melnolia.common.model.base.ComparableModel

@Entity(tableName = "channel")
data class Channel(
    @PrimaryKey var id: Long = -1L,
    var name: String = "",
    var logoUrl: String? = null,
    var isRadio: Boolean = false,
    var position: Int = 0,
    var id_epg: Int = 0,
    var groups: List<Long> = emptyList(),
) : BaseObservable(), ComparableModel<Channel> {
    /**
     * Not stored by Room and not part of the data class equals. Setting it calls notifyChange, so
     * bound views refresh.
     */
    @Ignore @Transient var currentEpg: Epg? = null
        set(value) {
            field = value
            notifyChange()
        }

    override fun sameAs(other: Channel) = id == other.id
    /**
     * equals covers only constructor fields, so currentEpg is compared separately.
     */
    override fun contentSameAs(other: Channel) = this == other && currentEpg == other.currentEpg
}

/*
 * Holds one carousel entry for data-bound views; list diffing treats entries with equal ids as the
 * same item and compares every constructor field to detect content changes.
 */
package tv.melnolia.common.model.entity

import androidx.databinding.BaseObservable
import tv.melnolia.common.model.base.ComparableModel

data class CarouselItem(
    val id: Long = -1L,
    val title: String = "",
    val posterUrl: String = "",
    val progress: Int = 0,
    val rating: Int = 0,
    val epg: Epg? = null,
    val channelId: Long = -1L,
    val type: TYPE = TYPE.EPG
) : BaseObservable(), ComparableModel<CarouselItem> {

    companion object {
        enum class TYPE {
            SHOW, PERIODIC_RECORD, EPG
        }
    }

    override fun sameAs(other: CarouselItem): Boolean {
        // Entries left at the default id of -1 all count as the same item.
        return this.id == other.id
    }

    override fun contentSameAs(other: CarouselItem): Boolean {
        return this == other
    }
}

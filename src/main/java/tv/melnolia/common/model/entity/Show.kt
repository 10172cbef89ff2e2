/*
 * A show as a Room row that data binding can observe. Its tags and countries are resolved objects,
 * filled in at runtime and never stored.
 */
package tv.melnolia.common.model.entity

import androidx.databinding.BaseObservable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import tv.melnolia.common.model.base.ComparableModel

/** Stored as the user's favourite shows. */
@Entity(tableName = "favorite")
data class Show(
    @PrimaryKey var id: Long = -1L,
    var name: String? = null,
    var rating: Int? = null,
    var bestPoster: String? = null,
    var year: Int? = null,
    var description: String? = null,
    var ids_tag: List<Int>? = null,
    var ids_country: List<Int>? = null,
) : BaseObservable(), ComparableModel<Show> {
    /**
     * These are ignored by Room and lie outside the data class equals, so contentSameAs does not
     * compare them.
     */
    @Ignore @Transient var tags: List<Tag> = emptyList()
    @Ignore @Transient var countries: List<Country> = emptyList()

    override fun sameAs(other: Show) = id == other.id
    override fun contentSameAs(other: Show) = this == other
}

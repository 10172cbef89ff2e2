/*
 * A dashboard row as a Room entity. It holds its CarouselType, its place in the order, and
 * optional channel, country, tag, rating and year filters, all nullable.
 */
package tv.melnolia.common.model.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

enum class CarouselType { Tips, BestRated, Tags, LastViewed, Pvrs, PeriodicPvrs, Favorites, Custom }

/** One dashboard row; position is the server's order, the filters apply to Custom rows. */
@Entity(tableName = "dashboard_carousel")
data class DashboardCarousel(
    @PrimaryKey val id: Long,
    val name: String?,
    val carouselType: CarouselType,
    val position: Int = 0,
    val isWide: Boolean = false,
    val dashboardItemCount: Int? = null,
    val idChannels: List<Int>? = null,
    val idCountries: List<Int>? = null,
    val idTags: List<Int>? = null,
    val ratingFrom: Int? = null,
    val ratingTo: Int? = null,
    val yearFrom: Int? = null,
    val yearTo: Int? = null,
)

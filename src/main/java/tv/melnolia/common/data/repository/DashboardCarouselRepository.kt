/*
 * Loads the dashboard rows from the database and turns the sources of a row into a single list of
 * CarouselItem. The sources are broadcasts, tags, favorite shows and periodic recordings. Each
 * kind fills different fields and gets its own type.
 */
package tv.melnolia.common.data.repository

import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import tv.melnolia.common.data.database.DashboardCarouselDao
import tv.melnolia.common.model.entity.CarouselItem
import tv.melnolia.common.model.entity.CarouselItem.Companion.TYPE
import tv.melnolia.common.model.entity.DashboardCarousel
import tv.melnolia.common.model.entity.Epg
import tv.melnolia.common.model.entity.PeriodicRecord
import tv.melnolia.common.model.entity.Recorded
import tv.melnolia.common.model.entity.Show
import tv.melnolia.common.model.entity.Tag

@Singleton
class DashboardCarouselRepository @Inject constructor(private val dashboardCarouselDao: DashboardCarouselDao) {

    /** The dashboard rows in the server's order. */
    fun getDashboardCarousels(): Single<List<DashboardCarousel>> = Single.fromCallable { dashboardCarouselDao.getAll() }

    /**
     * Output order is broadcasts, then tags, then favorites, then periodic recordings; a null
     * source adds nothing, so all nulls give an empty list.
     */
    fun mapToCarouselItemsList(
        epgs: List<Epg>? = null,
        tags: List<Tag>? = null,
        favorites: List<Show>? = null,
        periodicRecords: List<PeriodicRecord>? = null
    ): List<CarouselItem> =
        epgs.orEmpty().map {
            // Positional arguments: the poster falls back to photo and then to "", a missing
            // rating becomes 0, and the whole Epg is kept on the item.
            CarouselItem(it.id, it.title, it.poster ?: it.photo.orEmpty(), 0, it.rating ?: 0, it, it.channelId, TYPE.EPG)
        } + tags.orEmpty().map {
            // Tags set only id and title; every other field keeps CarouselItem's defaults.
            CarouselItem(id = it.id, title = it.name)
        } + favorites.orEmpty().map {
            CarouselItem(id = it.id, title = it.name.orEmpty(), posterUrl = it.bestPoster.orEmpty(), rating = it.rating ?: 0, type = TYPE.SHOW)
        } + periodicRecords.orEmpty().map {
            // The recording's own name wins over its show's name; without a show, poster is "" and
            // rating 0.
            CarouselItem(
                id = it.id, title = it.name ?: it.show?.name.orEmpty(), posterUrl = it.show?.bestPoster.orEmpty(),
                rating = it.show?.rating ?: 0, channelId = it.channelId, type = TYPE.PERIODIC_RECORD
            )
        }

    fun mapRecordedToEpgs(records: List<Recorded>): List<Epg> = records.map { it.toEpg() }
}

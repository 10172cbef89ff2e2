/*
 * Gives the dashboard one Single per row kind by wrapping the repositories. For carousel-shaped
 * rows, it maps the results into CarouselItem lists through DashboardCarouselRepository. The
 * facade holds no state of its own, so each call starts a fresh repository load and the caller
 * decides when to subscribe.
 */
package tv.melnolia.android.presentation.dashboard

import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import tv.melnolia.common.data.repository.DashboardCarouselRepository
import tv.melnolia.common.data.repository.FavoritesRepository
import tv.melnolia.common.data.repository.PeriodicRecordRepository
import tv.melnolia.common.data.repository.RecentlyWatchedRepository
import tv.melnolia.common.data.repository.RecordedRepository
import tv.melnolia.common.data.repository.SearchRepository
import tv.melnolia.common.data.repository.TagRepository
import tv.melnolia.common.data.repository.TipRepository
import tv.melnolia.common.model.entity.CarouselItem
import tv.melnolia.common.model.entity.DashboardCarousel
import tv.melnolia.common.model.entity.PeriodicRecord
import tv.melnolia.common.model.entity.Recorded
import tv.melnolia.common.model.entity.Show
import tv.melnolia.common.model.entity.Tag

/** One load per dashboard row; a null limit takes the repository's whole list. */
@Singleton
class DashboardFacade @Inject constructor(
    private val searchRepository: SearchRepository,
    private val tipRepository: TipRepository,
    private val recentlyWatchedRepository: RecentlyWatchedRepository,
    private val recordedRepository: RecordedRepository,
    private val tagRepository: TagRepository,
    private val periodicRecordRepository: PeriodicRecordRepository,
    private val favoritesRepository: FavoritesRepository,
    private val carouselRepository: DashboardCarouselRepository,
) {

    fun loadDataTipsList(): Single<List<CarouselItem>> =
        tipRepository.getTips().map { carouselRepository.mapToCarouselItemsList(it) }

    /**
     * A null limit becomes Int.MAX_VALUE and is handed to the search repository. The limit is
     * passed on, not applied here.
     */
    fun loadDataBestRatedList(limit: Int?): Single<List<CarouselItem>> =
        searchRepository.getBestRatedEpgs(limit ?: Int.MAX_VALUE).map { carouselRepository.mapToCarouselItemsList(it) }

    fun loadDataTagsList(): Single<List<Tag>> = tagRepository.getAllTags()

    /**
     * Here the limit is applied locally. take keeps the first limit entries, and null falls back
     * to the list's size, which keeps all of them. A limit of 3 on five entries maps only the
     * first three.
     */
    fun loadRecentlyWatchedList(limit: Int?): Single<List<CarouselItem>> =
        recentlyWatchedRepository.getRecentlyWatched().map { carouselRepository.mapToCarouselItemsList(it.take(limit ?: it.size)) }

    fun loadRecordedList(): Single<List<Recorded>> = recordedRepository.getAllRecords()

    fun loadFavorites(): Single<List<Show>> = favoritesRepository.getFavorites()

    fun loadPeriodicPvrs(): Single<List<PeriodicRecord>> = periodicRecordRepository.getAllPeriodicRecordShows()

    /**
     * The whole carousel is passed to the search repository, so its definition decides what the
     * row contains.
     */
    fun loadCustom(carousel: DashboardCarousel): Single<List<CarouselItem>> =
        searchRepository.getCustomDashboard(carousel).map { carouselRepository.mapToCarouselItemsList(it) }

    fun loadDashboardCarousels(): Single<List<DashboardCarousel>> = carouselRepository.getDashboardCarousels()
}

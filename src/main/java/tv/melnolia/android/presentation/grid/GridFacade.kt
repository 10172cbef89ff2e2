/*
 * Loads the full-screen grid lists and converts them into GridViewModel.Item rows. Broadcast
 * sources (recently watched, best rated, genre, tips, custom and recorded) go through toGrid.
 * Periodic records and favorites are show sources and go through toItem. Best rated asks for
 * Int.MAX_VALUE entries, so the grid takes the repository's whole list, unlike the limited
 * dashboard row.
 */
package tv.melnolia.android.presentation.grid

import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import tv.melnolia.android.presentation.model.GridViewModel
import tv.melnolia.android.ui.base.GridItemChannel
import tv.melnolia.common.data.repository.FavoritesRepository
import tv.melnolia.common.data.repository.PeriodicRecordRepository
import tv.melnolia.common.data.repository.RecentlyWatchedRepository
import tv.melnolia.common.data.repository.RecordedRepository
import tv.melnolia.common.data.repository.SearchRepository
import tv.melnolia.common.data.repository.TipRepository
import tv.melnolia.common.model.entity.Channel
import tv.melnolia.common.model.entity.DashboardCarousel
import tv.melnolia.common.model.entity.Epg
import tv.melnolia.common.model.entity.Show

/**
 * The grid's lists. Broadcast items carry a copy of their channel with the broadcast as its
 * current one; show items carry the show.
 */
@Singleton
class GridFacade @Inject constructor(
    private val searchRepository: SearchRepository,
    private val tipRepository: TipRepository,
    private val recentlyWatchedRepository: RecentlyWatchedRepository,
    private val recordedRepository: RecordedRepository,
    private val periodicRecordRepository: PeriodicRecordRepository,
    private val favoritesRepository: FavoritesRepository,
) {

    fun loadDataRecentlyWatched(): Single<List<GridViewModel>> = recentlyWatchedRepository.getRecentlyWatched().map { it.toGrid() }

    fun loadDataBestRated(): Single<List<GridViewModel>> = searchRepository.getBestRatedEpgs(Int.MAX_VALUE).map { it.toGrid() }

    /**
     * The repository takes the tag id as a string, so the numeric genre id is converted here.
     */
    fun loadDataGenreById(genreId: Long): Single<List<GridViewModel>> = searchRepository.getByTagId(genreId.toString()).map { it.toGrid() }

    fun loadDataTips(): Single<List<GridViewModel>> = tipRepository.getTips().map { it.toGrid() }

    fun loadDataCustom(dashboardCarousel: DashboardCarousel): Single<List<GridViewModel>> =
        searchRepository.getCustomDashboard(dashboardCarousel).map { it.toGrid() }

    /**
     * Recorded entries are turned into Epg first, so they share the broadcast mapping.
     */
    fun loadDataRecorded(): Single<List<GridViewModel>> = recordedRepository.getAllRecords().map { list -> list.map { it.toEpg() }.toGrid() }

    /**
     * A periodic record without a loaded show gets a bare Show holding only its showId. The title
     * falls back from the record's name to the show's name, and toItem turns a remaining null into
     * an empty string.
     */
    fun loadDataPeriodicRecorded(): Single<List<GridViewModel>> = periodicRecordRepository.getAllPeriodicRecordShows().map { list ->
        list.map { (it.show ?: Show(id = it.showId)).toItem(it.id, it.name ?: it.show?.name) }
    }

    /**
     * Favorites already are shows, so the item takes the show's own id and name.
     */
    fun loadDataFavorites(): Single<List<GridViewModel>> = favoritesRepository.getFavorites().map { list -> list.map { it.toItem(it.id, it.name) } }

    private fun List<Epg>.toGrid(): List<GridViewModel> = map { epg ->
        val channel = (epg.channel?.copy() ?: Channel(id = epg.channelId)).also { it.currentEpg = epg }
        // The poster falls back to the photo, and a missing rating shows as 0.
        GridViewModel.Item(epg.id, epg.title, epg.poster ?: epg.photo, epg.rating ?: 0, GridItemChannel(channel))
    }

    /**
     * Show items get an empty Channel() next to the show itself, and a null title becomes an empty
     * string.
     */
    private fun Show.toItem(id: Long, title: String?) =
        GridViewModel.Item(id, title.orEmpty(), bestPoster, rating ?: 0, GridItemChannel(Channel(), this))
}

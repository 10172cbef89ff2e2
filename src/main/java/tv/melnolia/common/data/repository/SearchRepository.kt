/*
 * Fetches lists of EPG broadcasts for free-text search, custom dashboard carousels, best-rated
 * titles, tips and a single tag. Each method starts from the Single returned by
 * getBaseSpecialEpgRequest, builds or forwards a request to ApiDetailServices and waits for that
 * call with blockingGet inside map. It then runs adjustStates on the broadcasts and emits them.
 * Best-rated and tips results are kept in memory with timestamps in seconds, shared by all callers
 * of this singleton. They are fetched again once EPG_CACHE_TTL has passed or when forceUpdate is
 * set.
 */
package tv.melnolia.common.data.repository

import android.content.Context
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import tv.melnolia.android.util.adjustStates
import tv.melnolia.common.data.network.ApiDetailServices
import tv.melnolia.common.model.entity.BestRatedByTagRequestEC2
import tv.melnolia.common.model.entity.DashboardCarousel
import tv.melnolia.common.model.entity.Epg
import tv.melnolia.common.model.entity.SearchRequestEC2
import tv.melnolia.common.util.Config
import tv.melnolia.common.util.Constants

@Singleton
class SearchRepository @Inject constructor(
    private val config: Config,
    private val apiDetailServices: ApiDetailServices,
    private val epgIdQueryRepository: EpgIdQueryRepository,
    private val context: Context,
    private val tagRepository: TagRepository,
    private val countryRepository: CountryRepository
) : BaseEC2Repository(epgIdQueryRepository, context) {

    /**
     * Full list from the last fetch that had broadcasts; callers get prefixes of it through take.
     */
    private val bestRated = mutableListOf<Epg>()
    /**
     * Epoch seconds of the last fill, or -1 before any fill; an empty list fails the cache check
     * whatever this holds.
     */
    var bestRatedTimestamp = -1L

    /**
     * Full tips list from the last fetch that had broadcasts.
     */
    private val tips = mutableListOf<Epg>()
    var tipsTimestamp = -1L

    /**
     * toPlay limits results to the past window; isUnlocked only reaches getBaseSpecialEpgRequest.
     */
    fun getSearch(
        toPlay: Boolean,
        value: String,
        isUnlocked: Boolean
    ): Single<List<Epg>> {
        return getBaseSpecialEpgRequest(isUnlocked)
            .map {
                // Copies the base window, channel ids and language priority, and adds the query
                // text; toPlay sets hours_front to 0, otherwise it comes from
                // config.epgHoursForward.
                val searchRequest = SearchRequestEC2(
                    hours_back = it.hours_back,
                    hours_front = if (toPlay) 0 else config.epgHoursForward,
                    ids_epg = it.ids_epg,
                    special_epg_from = it.special_epg_from,
                    q = value,
                    lng_priority = it.lng_priority
                )
                // The call blocks the thread the outer Single runs on, and an error from it ends
                // the returned Single with that error.
                apiDetailServices.getSearchEpg(searchRequest).blockingGet()
            }
            .map {
                // The result of adjustStates is not used; the response object itself is passed on.
                it.broadcasts?.let { epg ->
                    adjustStates(
                        epg,
                        countryRepository,
                        tagRepository,
                        null,
                        null,
                        null,
                        null,
                        context.resources,
                        false
                    )
                }
                it
            }
            .map { it.broadcasts }
    }

    /**
     * Builds a filtered search from the carousel settings, looking only backwards (hours_front 0).
     */
    fun getCustomDashboard(dashboard: DashboardCarousel): Single<List<Epg>> {
        return getBaseSpecialEpgRequest(false)
            .map {
                // A null or empty channel list falls back to the base ids_epg, so the request
                // always carries channel ids.
                val requestIdList: List<Int> = if (dashboard.idChannels.isNullOrEmpty())
                    it.ids_epg
                else
                    dashboard.idChannels

                // Empty country and tag lists are sent as null, the same as when they are absent.
                val countriesList: List<Int>? = if (dashboard.idCountries.isNullOrEmpty())
                    null
                else
                    dashboard.idCountries

                val tagsList: List<Int>? = if (dashboard.idTags.isNullOrEmpty())
                    null
                else
                    dashboard.idTags

                val searchRequest = SearchRequestEC2(
                    hours_back = it.hours_back,
                    hours_front = 0,
                    ids_epg = requestIdList,
                    special_epg_from = it.special_epg_from,
                    lng_priority = it.lng_priority,
                    ids_country = countriesList,
                    rating_from = dashboard.ratingFrom,
                    rating_to = dashboard.ratingTo,
                    year_from = dashboard.yearFrom,
                    year_to = dashboard.yearTo,
                    ids_tag = tagsList
                )

                apiDetailServices.getSearchEpg(searchRequest).blockingGet()
            }
            .map {
                it.broadcasts?.let { epg ->
                    adjustStates(
                        epg,
                        countryRepository,
                        tagRepository,
                        null,
                        null,
                        null,
                        null,
                        context.resources,
                        false
                    )
                }
                it
            }
            .map { it.broadcasts }
    }


    /**
     * Example: 40 items cached within the TTL and limit 10 give the first 10 with no network call.
     * One cache serves every limit.
     */
    fun getBestRatedEpgs(limit: Int, forceUpdate: Boolean = false): Single<List<Epg>> {
        // Seconds, to match bestRatedTimestamp.
        val ts = System.currentTimeMillis() / 1000

        // Serve the cached list while it is younger than the EPG cache TTL
        if (bestRated.count() > 0 && ts < (bestRatedTimestamp + Constants.EPG_CACHE_TTL) && !forceUpdate) {
            // take returns at most limit items, or all of them when limit is larger, and throws
            // for a negative limit.
            return Single.just(bestRated.take(limit))
        }

        return getBaseSpecialEpgRequest(false)
            .map {
                apiDetailServices.getBestRated(it).blockingGet()
            }
            .map {
                it.broadcasts?.let { epg ->
                    adjustStates(
                        epg,
                        countryRepository,
                        tagRepository,
                        null,
                        null,
                        null,
                        null,
                        context.resources,
                        false
                    )
                }

                // A null broadcasts list leaves the old cache and timestamp in place, and the
                // cached list is returned.
                it.broadcasts?.let { epgs ->
                    bestRated.clear()
                    bestRated.addAll(epgs)
                    // Even an empty list replaces the cache, but the next call refetches because
                    // the count check then fails.
                    bestRatedTimestamp = System.currentTimeMillis() / 1000
                }

                bestRated.take(limit)
            }
    }

    /**
     * Same caching rules as getBestRatedEpgs, but returns the whole list.
     */
    fun getTips(forceUpdate: Boolean = false): Single<List<Epg>> {
        val ts = System.currentTimeMillis() / 1000
        // Serve the cached list while it is younger than the EPG cache TTL
        if (tips.count() > 0 && ts < (tipsTimestamp + Constants.EPG_CACHE_TTL) && !forceUpdate) {
            // Returns a copy, so a later refresh does not change the list a caller already holds.
            return Single.just(tips.toList())
        }

        return getBaseSpecialEpgRequest(false)
            .map {
                apiDetailServices.getTips(it).blockingGet()
            }
            .map {
                it.broadcasts?.let { epg ->
                    adjustStates(
                        epg,
                        countryRepository,
                        tagRepository,
                        null,
                        null,
                        null,
                        null,
                        context.resources,
                        false
                    )
                }

                it.broadcasts?.let { epgs ->
                    tips.clear()
                    tips.addAll(epgs)
                    tipsTimestamp = System.currentTimeMillis() / 1000
                }

                // A copy again, so the cached list is never handed out.
                tips.toList()
            }
    }

    /**
     * tagId must parse as an Int; otherwise toInt throws inside map and the Single ends with a
     * NumberFormatException.
     */
    fun getByTagId(tagId: String): Single<List<Epg>> {
        return getBaseSpecialEpgRequest(false)
            .map {
                val searchRequest = BestRatedByTagRequestEC2(
                    hours_back = it.hours_back,
                    hours_front = 0,
                    ids_epg = it.ids_epg,
                    special_epg_from = it.special_epg_from,
                    lng_priority = it.lng_priority,
                    tag_id = tagId.toInt()
                )

                apiDetailServices.getBestRatedByTag(searchRequest).blockingGet()
            }
            .map {
                it.broadcasts?.let { epg ->
                    adjustStates(
                        epg,
                        countryRepository,
                        tagRepository,
                        null,
                        null,
                        null,
                        null,
                        context.resources,
                        false
                    )
                }
                it
            }
            .map { it.broadcasts }
    }
}

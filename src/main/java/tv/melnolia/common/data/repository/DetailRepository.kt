/*
 * Loads detail, episodes and similar broadcasts through the ec2 endpoints. Each public method
 * hands its endpoint to load. load builds the base request, adds the ids and the forward hours,
 * calls the endpoint, and runs adjustState on every broadcast returned.
 */
package tv.melnolia.common.data.repository

import android.content.Context
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import tv.melnolia.android.util.adjustState
import tv.melnolia.common.data.network.ApiDetailServices
import tv.melnolia.common.model.entity.BroadcastsResponseEC2
import tv.melnolia.common.model.entity.DetailRequestEC2
import tv.melnolia.common.model.entity.Epg
import tv.melnolia.common.util.Config

/** Detail, episodes and similar broadcasts of a broadcast id or, when that is -1, of a show id. */
@Singleton
class DetailRepository @Inject constructor(
    private val apiDetailServices: ApiDetailServices,
    private val config: Config,
    epgIdQueryRepository: EpgIdQueryRepository,
    context: Context,
    private val tagRepository: TagRepository,
    private val countryRepository: CountryRepository
) : BaseEC2Repository(epgIdQueryRepository, context) {

    /**
     * first() throws on an empty broadcast list, so the Single then fails with
     * NoSuchElementException.
     */
    fun getDetail(broadcastId: Long = -1L, showId: Long = -1L): Single<Epg> =
        load(broadcastId, showId, apiDetailServices::getDetail).map { it.first() }

    fun getEpisodes(broadcastId: Long = -1L, showId: Long = -1L): Single<List<Epg>> =
        load(broadcastId, showId, apiDetailServices::getEpisodes)

    fun getSimilar(broadcastId: Long = -1L, showId: Long = -1L): Single<List<Epg>> =
        load(broadcastId, showId, apiDetailServices::getSimilar)

    private fun load(
        broadcastId: Long,
        showId: Long,
        call: (DetailRequestEC2) -> Single<BroadcastsResponseEC2>
    ): Single<List<Epg>> = getBaseSpecialEpgRequest(false)
        .flatMap {
            // Ids of 0 or less are sent as null, so the -1 defaults mean absent; e.g. broadcastId
            // -1 and showId 42 send (null, 42). Forward hours come from Config, not from the base
            // request.
            call(DetailRequestEC2(it.hours_back, config.epgHoursForward, it.ids_epg, it.lng_priority,
                broadcastId.takeIf { id -> id > 0 }, showId.takeIf { id -> id > 0 }))
        }
        .map { response -> response.broadcasts.orEmpty().onEach { it.adjustState(countryRepository, tagRepository) } }
}

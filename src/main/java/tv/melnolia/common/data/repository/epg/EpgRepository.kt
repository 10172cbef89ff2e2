/*
 * Reads one day's broadcasts from the database, and fills the database from the server when that
 * day is missing. Both readers go through day, which turns an instant into the day's bounds in
 * epoch seconds and runs the query. On an empty result it caches the whole day through
 * cacheEpgForDay and queries again. Each returned Epg is then paired with a copy of its channel.
 */
package tv.melnolia.common.data.repository.epg

import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import tv.melnolia.common.data.database.ChannelDao
import tv.melnolia.common.data.database.EpgDao
import tv.melnolia.common.data.network.ApiServices
import tv.melnolia.common.model.entity.Channel
import tv.melnolia.common.model.entity.Epg
import tv.melnolia.common.util.dayEnd
import tv.melnolia.common.util.dayStart

@Singleton
class EpgRepository @Inject constructor(
    private val apiServices: ApiServices,
    private val epgDao: EpgDao,
    private val channelDao: ChannelDao
) {

    /** Pulls the day's broadcasts of every channel into the database; emits their count. */
    fun cacheEpgForDay(timeMillis: Long): Single<Int> =
        apiServices.getEpg(dayStart(timeMillis) / 1000, dayEnd(timeMillis) / 1000 + 1).map {
            epgDao.insertAll(it)
            it.size
        }

    /** The channel's broadcasts of that day; each is paired with a copy of the channel showing it as current. */
    fun getAllEpgsForDayAndChannel(channel: Channel, dayMillis: Long): Single<List<Epg>> = Single.fromCallable {
        day(dayMillis) { from, to -> epgDao.getForChannel(channel.id, from, to) }
            .onEach { it.pairWithChannel(channel) }
    }

    /** Every TV channel in order with its broadcasts of that day. */
    fun getEpgsForDay(dayMillis: Long): Single<Map<Channel, List<Epg>>> = Single.fromCallable {
        val byChannel = day(dayMillis) { from, to -> epgDao.getBetween(from, to) }.groupBy { it.channelId }
        // Radio channels are left out. A TV channel with no broadcasts still appears, with an
        // empty list.
        channelDao.getAll().filter { !it.isRadio }
            .associateWith { channel -> byChannel[channel.id].orEmpty().onEach { it.pairWithChannel(channel) } }
    }

    private fun day(dayMillis: Long, query: (Long, Long) -> List<Epg>): List<Epg> {
        val from = dayStart(dayMillis) / 1000
        // dayEnd is one millisecond before the next midnight, so /1000 gives the day's last second
        // and +1 reaches the next midnight in seconds.
        val to = dayEnd(dayMillis) / 1000 + 1
        // Only an empty first result triggers the fetch. blockingGet blocks the subscribing
        // thread, and a fetch error propagates to the caller.
        return query(from, to).ifEmpty {
            cacheEpgForDay(dayMillis).blockingGet()
            query(from, to)
        }
    }
}

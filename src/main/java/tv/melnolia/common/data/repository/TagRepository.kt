/*
 * Database lookups, plus the builder of the base request body for the EC2 endpoints. TagRepository
 * and CountryRepository read through their DAOs. EpgIdQueryRepository groups the stored channels
 * by EPG id. BaseEC2Repository wraps that result, a fixed 72-hour look-back and the device's
 * language priority into a BaseSpecialEpgRequestEC2.
 */
package tv.melnolia.common.data.repository

import android.content.Context
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import tv.melnolia.common.data.database.ChannelDao
import tv.melnolia.common.data.database.CountryDao
import tv.melnolia.common.data.database.TagDao
import tv.melnolia.common.model.entity.BaseSpecialEpgRequestEC2
import tv.melnolia.common.model.entity.Country
import tv.melnolia.common.model.entity.Tag
import tv.melnolia.common.util.getLngPriority

@Singleton
class TagRepository @Inject constructor(private val tagDao: TagDao) {
    fun getTagById(id: Long): Single<Tag> = tagDao.getById(id)

    fun getAllTags(): Single<List<Tag>> = tagDao.getAll()

    /**
     * An empty id list returns at once without a DAO call.
     */
    fun getTagsByIds(ids: List<Int>): List<Tag> = if (ids.isEmpty()) emptyList() else tagDao.getByIds(ids)
}

@Singleton
class CountryRepository @Inject constructor(private val countryDao: CountryDao) {
    fun getCountriesByIds(ids: List<Int>): List<Country> = if (ids.isEmpty()) emptyList() else countryDao.getByIds(ids)
}

@Singleton
class EpgIdQueryRepository @Inject constructor(private val channelDao: ChannelDao) {
    /** The EPG ids of the stored channels, and for an EPG that several channels share, those channels' ids. */
    fun getEpgIds(): Pair<List<Int>, Map<Int, List<Int>>> {
        val byEpg = channelDao.getAll().groupBy { it.id_epg }
        // Example: channels 1 and 2 with id_epg 10 and channel 3 with id_epg 20 give keys [10, 20]
        // and the map {10: [1, 2]}. An EPG id used by only one channel never appears in the map.
        return byEpg.keys.toList() to byEpg.filterValues { it.size > 1 }.mapValues { e -> e.value.map { it.id.toInt() } }
    }
}

open class BaseEC2Repository(private val epgIdQueryRepository: EpgIdQueryRepository, private val context: Context) {

    /**
     * fromCallable defers the channel read to each subscription, so every request reflects the
     * channels stored at that moment.
     */
    fun getBaseSpecialEpgRequest(isUnlocked: Boolean): Single<BaseSpecialEpgRequestEC2> = Single.fromCallable {
        val (ids, special) = epgIdQueryRepository.getEpgIds()
        BaseSpecialEpgRequestEC2(HOURS_BACK, ids, special, context.getLngPriority())
    }

    companion object {
        const val HOURS_BACK = 72
    }
}

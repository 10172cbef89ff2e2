/*
 * Reads channels and groups from the local database and attaches to each channel the broadcast
 * airing at call time. withCurrentEpg changes the Channel objects it is given and returns the same
 * list. All reads are wrapped in Rx types, so the blocking DAO calls run only when subscribed, on
 * the subscriber's thread. postOnMain lets repositories on background threads deliver bus events
 * on the Android main thread.
 */
package tv.melnolia.common.data.repository

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import javax.inject.Singleton
import tv.melnolia.common.data.database.ChannelDao
import tv.melnolia.common.data.database.EpgDao
import tv.melnolia.common.data.database.GroupChDao
import tv.melnolia.common.model.entity.Channel
import tv.melnolia.common.model.entity.GroupCh
import tv.melnolia.common.model.rxbus.RxBus

/**
 * The post is scheduled rather than made at once, so subscribers always run on the main thread,
 * after the current main-thread task.
 */
internal fun RxBus.postOnMain(event: Any) {
    AndroidSchedulers.mainThread().scheduleDirect { post(event) }
}

@Singleton
class ChannelRepository @Inject constructor(private val channelDao: ChannelDao, private val epgDao: EpgDao) {

    /** TV and radio channels in the server's order, each with the broadcast airing now. */
    fun getAllChannels(): Single<List<Channel>> = Single.fromCallable { withCurrentEpg(channelDao.getAll()) }

    /**
     * Loads every channel and then filters in memory by membership in groups.
     */
    fun getChannelsForGroup(groupId: Long): Single<List<Channel>> =
        getAllChannels().map { list -> list.filter { groupId in it.groups } }

    /**
     * Empty when no channel has the id; otherwise the single channel gets its current broadcast.
     */
    fun getMaybeChannelById(id: Long): Maybe<Channel> =
        channelDao.getMaybeById(id).map { withCurrentEpg(listOf(it)).first() }

    fun withCurrentEpg(channels: List<Channel>): List<Channel> {
        // Seconds since the epoch, the unit this query compares against epg timestamps.
        val now = System.currentTimeMillis() / 1000
        // The one-second window picks broadcasts overlapping now; if a channel has several,
        // associateBy keeps the last in start order.
        val current = epgDao.getBetween(now, now + 1).associateBy { it.channelId }
        // Channels with no broadcast airing now get null, which clears any earlier value.
        channels.forEach { channel -> channel.currentEpg = current[channel.id]?.pairWithChannel(channel) }
        return channels
    }
}

@Singleton
class GroupChRepository @Inject constructor(private val groupChDao: GroupChDao) {
    /**
     * defer postpones the DAO query to subscription time and emits the groups one by one in
     * position order.
     */
    fun geAllGroups(): Observable<GroupCh> = Observable.defer { Observable.fromIterable(groupChDao.getAll()) }
}

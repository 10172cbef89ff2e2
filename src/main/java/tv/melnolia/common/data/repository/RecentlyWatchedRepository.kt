/*
 * Keeps the server's recently watched broadcasts in memory and posts RecentlyWatchedUpdatedEvent
 * on the main thread whenever a fetch differs from the previous list. Adding an entry re-fetches
 * the list. While started, a background interval fetches it once a minute. Dashboard callers read
 * the cached list synchronously as channels.
 */
package tv.melnolia.common.data.repository

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import tv.melnolia.common.data.network.ApiServices
import tv.melnolia.common.model.entity.ApiWatchedRequest
import tv.melnolia.common.model.entity.Channel
import tv.melnolia.common.model.entity.Epg
import tv.melnolia.common.model.rxbus.RecentlyWatchedUpdatedEvent
import tv.melnolia.common.model.rxbus.RxBus

/** The server's list of last watched broadcasts, kept in memory and refreshed while home is shown. */
@Singleton
class RecentlyWatchedRepository @Inject constructor(private val apiServices: ApiServices, private val rxBus: RxBus) {

    /**
     * Volatile because the refresh writes it on an io thread while dashboard callers read it from
     * others.
     */
    @Volatile
    private var items: List<Epg> = emptyList()
    /**
     * Non-null only while the periodic refresh runs; used to stop it and to prevent starting it
     * twice.
     */
    private var refresh: Disposable? = null

    fun getRecentlyWatched(): Single<List<Epg>> = apiServices.getRecentlyWatched().map { list ->
        if (list != items) {
            items = list
            rxBus.postOnMain(RecentlyWatchedUpdatedEvent())
        }
        list
    }

    /** Each channel carries the watched broadcast as its current one. */
    fun getRecentlyWatchedForDashboard(): List<Channel> =
        items.mapNotNull { epg -> epg.channel?.copy()?.also { it.currentEpg = epg } }

    /**
     * The new entry is followed by a full re-fetch, so the cache and the event reflect it; it
     * completes after both calls.
     */
    fun addWatched(epg: Epg, positionSeconds: Long): Completable =
        apiServices.addRecentlyWatched(ApiWatchedRequest(epg.id, positionSeconds))
            .andThen(getRecentlyWatched().ignoreElement())

    fun startRecentlyWatchedRefresh() {
        // Calling start again while running does nothing.
        if (refresh != null) return
        // The first fetch runs at once, then every minute on io; a failed fetch yields the cached
        // list, so the interval keeps running.
        refresh = Observable.interval(0, 1, TimeUnit.MINUTES, Schedulers.io())
            .flatMapSingle { getRecentlyWatched().onErrorReturn { items } }
            .subscribe({}, {})
    }

    /**
     * Disposing ends the interval; clearing the field allows a later start.
     */
    fun stopRecentlyWatchedRefresh() {
        refresh?.dispose()
        refresh = null
    }
}

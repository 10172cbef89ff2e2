/*
 * Downloads settings, channels, groups, tags, countries, dashboard carousels, records, periodic
 * records and favorites, stores them locally and reports what changed in a SyncFinishedEvent
 * posted on the bus. startSyncImmediately runs sync on the io scheduler and posts on the main
 * thread. syncNow runs it on the caller's thread and hands only the post to the main thread. Both
 * paths turn a failure into an event through failure. All requests finish before config or the
 * database is written, so a failed request leaves both as they were.
 */
package tv.melnolia.android.model.sync

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.HttpException
import tv.melnolia.common.data.database.AppDatabase
import tv.melnolia.common.data.network.ApiServices
import tv.melnolia.common.data.network.serverMessage
import tv.melnolia.common.data.repository.epg.EpgRepository
import tv.melnolia.common.model.entity.UserSettings
import tv.melnolia.common.model.rxbus.RxBus
import tv.melnolia.common.model.rxbus.SyncFinishedEvent
import tv.melnolia.common.model.synchronization.Synchronization
import tv.melnolia.common.util.Config

/** Pulls the account's data and today's EPG into the database and posts a SyncFinishedEvent on the main thread. */
@Singleton
class SyncManager @Inject constructor(
    private val apiServices: ApiServices,
    private val db: AppDatabase,
    private val config: Config,
    private val rxBus: RxBus,
    private val epgRepository: EpgRepository
) {
    /**
     * Subscription of the run started by startSyncImmediately. It stays set after the run ends,
     * and RxJava then reports it as disposed, which lets a new run start.
     */
    private var running: Disposable? = null

    fun startSyncImmediately() {
        // Skips the call while a previous run is still in flight. A null value (never started) or
        // a disposed subscription lets it through.
        if (running?.isDisposed == false) return
        // Errors become an event before the thread switch, so subscribe needs only a success
        // consumer.
        running = Single.fromCallable { sync() }
            .onErrorReturn { failure(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event -> rxBus.post(event) }
    }

    /** Runs a sync on the calling (background) thread. */
    fun syncNow(): SyncFinishedEvent = try {
        sync()
    } catch (e: Exception) {
        // Exceptions become a failure event instead of propagating, so the caller gets an event
        // either way. The post after the try happens for success and failure alike.
        failure(e)
    }.also { event -> AndroidSchedulers.mainThread().scheduleDirect { rxBus.post(event) } }

    private fun sync(): SyncFinishedEvent {
        // The nine requests block one after another on the current thread. Any failure throws out
        // of sync before anything is stored.
        val settings = apiServices.getSettings().blockingGet()
        val channels = apiServices.getChannels().blockingGet()
        val groups = apiServices.getGroups().blockingGet()
        val tags = apiServices.getTags().blockingGet()
        val countries = apiServices.getCountries().blockingGet()
        val carousels = apiServices.getDashboard().blockingGet()
        val records = apiServices.getRecords().blockingGet()
        val periodic = apiServices.getPeriodicRecords().blockingGet()
        val favorites = apiServices.getFavorites().blockingGet()

        // Compares the fresh settings with a UserSettings built from the stored values, so the
        // change flag is taken before those values are overwritten below.
        val settingsChanged = settings != UserSettings(config.pvrTotalMinutes, config.periodicPvrEnabled,
            config.periodicPvrTotalCount, config.favoriteShowEnabled, config.favoritesFreeCount)
        config.pvrTotalMinutes = settings.pvrTotalMinutes
        config.periodicPvrEnabled = settings.periodicPvrEnabled
        config.periodicPvrTotalCount = settings.periodicPvrTotalCount
        config.favoriteShowEnabled = settings.favoriteShowEnabled
        config.favoritesFreeCount = settings.favoritesFreeCount

        // lateinit because the event is assigned inside the transaction lambda and read after it
        // returns.
        lateinit var event: SyncFinishedEvent
        // All table replacements share one transaction, so an exception inside rolls back the
        // whole batch.
        db.runInTransaction {
            val channelsChanged = replace(db.channelDao().getAll(), channels, db.channelDao()::deleteAll, db.channelDao()::insertAll)
            val groupsChanged = replace(db.groupChDao().getAll(), groups, db.groupChDao()::deleteAll, db.groupChDao()::insertAll)
            // Tags and countries are always rewritten and have no change flag of their own.
            db.tagDao().deleteAll()
            db.tagDao().insertAll(tags)
            db.countryDao().deleteAll()
            db.countryDao().insertAll(countries)
            // A change to channels, groups or user settings counts as one channel-settings change.
            event = SyncFinishedEvent(
                Synchronization.RET_SYNC_SUCCESS,
                hasChannelsSettingsChanged = channelsChanged || groupsChanged || settingsChanged,
                hasDashboardCarouselChanged = replace(db.dashboardCarouselDao().getAll(), carousels,
                    db.dashboardCarouselDao()::deleteAll, db.dashboardCarouselDao()::insertAll),
                hasFavoritesChanged = replace(db.favoriteDao().getAll(), favorites, db.favoriteDao()::deleteAll, db.favoriteDao()::insertAll),
                hasRecordedChanged = replace(db.recordedDao().getAll(), records, db.recordedDao()::deleteAll, db.recordedDao()::insertAll),
                hasPeriodicRecordingsChanged = replace(db.periodicRecordDao().getAll(), periodic,
                    db.periodicRecordDao()::deleteAll, db.periodicRecordDao()::insertAll)
            )
        }
        // Blocks until today's EPG is cached. An error here reaches failure even though the tables
        // were already replaced.
        epgRepository.cacheEpgForDay(System.currentTimeMillis()).blockingGet()
        return event
    }

    /**
     * Rewrites a table only when old and new contents differ as sets, and returns whether it did.
     * Order and duplicates are ignored: old [a, b] and new [b, a, a] give equal sets, so nothing
     * is written and false is returned. An empty new list against a non-empty table clears the
     * table.
     */
    private fun <T> replace(old: List<T>, new: List<T>, deleteAll: () -> Unit, insertAll: (List<T>) -> Unit): Boolean {
        if (old.toSet() == new.toSet()) return false
        deleteAll()
        insertAll(new)
        return true
    }

    /**
     * An HttpException, either thrown directly or found as the cause, with code 401 means logout.
     * Other HTTP codes carry the server message. Anything else is reported as a connection error
     * with the exception's message.
     */
    private fun failure(e: Throwable): SyncFinishedEvent {
        val http = e as? HttpException ?: e.cause as? HttpException
        return when {
            http?.code() == 401 -> SyncFinishedEvent(Synchronization.RET_SYNC_USER_LOGOUT)
            http != null -> SyncFinishedEvent(Synchronization.RET_SYNC_ERROR_RESPOSNE, e.serverMessage())
            else -> SyncFinishedEvent(Synchronization.RET_SYNC_ERROR_CONNECTION, e.message)
        }
    }
}

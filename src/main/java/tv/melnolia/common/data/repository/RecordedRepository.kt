/*
 * Keeps recordings and favorite shows in step between the server and the local database. Each
 * change goes to the server first and touches the database only if that call succeeds. The
 * repository then posts a bus event on the main thread. Reads come only from the database:
 * recordings are joined with their channels, and favorite shows are adjusted with country and tag
 * data.
 */
package tv.melnolia.common.data.repository

import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import tv.melnolia.android.util.adjustState
import tv.melnolia.common.data.database.AppDatabase
import tv.melnolia.common.data.network.ApiServices
import tv.melnolia.common.model.entity.ApiDelete
import tv.melnolia.common.model.entity.ApiFavoriteRequest
import tv.melnolia.common.model.entity.ApiRecordRequest
import tv.melnolia.common.model.entity.Epg
import tv.melnolia.common.model.entity.Recorded
import tv.melnolia.common.model.entity.Show
import tv.melnolia.common.model.rxbus.FavoriteUpdateEvent
import tv.melnolia.common.model.rxbus.RecordedUpdateEvent
import tv.melnolia.common.model.rxbus.RxBus
import tv.melnolia.common.util.Config

@Singleton
class RecordedRepository @Inject constructor(
    private val apiServices: ApiServices,
    private val db: AppDatabase,
    private val config: Config,
    private val rxBus: RxBus
) {

    /** Recordings from the database, newest first, each with its channel. */
    fun getAllRecords(): Single<List<Recorded>> = Single.fromCallable {
        // Channels are indexed by id so each recording finds its channel by id_channel; a missing
        // channel leaves it null.
        val channels = db.channelDao().getAll().associateBy { it.id }
        db.recordedDao().getAll().onEach { it.channel = channels[it.id_channel] }
    }

    /**
     * Loads every recording and checks whether any belongs to this broadcast.
     */
    fun isRecorded(broadcastId: Long): Single<Boolean> = getAllRecords().map { list -> list.any { it.id_broadcast == broadcastId } }

    /**
     * The server reply is what gets stored locally, so local rows carry the server's id.
     */
    fun record(epg: Epg): Single<Recorded> = apiServices.addRecord(ApiRecordRequest(epg.id)).map {
        db.recordedDao().insertAll(listOf(it))
        rxBus.postOnMain(RecordedUpdateEvent())
        it
    }

    /**
     * Deletes every recording of the broadcast at once; with no match, merging an empty list
     * completes immediately.
     */
    fun stopRecord(epg: Epg): Completable = getAllRecords().flatMapCompletable { list ->
        Completable.merge(list.filter { it.id_broadcast == epg.id }.map { delete(it) })
    }

    fun delete(recorded: Recorded): Completable =
        apiServices.deleteRecord(ApiDelete(config.token, recorded.id)).andThen(Completable.fromAction {
            db.recordedDao().deleteById(recorded.id)
            rxBus.postOnMain(RecordedUpdateEvent())
        })
}

@Singleton
class FavoritesRepository @Inject constructor(
    private val apiServices: ApiServices,
    private val db: AppDatabase,
    private val config: Config,
    private val rxBus: RxBus,
    private val tagRepository: TagRepository,
    private val countryRepository: CountryRepository
) {

    /**
     * Favorites come from the database only; each show is adjusted before it is emitted.
     */
    fun getFavorites(): Single<List<Show>> =
        Single.fromCallable { db.favoriteDao().getAll().onEach { it.adjustState(countryRepository, tagRepository) } }

    fun isFavorite(showId: Long): Single<Boolean> = Single.fromCallable { db.favoriteDao().getAll().any { it.id == showId } }

    /**
     * After the server change succeeds, the whole favorites list is re-fetched and replaces the
     * local table.
     */
    fun addFavorite(showId: Long): Completable = apiServices.addFavorite(ApiFavoriteRequest(showId)).andThen(reload())

    fun removeFavorite(showId: Long): Completable =
        apiServices.deleteFavorite(ApiDelete(config.token, showId)).andThen(reload())

    private fun reload(): Completable = apiServices.getFavorites().doOnSuccess {
        // One transaction, so readers never see the table empty between the delete and the insert.
        db.runInTransaction {
            db.favoriteDao().deleteAll()
            db.favoriteDao().insertAll(it)
        }
        // Posted after the transaction, so listeners that re-read find the new rows.
        rxBus.postOnMain(FavoriteUpdateEvent())
    }.ignoreElement()
}

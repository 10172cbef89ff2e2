/*
 * Keeps periodic record entries in step between the local DAO and the server, and reports the
 * results on the RxBus. Reads go straight to the DAO, and the list query also rebuilds each
 * record's attached show through adjustState. Adding calls the server first and stores locally
 * only a row built from the server's reply. Removing looks up the local row, deletes it on the
 * server and then deletes it locally. Both write paths return nothing and report their outcome
 * only by posting PeriodicRecordsUpdateEvent, so callers must listen on the RxBus to learn what
 * happened.
 */
package tv.melnolia.common.data.repository

import android.content.res.Resources

import io.reactivex.Maybe
import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

import tv.melnolia.android.R
import tv.melnolia.android.util.adjustState
import tv.melnolia.common.data.database.PeriodicRecordDao
import tv.melnolia.common.data.network.ApiServices
import tv.melnolia.common.model.entity.ApiAddPeriodicRecordBodyRequest
import tv.melnolia.common.model.entity.ApiAddPeriodicRecordRequest
import tv.melnolia.common.model.entity.ApiDelete
import tv.melnolia.common.model.entity.PeriodicRecord
import tv.melnolia.common.model.rxbus.PeriodicRecordsUpdateEvent
import tv.melnolia.common.model.rxbus.RxBus
import tv.melnolia.common.util.Config
import tv.melnolia.common.util.subscribeSafe

@Singleton
class PeriodicRecordRepository @Inject constructor(
    private val periodicRecordDao: PeriodicRecordDao,
    private val apiServices: ApiServices,
    private val channelRepository: ChannelRepository,
    private val showRepository: ShowRepository,
    private val countryRepository: CountryRepository,
    private val tagRepository: TagRepository,
    private val config: Config,
    private val rxBus: RxBus,
    private val resources: Resources) {

    /**
     * Flattens the DAO's list into single records and swaps each record's show for what
     * adjustState returns, using the country and tag repositories. It then gathers the records
     * back into a list in the same order. A record whose show is null keeps null, and an empty
     * list stays empty.
     */
    fun getAllPeriodicRecordShows(): Single<List<PeriodicRecord>> {
        return periodicRecordDao.getAllPeriodicRecordShows()
            .flattenAsFlowable { it }
            .map { periodicRecord ->
                periodicRecord.show = periodicRecord.show?.adjustState(
                    countryRepository,
                    tagRepository)
                periodicRecord
            }
            .toList()
    }

    fun getAllPeriodicRecordsByShowId(idShow: Long): List<PeriodicRecord> {
        return periodicRecordDao.getAllPeriodicRecordsByShowId(idShow)
    }

    fun removePeriodicRecord(showId: Long, channelId: Long) {
        // If no record matches the show and channel pair, the Maybe completes empty and neither
        // the server delete nor the local delete runs.
        periodicRecordDao.getMaybePeriodicRecordByShowIdAndChannelId(showId, channelId)
            .map { record ->
                // Delete on the server first, then drop the local copy
                apiServices.deletePeriodicRecord(ApiDelete(config.token, record.id)).blockingGet()
                periodicRecordDao.delete(record)
                record
            }
            .subscribeSafe(
                {},
                {
                    // This callback posts an event with no record and the server-unreachable
                    // message string.
                    rxBus.post(PeriodicRecordsUpdateEvent(
                        null,
                        showId,
                        false,
                        true,
                        resources.getString(R.string.dialog_server_unreachable_message)
                    ))
                },
                {
                    // This callback posts the record that was deleted, together with the show id.
                    rxBus.post(PeriodicRecordsUpdateEvent(
                        it,
                        showId,
                        false))
                }
            )
    }

    /**
     * Unlike removal, nothing is written locally until the server replies with the new record's
     * id, epg id and timestamps.
     */
    fun addPeriodicRecord(showId: Long, channelId: Long, name: String) {
        apiServices.addPeriodicRecord(
            ApiAddPeriodicRecordRequest(
                config.token,
                ApiAddPeriodicRecordBodyRequest(showId, channelId, name)
            )
        ).subscribeSafe(
            {
                // This callback takes no argument and always reports the recorded-shows limit
                // message, whatever the cause.
                rxBus.post(PeriodicRecordsUpdateEvent(
                    null,
                    showId,
                    false,
                    true,
                    resources.getString(R.string.recorded_shows_max_limit_error)
                ))
            },
            { response ->
                val show = showRepository.getShowById(showId)
                    .blockingGet().shows?.firstOrNull()
                // Name falls back to an empty string when the show lookup finds no show.
                val periodicRecord = PeriodicRecord(
                    response.id,
                    null,
                    showId,
                    0L,
                    channelId,
                    response.epgId,
                    show?.name ?: "",
                    response.minimalTimestamp,
                    response.createdAtTimestamp,
                    show
                )
                // The show lookup above blocks inside the response callback. The update event is
                // posted only from the insert's callback and carries the same object that was
                // inserted.
                periodicRecordDao.insertAsync(periodicRecord)
                    .subscribeSafe {
                        rxBus.post(
                            PeriodicRecordsUpdateEvent(
                                periodicRecord,
                                showId,
                                true))
                    }
            })
    }

    fun getPeriodicRecordById(id: Long): Maybe<PeriodicRecord> {
        return periodicRecordDao.getPeriodicRecordById(id)
    }
}

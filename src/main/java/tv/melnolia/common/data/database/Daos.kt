/*
 * Room DAOs for each cached table. Most methods are plain blocking calls; a few return RxJava
 * types instead. Every insert uses REPLACE, so a row with an existing primary key overwrites the
 * old one rather than failing. Read methods fix their sort order in SQL, and callers rely on it.
 */
package tv.melnolia.common.data.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import tv.melnolia.common.model.entity.Channel
import tv.melnolia.common.model.entity.Country
import tv.melnolia.common.model.entity.DashboardCarousel
import tv.melnolia.common.model.entity.Epg
import tv.melnolia.common.model.entity.GroupCh
import tv.melnolia.common.model.entity.PeriodicRecord
import tv.melnolia.common.model.entity.Recorded
import tv.melnolia.common.model.entity.Show
import tv.melnolia.common.model.entity.Tag

@Dao
interface ChannelDao {
    /**
     * A blocking query; Room rejects it on the main thread unless the database allows main-thread
     * queries.
     */
    @Query("SELECT * FROM channel ORDER BY position")
    fun getAll(): List<Channel>

    /**
     * The Maybe completes empty when no channel has this id.
     */
    @Query("SELECT * FROM channel WHERE id = :id")
    fun getMaybeById(id: Long): Maybe<Channel>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(items: List<Channel>)

    @Query("DELETE FROM channel")
    fun deleteAll()
}

@Dao
interface GroupChDao {
    @Query("SELECT * FROM group_ch ORDER BY position")
    fun getAll(): List<GroupCh>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(items: List<GroupCh>)

    @Query("DELETE FROM group_ch")
    fun deleteAll()
}

@Dao
interface EpgDao {
    /**
     * Overlap test: a broadcast matches if it starts before to and ends after from; with from=100
     * and to=101, a broadcast running 50..150 matches and one ending exactly at 100 does not.
     */
    @Query("SELECT * FROM epg WHERE timestamp_start < :to AND timestamp_end > :from ORDER BY timestamp_start")
    fun getBetween(from: Long, to: Long): List<Epg>

    @Query("SELECT * FROM epg WHERE channelId = :channelId AND timestamp_start < :to AND timestamp_end > :from ORDER BY timestamp_start")
    fun getForChannel(channelId: Long, from: Long, to: Long): List<Epg>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(items: List<Epg>)

    /**
     * Deletes the same overlapping set, so broadcasts only partly inside the range go too.
     */
    @Query("DELETE FROM epg WHERE timestamp_start < :to AND timestamp_end > :from")
    fun deleteBetween(from: Long, to: Long)
}

@Dao
interface TagDao {
    @Query("SELECT * FROM tag ORDER BY name")
    fun getAll(): Single<List<Tag>>

    /**
     * With no matching row, Room makes this Single fail instead of emitting null.
     */
    @Query("SELECT * FROM tag WHERE id = :id")
    fun getById(id: Long): Single<Tag>

    /**
     * Room expands the list into the IN clause; an empty list matches nothing.
     */
    @Query("SELECT * FROM tag WHERE id IN (:ids)")
    fun getByIds(ids: List<Int>): List<Tag>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(items: List<Tag>)

    @Query("DELETE FROM tag")
    fun deleteAll()
}

@Dao
interface CountryDao {
    @Query("SELECT * FROM country WHERE id IN (:ids)")
    fun getByIds(ids: List<Int>): List<Country>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(items: List<Country>)

    @Query("DELETE FROM country")
    fun deleteAll()
}

@Dao
interface DashboardCarouselDao {
    @Query("SELECT * FROM dashboard_carousel ORDER BY position")
    fun getAll(): List<DashboardCarousel>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(items: List<DashboardCarousel>)

    @Query("DELETE FROM dashboard_carousel")
    fun deleteAll()
}

@Dao
interface RecordedDao {
    @Query("SELECT * FROM recorded ORDER BY timestamp_start DESC")
    fun getAll(): List<Recorded>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(items: List<Recorded>)

    @Query("DELETE FROM recorded WHERE id = :id")
    fun deleteById(id: Long)

    @Query("DELETE FROM recorded")
    fun deleteAll()
}

@Dao
interface PeriodicRecordDao {
    /**
     * Same query as getAll, but deferred as a Single instead of run at once.
     */
    @Query("SELECT * FROM periodic_record ORDER BY createdAtTimestamp")
    fun getAllPeriodicRecordShows(): Single<List<PeriodicRecord>>

    @Query("SELECT * FROM periodic_record ORDER BY createdAtTimestamp")
    fun getAll(): List<PeriodicRecord>

    @Query("SELECT * FROM periodic_record WHERE showId = :idShow")
    fun getAllPeriodicRecordsByShowId(idShow: Long): List<PeriodicRecord>

    /**
     * LIMIT 1 returns one match when several rules share show and channel; the Maybe is empty when
     * there are none.
     */
    @Query("SELECT * FROM periodic_record WHERE showId = :showId AND channelId = :channelId LIMIT 1")
    fun getMaybePeriodicRecordByShowIdAndChannelId(showId: Long, channelId: Long): Maybe<PeriodicRecord>

    @Query("SELECT * FROM periodic_record WHERE id = :id")
    fun getPeriodicRecordById(id: Long): Maybe<PeriodicRecord>

    /**
     * Room deletes by the entity's primary key; the other fields are not compared.
     */
    @Delete
    fun delete(record: PeriodicRecord)

    /**
     * The insert runs only when the Completable is subscribed.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAsync(record: PeriodicRecord): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(items: List<PeriodicRecord>)

    @Query("DELETE FROM periodic_record")
    fun deleteAll()
}

@Dao
interface FavoriteDao {
    /**
     * Favorite rows are stored as Show entities in the favorite table.
     */
    @Query("SELECT * FROM favorite")
    fun getAll(): List<Show>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(items: List<Show>)

    @Query("DELETE FROM favorite")
    fun deleteAll()
}

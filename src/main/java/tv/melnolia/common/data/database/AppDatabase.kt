/*
 * Defines the Room database with nine entity tables and one DAO accessor per area, at schema
 * version 1 with no schema export. Converters lets Room keep columns that are Int or Long lists,
 * or a whole Show, as text: lists as comma-joined strings, Show as JSON through the shared
 * appMoshi.
 */
package tv.melnolia.common.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverter
import androidx.room.TypeConverters
import tv.melnolia.common.data.network.appMoshi
import tv.melnolia.common.model.entity.Channel
import tv.melnolia.common.model.entity.Country
import tv.melnolia.common.model.entity.DashboardCarousel
import tv.melnolia.common.model.entity.Epg
import tv.melnolia.common.model.entity.GroupCh
import tv.melnolia.common.model.entity.PeriodicRecord
import tv.melnolia.common.model.entity.Recorded
import tv.melnolia.common.model.entity.Show
import tv.melnolia.common.model.entity.Tag

@Database(
    entities = [Channel::class, GroupCh::class, Epg::class, Tag::class, Country::class, DashboardCarousel::class,
        Recorded::class, PeriodicRecord::class, Show::class],
    version = 1,
    exportSchema = false
)
/**
 * Registers Converters for every entity and DAO of this database.
 */
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun channelDao(): ChannelDao
    abstract fun groupChDao(): GroupChDao
    abstract fun epgDao(): EpgDao
    abstract fun tagDao(): TagDao
    abstract fun countryDao(): CountryDao
    abstract fun dashboardCarouselDao(): DashboardCarouselDao
    abstract fun recordedDao(): RecordedDao
    abstract fun periodicRecordDao(): PeriodicRecordDao
    abstract fun favoriteDao(): FavoriteDao
}

class Converters {
    /**
     * The Show adapter comes from the app-wide Moshi, so Show's stored JSON follows the same rules
     * as network JSON.
     */
    private val showAdapter = appMoshi.adapter(Show::class.java)

    /**
     * Joins without spaces, e.g. [1, 2, 3] becomes "1,2,3"; an empty list becomes "" and null
     * stays null.
     */
    @TypeConverter
    fun intsToString(list: List<Int>?): String? = list?.joinToString(",")

    /**
     * Empty pieces are dropped, so "" reads back as an empty list and "1,,2" as [1, 2]; a
     * non-numeric piece makes toInt throw.
     */
    @TypeConverter
    fun stringToInts(value: String?): List<Int>? = value?.split(',')?.filter { it.isNotEmpty() }?.map { it.toInt() }

    @TypeConverter
    fun longsToString(list: List<Long>?): String? = list?.joinToString(",")

    @TypeConverter
    fun stringToLongs(value: String?): List<Long>? = value?.split(',')?.filter { it.isNotEmpty() }?.map { it.toLong() }

    @TypeConverter
    fun showToString(show: Show?): String? = show?.let { showAdapter.toJson(it) }

    /**
     * A stored string that is not valid Show JSON makes fromJson throw when the row is read.
     */
    @TypeConverter
    fun stringToShow(value: String?): Show? = value?.let { showAdapter.fromJson(it) }
}

/*
 * Event classes posted on RxBus. Subscribers select events by class, so classes with no fields,
 * such as RecordedUpdateEvent, carry meaning only through their type.
 */
package tv.melnolia.common.model.rxbus

import android.content.res.Configuration
import tv.melnolia.common.model.entity.Channel
import tv.melnolia.common.model.entity.PeriodicRecord

/**
 * Every field after type has a default of no message and no changes, so a poster sets only what
 * applies.
 */
class SyncFinishedEvent(
    val type: Int,
    val message: String? = null,
    val hasChannelsSettingsChanged: Boolean = false,
    val hasDashboardCarouselChanged: Boolean = false,
    val hasFavoritesChanged: Boolean = false,
    val hasRecordedChanged: Boolean = false,
    val hasPeriodicRecordingsChanged: Boolean = false
)

class ToolbarTitle(val title: String)

class RecordedSelectedRecordedEvent(val isSelected: Boolean)

class GroupSelectedEvent(val idGroup: Long)

class RecordedUpdateEvent

class PlayerVisibilityChangedEvent(val visible: Boolean)

class NewConfiguration(val config: Configuration)

class ChannelChangedEvent(val channel: Channel?)

class FinishScrollEvent

class ScrollEvent(val diffY: Int)

class MakeVideoSmallEvent

class FavoriteUpdateEvent

class RecentlyWatchedUpdatedEvent

class PeriodicRecordsUpdateEvent(
    val record: PeriodicRecord?,
    val showId: Long,
    val added: Boolean,
    val isError: Boolean = false,
    val message: String? = null
)

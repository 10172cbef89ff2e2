/*
 * Holds the context for the player's broadcast list, and formats an instant as time and date
 * strings.
 */
package tv.melnolia.common.model.entity

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The list the player's bottom panel offers: each channel carries the broadcast as its currentEpg. */
class EpgCameFromWithList(val type: CAME_FROM_TYPE, list: List<Channel?>) {
    /**
     * Null channels are dropped, so list may be shorter than the argument.
     */
    val list: List<Channel> = list.filterNotNull()

    enum class CAME_FROM_TYPE {
        CAME_FROM_ARCHIVE, CAME_FROM_RECORDS, CAME_FROM_RECENTLY_WATCHED, CAME_FROM_EPISODES, CAME_FROM_UNSPECIFIED
    }
}

class DateEPG(val timeMillis: Long) {
    /**
     * A new SimpleDateFormat is built on each read, using the current default locale and time
     * zone.
     */
    val time: String get() = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(timeMillis))
    val date: String get() = SimpleDateFormat("EEE d.M.", Locale.getDefault()).format(Date(timeMillis))
}

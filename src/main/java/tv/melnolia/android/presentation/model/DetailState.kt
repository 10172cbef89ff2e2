/*
 * Derives the detail screen's flags from an Epg and the per-show facts DetailPresenter looks up.
 * An id of 0 or less rules out "now", backward play and recording. Time flags read the clock once,
 * at construction.
 */
package tv.melnolia.android.presentation.model

import tv.melnolia.common.model.entity.Epg

class DetailState(
    val epg: Epg,
    val isFavorite: Boolean = false,
    val isRecorded: Boolean = false,
    val isPeriodicRecord: Boolean = false,
    val hasEpisodesOnMoreChannels: Boolean = false,
    val lastRecentlyWatchedPosition: Long = 0L,
) {
    private val known = epg.id > 0
    val isNow = known && epg.isNow
    val isOneTime = epg.id_show == null
    val isSeries = epg.episode != null
    val isBackwardsPlayable = known && epg.startMillis < System.currentTimeMillis()
    val canRecord = known && !isRecorded && epg.endMillis > System.currentTimeMillis()
    /**
     * Counts three button slots: play (now or resumable), play from start, and record or stop. A
     * past recorded broadcast gives 2.
     */
    val buttonsCount = listOf(isNow || lastRecentlyWatchedPosition > 0, isBackwardsPlayable, canRecord || isRecorded).count { it }
    val isActionButtonsVisible = buttonsCount > 0
}

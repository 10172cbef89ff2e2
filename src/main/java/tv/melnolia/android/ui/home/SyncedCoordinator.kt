/*
 * Extends Coordinator with state that the home shell shares with its child presenters, such as the
 * selected channel group and player visibility, and with commands to open or close the player and
 * to open each detail, grid and list screen.
 */
package tv.melnolia.android.ui.home

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableLong
import tv.melnolia.common.model.entity.Channel
import tv.melnolia.common.model.entity.DashboardCarousel
import tv.melnolia.common.model.entity.Epg
import tv.melnolia.common.model.entity.EpgCameFromWithList.CAME_FROM_TYPE
import tv.melnolia.common.model.entity.Recorded

interface SyncedCoordinator : Coordinator {
    /**
     * LivePresenter adds a property callback to this value and reloads its channels whenever it
     * changes. HomeActivity uses the same value to pick the group label.
     */
    val selectedGroup: ObservableLong
    var firstVisibleChild: Int
    val isExpanded: ObservableBoolean
    var detailBroadcastId: Long
    var epg: Epg?
    var isPlayerExpanded: Boolean
    val isPlayerVisible: ObservableBoolean

    fun openPlayerWithoutEpg(channel: Channel)
    /**
     * Callers that pass only the Epg and its source start mid-stream, and no channel list goes
     * with them.
     */
    fun openPlayer(
        epg: Epg,
        cameFromType: CAME_FROM_TYPE,
        playFromBeginning: Boolean = false,
        cameFromListChannelList: MutableList<Channel>? = null
    )
    fun openPlayer(recorded: Recorded)
    fun updatePlayerIfPlayingLive(it: Channel)
    fun closePlayer()
    fun navigateToDetail(recorded: Recorded)
    fun navigateToDetailByBroadcastId(broadcastId: Long, isGeneral: Boolean)
    fun navigateToTag(genreId: Long)
    fun navigateToSimilar(broadcastId: Long)
    fun navigateToSimilarByShowId(showId: Long)
    fun navigateToEpisodes(broadcastId: Long)
    fun navigateToEpisodesByShowId(showId: Long)
    fun navigateToBestRated()
    fun navigateToFavorites()
    fun navigateToRecordedGrid()
    fun navigateToTips()
    fun navigateToCustom(carousel: DashboardCarousel)
    fun navigateToRecentlyWatched()
    fun navigateToPeriodicRecordGrid()
}

/*
 * What the player's ad overlay reads from its host: the bound controls, the hide delay, free-seek
 * state, the current ad block and its place among the active blocks, remaining and skip times. It
 * also receives the skip and close clicks.
 */
package tv.melnolia.android.view.player

import tv.melnolia.android.databinding.PlayerControlsBinding
import tv.melnolia.common.model.entity.StreamAdBlock

interface PlayerAdUIListener {
    val view: PlayerControlsBinding
    val adOsdHideDelayInSeconds: Int?
    val isFreeSeekMode: Boolean
    val freeSeekRemainingSeconds: Int
    fun canNowSkipCurrentBlock(): Boolean
    fun onAdSkipClicked()
    fun onCloseClicked()
    fun shouldHideAdOsd(): Boolean
    fun getCurrentAdBlock(): StreamAdBlock?
    fun isAdMode(): Boolean
    fun getActiveAdBlockCountAndCurrent(): Pair<Int, Int>
    fun getCurrentAdBlockRemainingTimeInSeconds(): Int?
    fun isCurrentAdBlockSkippable(): Boolean
    fun getCurrentAdBlockRemainingTimeToSkipInSeconds(): Int?
}

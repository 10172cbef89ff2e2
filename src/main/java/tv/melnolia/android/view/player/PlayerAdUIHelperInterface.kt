/*
 * Operations for the player's ad overlay: toggle ad mode, show or hide it at once or delayed,
 * tick, react to channel or size changes, dispose.
 */
package tv.melnolia.android.view.player

import tv.melnolia.common.model.entity.Channel

interface PlayerAdUIHelperInterface {
    fun reset()
    fun setAdMode(adMode: Boolean)
    fun isAdControllerVisible(): Boolean
    fun showAdControllerAndHideAfterDelay()
    fun hideAdControllerDelayed()
    fun showAdController()
    fun hideAdController()
    fun tick()
    fun onChannelChanged(channel: Channel?)
    fun onSizeChanged(xNew: Int, yNew: Int)
    fun dispose()
}

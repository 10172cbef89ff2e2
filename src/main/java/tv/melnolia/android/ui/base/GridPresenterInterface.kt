/*
 * Item click and long-click callbacks that receive a GridItemChannel, plus access to config.
 */
package tv.melnolia.android.ui.base

import tv.melnolia.common.util.Config

interface GridPresenterInterface {
    val config: Config

    fun onItemClicked(item: GridItemChannel)

    fun onLongItemClick(item: GridItemChannel): Boolean
}

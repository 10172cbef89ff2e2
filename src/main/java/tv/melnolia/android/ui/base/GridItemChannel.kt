/*
 * Click payload for grid items: a channel, plus the show when the item stands for a show.
 */
package tv.melnolia.android.ui.base

import tv.melnolia.common.model.entity.Channel
import tv.melnolia.common.model.entity.Show

class GridItemChannel(val channel: Channel, val show: Show? = null)

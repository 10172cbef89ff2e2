/*
 * Adapter row for a related broadcast, with the layout chosen by the caller. Rows are the same
 * when the broadcast ids match, and unchanged when their Epg objects are equal.
 */
package tv.melnolia.android.ui.detail

import tv.melnolia.android.presentation.model.broadcastInfo
import tv.melnolia.common.adapter.AdapterItem
import tv.melnolia.common.model.entity.Epg

class DetailListItem(val epg: Epg, override val layoutId: Int) : AdapterItem {
    val title: String = epg.title
    val subtitle: String = epg.broadcastInfo()
    val poster: String? = epg.poster

    override fun sameAs(other: Any) = other is DetailListItem && other.epg.id == epg.id

    override fun contentSameAs(other: Any) = other is DetailListItem && other.epg == epg
}

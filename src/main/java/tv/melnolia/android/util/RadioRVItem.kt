/*
 * Adapter row for a radio channel, bound to item_radio with the channel as inner and the live
 * presenter as an extra.
 */
package tv.melnolia.android.util

import me.tatarka.bindingcollectionadapter2.ItemBinding
import tv.melnolia.android.BR
import tv.melnolia.android.R
import tv.melnolia.android.ui.live.LivePresenter
import tv.melnolia.common.adapter.AdapterItem
import tv.melnolia.common.model.entity.Channel

class RadioRVItem(val item: Channel) : AdapterItem {

    override val layoutId: Int get() = R.layout.item_radio

    /**
     * Identity is the channel id, while content equality defers to the channel's own
     * contentSameAs, so an id match with changed content redraws the row in place.
     */
    override fun sameAs(other: Any) = other is RadioRVItem && other.item.id == item.id

    override fun contentSameAs(other: Any) = other is RadioRVItem && other.item.contentSameAs(item)

    fun bindWithPresenter(itemBinding: ItemBinding<*>, presenter: LivePresenter) {
        itemBinding.set(BR.item, layoutId).bindExtra(BR.inner, item).bindExtra(BR.presenter, presenter)
    }
}

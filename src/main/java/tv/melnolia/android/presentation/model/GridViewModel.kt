/*
 * Grid adapter rows: one shared Loading placeholder and a data Item. Items are the same row when
 * their ids match, and unchanged when they are equal as data classes. Loading matches only itself
 * and never reports a content change.
 */
package tv.melnolia.android.presentation.model

import tv.melnolia.android.R
import tv.melnolia.android.ui.base.GridItemChannel
import tv.melnolia.common.adapter.AdapterItem

sealed class GridViewModel : AdapterItem {

    object Loading : GridViewModel() {
        override val layoutId: Int get() = R.layout.item_grid_shimmer
        override fun sameAs(other: Any) = other === this
        override fun contentSameAs(other: Any) = true
    }

    data class Item(
        val id: Long,
        val title: String,
        val posterUrl: String?,
        val rating: Int,
        val gridItem: GridItemChannel,
    ) : GridViewModel() {
        override val layoutId: Int get() = R.layout.item_grid
        override fun sameAs(other: Any) = other is Item && other.id == id
        override fun contentSameAs(other: Any) = other == this
    }
}

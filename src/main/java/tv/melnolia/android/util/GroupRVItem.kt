/*
 * Wraps a channel group for a binding-backed list: binding uses the item_group layout with the
 * home presenter as an extra, and the shared diff callback decides which rows change.
 */
package tv.melnolia.android.util

import androidx.recyclerview.widget.DiffUtil
import me.tatarka.bindingcollectionadapter2.ItemBinding
import tv.melnolia.android.BR
import tv.melnolia.android.R
import tv.melnolia.android.ui.home.HomePresenter
import tv.melnolia.common.model.entity.GroupCh

class GroupRVItem(val item: GroupCh) {

    fun bindWithPresenter(itemBinding: ItemBinding<*>, presenter: HomePresenter) {
        itemBinding.set(BR.item, R.layout.item_group).bindExtra(BR.presenter, presenter)
    }

    companion object {
        val callback = object : DiffUtil.ItemCallback<GroupRVItem>() {
            // Rows match by group id.
            override fun areItemsTheSame(oldItem: GroupRVItem, newItem: GroupRVItem) = oldItem.item.id == newItem.item.id

            // Only the name is compared, so a group whose name is unchanged keeps its row as it
            // is.
            override fun areContentsTheSame(oldItem: GroupRVItem, newItem: GroupRVItem) = oldItem.item.name == newItem.item.name
        }
    }
}

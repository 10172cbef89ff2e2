/*
 * Keeps the elements in a private list and reports each change to the registered list callbacks,
 * so a data-bound adapter can animate single inserts, removals, moves and changes. Direct edits
 * report one position each. update() computes a diff between the current and the new content and
 * replays it as individual notifications.
 */
package tv.melnolia.android.util

import androidx.databinding.ListChangeRegistry
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import tv.melnolia.common.adapter.AdapterItem

/**
 * An observable list whose [update] replaces the content and reports only the differences, judged
 * by the items' own sameAs/contentSameAs.
 */
class MutableDiffObservableList<T : AdapterItem> : AbstractMutableList<T>(), ObservableList<T> {

    /**
     * A var because update() swaps in a fresh copy instead of editing in place.
     */
    private var items = mutableListOf<T>()
    private val listeners = ListChangeRegistry()

    override val size: Int get() = items.size

    override fun get(index: Int): T = items[index]

    /**
     * Notifies after the change, with a count of one at the touched index.
     */
    override fun add(index: Int, element: T) {
        items.add(index, element)
        listeners.notifyInserted(this, index, 1)
    }

    override fun removeAt(index: Int): T = items.removeAt(index).also { listeners.notifyRemoved(this, index, 1) }

    override fun set(index: Int, element: T): T = items.set(index, element).also { listeners.notifyChanged(this, index, 1) }

    fun update(newItems: List<T>) {
        val old = items
        // The diff runs synchronously on the calling thread and compares the old list with the new
        // one before anything is swapped.
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = newItems.size
            override fun areItemsTheSame(oldPosition: Int, newPosition: Int) = old[oldPosition].sameAs(newItems[newPosition])
            override fun areContentsTheSame(oldPosition: Int, newPosition: Int) =
                old[oldPosition].contentSameAs(newItems[newPosition])
        })
        // Copied so that later changes to the caller's list don't reach this one. The swap happens
        // before dispatch, so callbacks that read the list already see the new content. For old
        // [A, B] and new [B, C], listeners get one removal and one insertion rather than a full
        // refresh.
        items = newItems.toMutableList()
        val list = this
        diff.dispatchUpdatesTo(object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) = listeners.notifyInserted(list, position, count)
            override fun onRemoved(position: Int, count: Int) = listeners.notifyRemoved(list, position, count)
            // DiffUtil reports each move as a single position pair, so the count is always one.
            override fun onMoved(fromPosition: Int, toPosition: Int) = listeners.notifyMoved(list, fromPosition, toPosition, 1)
            // Payloads are dropped; listeners get only the changed range.
            override fun onChanged(position: Int, count: Int, payload: Any?) = listeners.notifyChanged(list, position, count)
        })
    }

    override fun addOnListChangedCallback(callback: ObservableList.OnListChangedCallback<out ObservableList<T>>) {
        listeners.add(callback)
    }

    override fun removeOnListChangedCallback(callback: ObservableList.OnListChangedCallback<out ObservableList<T>>) {
        listeners.remove(callback)
    }
}

/*
 * Records a RecyclerView's first visible item and its pixel offset on each scroll, and scrolls
 * back there on request.
 */
package tv.melnolia.common.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollPositionKeeper : RecyclerView.OnScrollListener() {

    private var position = 0
    private var offset = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val first = recyclerView.getChildAt(0) ?: return
        // RecyclerView.NO_POSITION is -1 and becomes 0 here.
        position = recyclerView.getChildAdapterPosition(first).coerceAtLeast(0)
        offset = first.top - recyclerView.paddingTop
    }

    /**
     * Layout managers other than LinearLayoutManager are left untouched.
     */
    fun restorePosition(rv: RecyclerView) {
        (rv.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, offset)
    }
}

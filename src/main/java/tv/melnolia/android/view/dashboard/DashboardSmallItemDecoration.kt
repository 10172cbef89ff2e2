/*
 * Spaces a horizontal row so that the first item has spacing on both sides and every later item
 * only on its right.
 */
package tv.melnolia.android.view.dashboard

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DashboardSmallItemDecoration(private val spacePx: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only position 0 gets left spacing, so the gaps between items stay one spacePx wide.
        outRect.left = if (parent.getChildAdapterPosition(view) == 0) spacePx else 0
        outRect.right = spacePx
    }
}

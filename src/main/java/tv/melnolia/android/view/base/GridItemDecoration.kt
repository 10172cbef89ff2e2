/*
 * Gives every grid cell the same spacing on all sides, so neighbouring cells add up to one full
 * margin between them.
 */
package tv.melnolia.android.view.base

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.melnolia.android.R

/**
 * Half a grid margin around every cell; cells of the first row also get topPadding.
 */
class GridItemDecoration(context: Context?, private val topPadding: Int = 0) : RecyclerView.ItemDecoration() {

    /**
     * Without a context the spacing is 0.
     */
    private val space = context?.resources?.getDimensionPixelSize(R.dimen.margin_grid_half) ?: 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Layouts other than grids count as a single column.
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        // With 3 spans, positions 0 to 2 get the top padding; a view with no adapter position (-1)
        // falls outside the range.
        val top = if (parent.getChildAdapterPosition(view) in 0 until spanCount) topPadding else 0
        outRect.set(space, space + top, space, space)
    }
}

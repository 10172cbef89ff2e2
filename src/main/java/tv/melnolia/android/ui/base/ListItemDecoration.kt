/*
 * Spaces RecyclerView rows. Every row gets verticalPadding below it, and only adapter position 0
 * also gets topPadding above it.
 */
package tv.melnolia.android.ui.base

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ListItemDecoration(private val verticalPadding: Int, private val topPadding: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A view with no adapter position (NO_POSITION) also gets no top padding.
        outRect.top = if (parent.getChildAdapterPosition(view) == 0) topPadding else 0
        outRect.bottom = verticalPadding
    }
}

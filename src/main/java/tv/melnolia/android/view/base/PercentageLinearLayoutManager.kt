/*
 * Horizontal list manager that sizes each child to a fixed share of the visible width.
 */
package tv.melnolia.android.view.base

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

class PercentageLinearLayoutManager(context: Context?, private val percentage: Float = 0.4f) :
    LinearLayoutManager(context, HORIZONTAL, false) {

    override fun measureChildWithMargins(child: View, widthUsed: Int, heightUsed: Int) {
        // Set before measuring so the measure pass uses it: 1000 px wide with 20 px padding on
        // each side gives 960 * 0.4 = 384 px per child.
        child.layoutParams.width = ((width - paddingLeft - paddingRight) * percentage).toInt()
        super.measureChildWithMargins(child, widthUsed, heightUsed)
    }
}

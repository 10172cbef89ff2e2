/*
 * Works out the pixel size of one item in a horizontal row, picking the item count from whether
 * the screen is portrait or landscape and keeping the aspect ratio.
 */
package tv.melnolia.android.view.dashboard.components

import android.content.Context
import tv.melnolia.android.R

enum class Orientation { HORIZONTAL }

/**
 * Item size in px for a row with 24dp side padding and margin_grid gaps; half of one more item
 * peeks in at the end.
 */
class ItemSizeHelper(
    screenWidth: Int,
    screenHeight: Int,
    val orientation: Orientation,
    context: Context,
    portraitItemCount: Int = 3,
    landscapeItemCount: Int = 5,
    aspectWidth: Int = 7,
    aspectHeight: Int = 10,
) {
    val width: Int
    val height: Int

    init {
        val count = if (screenHeight >= screenWidth) portraitItemCount else landscapeItemCount
        val gap = context.resources.getDimensionPixelSize(R.dimen.margin_grid)
        val padding = 24 * context.resources.displayMetrics.density
        // Padding is 24dp turned into px, taken off both sides, and count gaps are subtracted;
        // e.g. width 1080, density 3 (72px padding), gap 24, count 3 gives (1080-144-72)/3.5 =
        // 246, and height 246*10/7 = 351.
        width = ((screenWidth - 2 * padding - count * gap) / (count + 0.5f)).toInt()
        height = width * aspectHeight / aspectWidth
    }
}

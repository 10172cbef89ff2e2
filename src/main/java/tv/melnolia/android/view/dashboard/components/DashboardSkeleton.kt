/*
 * Draws a placeholder dashboard made of three shimmering title bars, each followed by a horizontal
 * row of skeleton cards. The card sizes come from ItemSizeHelper, which is given the screen width
 * and height passed in. Each row item converts those pixel sizes to dp with the current density.
 * The first row uses the tips item counts from resources and a 16:9 ratio. The other two rows
 * share one default-sized result.
 */
package tv.melnolia.android.view.dashboard.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import tv.melnolia.android.R

@Composable
fun DashboardSkeleton(modifier: Modifier = Modifier, screenWidth: Int, screenHeight: Int) {
    // Read once and used as the gap between cards in all three rows.
    val margin = dimensionResource(R.dimen.margin_grid)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val context = LocalContext.current

        // The portrait and landscape integer resources set how many cards the helper sizes for. 16
        // and 9 are passed as the width and height of the aspect ratio.
        val bigItemSize = ItemSizeHelper(
            screenWidth = screenWidth,
            screenHeight = screenHeight,
            orientation = Orientation.HORIZONTAL,
            context = context,
            portraitItemCount = context.resources
                .getInteger(R.integer.dashboard_tips_visible_items_count_portrait),
            landscapeItemCount = context.resources
                .getInteger(R.integer.dashboard_tips_visible_items_count_landscape),
            aspectWidth = 16,
            aspectHeight = 9,
        )

        // No counts or aspect are given here, so the helper's defaults apply. The genre row reuses
        // this width as well.
        val smallItemSize = ItemSizeHelper(
            screenWidth = screenWidth,
            screenHeight = screenHeight,
            orientation = Orientation.HORIZONTAL,
            context = context,
        )

        // Clip comes before background, so the shimmer brush fills only the rounded 150 by 18 dp
        // bar and not its square corners.
        Spacer(
            Modifier
                .padding(start = 24.dp, bottom = 10.dp)
                .clip(RoundedCornerShape(8.dp))
                .size(width = 150.dp, height = 18.dp)
                .background(brush = shimmerAnimation())
        )

        LazyRow(
            contentPadding = PaddingValues(horizontal = 24.dp), 
            horizontalArrangement = Arrangement.spacedBy(margin)
        ) {
            // Draws a fixed two cards, whatever the visible count used for sizing.
            items(2) {
                // ItemSizeHelper gives pixels, and with(density) makes toDp available for the
                // conversion.
                val density = LocalDensity.current
                BigItemSkeleton(
                    Modifier
                        .size(
                            width = with(density) { bigItemSize.width.toDp() },
                            height = with(density) { bigItemSize.height.toDp() }
                        )
                )
            }
        }

        // The 39 dp top padding separates this title from the big card row above.
        Spacer(
            Modifier
                .padding(start = 24.dp, top = 39.dp, bottom = 12.dp)
                .clip(RoundedCornerShape(8.dp))
                .size(width = 150.dp, height = 18.dp)
                .background(brush = shimmerAnimation())
        )

        LazyRow(
            contentPadding = PaddingValues(horizontal = 24.dp), 
            horizontalArrangement = Arrangement.spacedBy(margin)
        ) {
            // Draws a fixed five small cards.
            items(5) {
                val density = LocalDensity.current
                SmallItemSkeleton(
                    modifier = Modifier
                        .size(
                            width = with(density) { smallItemSize.width.toDp() },
                            height = with(density) { smallItemSize.height.toDp() }
                        )
                )
            }
        }

        // This title has a larger 55 dp top gap than the one before it.
        Spacer(
            Modifier
                .padding(start = 24.dp, top = 55.dp, bottom = 12.dp)
                .clip(RoundedCornerShape(8.dp))
                .size(width = 150.dp, height = 18.dp)
                .background(brush = shimmerAnimation())
        )

        LazyRow(
            contentPadding = PaddingValues(horizontal = 24.dp), 
            horizontalArrangement = Arrangement.spacedBy(margin)
        ) {
            items(5) {
                val density = LocalDensity.current
                // Only the width is constrained here, so GenreItemSkeleton decides its own height.
                GenreItemSkeleton(
                    modifier = Modifier
                        .width(
                            width = with(density) {
                                smallItemSize.width.toDp()
                            },
                        )
                )
            }
        }
    }
}

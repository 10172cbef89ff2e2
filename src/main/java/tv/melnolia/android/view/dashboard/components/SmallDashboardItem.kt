/*
 * Renders one dashboard grid tile: a cropped poster image with an optional progress bar and rating
 * badge laid over it, then a title and an optional subtitle. The tile's width is fixed by the
 * caller. The image fills that width, and its height comes from the aspect ratio. Taps and long
 * presses anywhere on the column are forwarded to the two callbacks.
 */
package tv.melnolia.android.view.dashboard.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import tv.melnolia.android.R
import tv.melnolia.android.theme.AppTheme

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SmallDashboardItem(
    modifier: Modifier = Modifier,
    width: Dp,
    height: Dp,
    imageUrl: String,
    text: String,
    subtitleText: String = "",
    rating: Int,
    ratio: Float = 0.7f,
    progress: Float,
    onClick: () -> Unit = {},
    onLongClick: () -> Unit = {}
) {

    // Colors and the half-grid margin are read from resources during composition.
    val colorProgressForeground = colorResource(id = R.color.colorProgressForeground)
    val colorProgressBackground = colorResource(id = R.color.colorProgressBackground)
    val colorTextInactive = colorResource(id = R.color.colorTextInactive)
    val marginGridHalf = dimensionResource(id = R.dimen.margin_grid_half)

    // The combinedClickable modifier goes on the whole column, so the image, the overlays and the
    // text all respond to both gestures.
    Column(
        modifier
            .width(width)
            .combinedClickable(onLongClick = { onLongClick() }, onClick = { onClick() }),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(contentAlignment = Alignment.TopStart) {
            // aspectRatio takes width divided by height, so the image height is width divided by
            // ratio; with the preview's 145dp and 2/3, the image is 217.5dp tall.
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .clip(RoundedCornerShape(8.dp))
                    .fillMaxWidth()
                    .aspectRatio(ratio),
                contentScale = ContentScale.Crop,
            )
            // The bar is drawn only for positive progress, which LinearProgressIndicator expects
            // in the range 0 to 1; a value of 0 hides it.
            if (progress > 0) {
                // The indicator is pinned to the bottom of the image box, inset by the half-grid
                // margin at the sides and 8dp at the bottom.
                LinearProgressIndicator(
                    progress,
                    modifier = Modifier
                        .padding(start = marginGridHalf, end = marginGridHalf, bottom = 8.dp)
                        .align(Alignment.BottomCenter)
                        .clip(CircleShape),
                    color = colorProgressForeground,
                    backgroundColor = colorProgressBackground
                )
            }
            // A rating of 0 or less shows no badge.
            if (rating > 0)
                Rating(
                    RatingSize,
                    rating,
                    rating.getRatingColor(),
                    Modifier.align(Alignment.TopEnd)
                )
        }
        // Title
        Text(
            text.addEmptyLines(1),
            Modifier.padding(top = 8.dp),
            style = getStyleGridTitle(),
            color = Color.White,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 2
        )
        // The subtitle text block is left out entirely when the subtitle is empty or only
        // whitespace, so no 4dp gap is added.
        if (subtitleText.isNotBlank())
            Text(
                subtitleText,
                Modifier.padding(top = 4.dp),
                style = getStyleGridTitle(),
                color = colorTextInactive,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 2
            )
    }
}

/**
 * "Title".addEmptyLines(1) gives "Title\n". With softWrap off and maxLines 2, this makes the title
 * take two line heights even when the title is short, and a negative count makes repeat throw.
 */
fun String.addEmptyLines(lines: Int): String = this + "\n".repeat(lines)

private val RatingSize = 50.dp

@Composable
@Preview
private fun Preview() {
    AppTheme {
        // The preview passes an empty image URL and zero progress, so no progress bar is shown.
        // The rating of 95 makes the badge appear.
        SmallDashboardItem(
            width = 145.dp,
            height = 204.dp,
            imageUrl = "",
            text = "A very long text for displaying the item title",
            subtitleText = "Artist",
            rating = 95,
            ratio = 2 / 3f,
            progress = 0f
        )
    }
}

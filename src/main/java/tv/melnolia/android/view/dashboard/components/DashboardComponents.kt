/*
 * Shared dashboard building blocks: text styles, a three-band rating colour scale, a title row
 * with an optional show-all link, a rating badge and shimmering skeleton placeholders. Every
 * skeleton paints the brush from shimmerAnimation, so they all animate alike while content loads.
 */
package tv.melnolia.android.view.dashboard.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tv.melnolia.android.R

val styleRecordedTitle = TextStyle(color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)

/**
 * Builds a new style on each call.
 */
fun getStyleGridTitle() = TextStyle(fontSize = 13.sp)

val GenreItemHeight = 64.dp

/**
 * The bands match setRatingBackground in the data-binding adapters: 70 and up, 40 to 69, and below
 * 40.
 */
fun Int.getRatingColor(): Color = when {
    this >= 70 -> Color(0xFF2E7D32)
    this >= 40 -> Color(0xFFF9A825)
    else -> Color(0xFFC62828)
}

@Composable
fun TitleText(modifier: Modifier, text: String, style: TextStyle, showAll: Boolean, onShowAllClick: () -> Unit = {}) {
    // The horizontal padding lines the title up with the 24 dp content padding of the dashboard
    // rows.
    Row(modifier.padding(horizontal = 24.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(text, style = style, maxLines = 1, overflow = TextOverflow.Ellipsis)
        // The weighted spacer pushes the link to the end; without showAll the row holds only the
        // title.
        if (showAll) {
            Spacer(Modifier.weight(1f))
            Text(
                stringResource(R.string.dashboard_show_all),
                Modifier.clickable(onClick = onShowAllClick).padding(4.dp),
                color = Color(0xFF8AB4F8),
                style = getStyleGridTitle(),
            )
        }
    }
}

@Composable
fun Rating(size: Dp, rating: Int, color: Color, modifier: Modifier = Modifier) {
    Box(
        modifier.padding(6.dp).width(size).background(color, RoundedCornerShape(4.dp)).padding(vertical = 2.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text("$rating %", color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.Bold)
    }
}

@Composable
fun shimmerAnimation(): Brush {
    // x runs from 0 to 1200 px in 1200 ms and then restarts, moving a 400 px diagonal gradient
    // band across the placeholder; at x = 600 the band runs from (200, 200) to (600, 600).
    val x by rememberInfiniteTransition(label = "shimmer").animateFloat(
        0f, 1200f, infiniteRepeatable(tween(1200, easing = LinearEasing)), label = "x",
    )
    return Brush.linearGradient(
        listOf(Color(0xFF2B2F38), Color(0xFF434955), Color(0xFF2B2F38)),
        start = Offset(x - 400f, x - 400f),
        end = Offset(x, x),
    )
}

@Composable
fun BigItemSkeleton(modifier: Modifier) {
    // The big and small skeletons differ only in the modifier the caller passes, which sets their
    // size.
    Spacer(modifier.clip(RoundedCornerShape(8.dp)).background(shimmerAnimation()))
}

@Composable
fun SmallItemSkeleton(modifier: Modifier) {
    Spacer(modifier.clip(RoundedCornerShape(8.dp)).background(shimmerAnimation()))
}

@Composable
fun GenreItemSkeleton(modifier: Modifier) {
    // The genre skeleton fixes only its height; its width comes from the caller.
    Spacer(modifier.height(GenreItemHeight).clip(RoundedCornerShape(8.dp)).background(shimmerAnimation()))
}

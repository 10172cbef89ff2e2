/*
 * Builds three kinds of dashboard row, big posters, small items and genre tiles, on one private
 * row composable that stacks a title over a horizontally scrolling list. While a holder has no
 * data, the row shows five skeleton cells of the same size instead. Item sizes arrive in pixels
 * from ItemSizeHelper and are converted to dp with the current density. Each row passes taps back
 * through the lambdas it is given and keeps no state besides the list scroll position.
 */
package tv.melnolia.android.view.dashboard.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import tv.melnolia.android.R
import tv.melnolia.android.ui.dashboard.CarouselHolder
import tv.melnolia.common.model.entity.CarouselItem
import tv.melnolia.common.model.entity.CarouselType

/**
 * A fixed palette picked by genre id, so a genre keeps its colour across recompositions and
 * reloads.
 */
private val GenreColors = listOf(0xFF7B3F61, 0xFF3F617B, 0xFF617B3F, 0xFF7B613F, 0xFF3F7B71, 0xFF5A3F7B)

/**
 * Callers supply the title, the skeleton and the cell content; the scroll state defaults to one
 * remembered for this call site.
 */
@Composable
private fun DashboardRow(
    title: @Composable () -> Unit,
    holder: CarouselHolder,
    skeleton: @Composable () -> Unit,
    state: LazyListState = rememberLazyListState(),
    item: @Composable (CarouselItem) -> Unit,
) {
    Column {
        title()
        LazyRow(
            state = state,
            contentPadding = PaddingValues(horizontal = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.margin_grid)),
        ) {
            // An empty holder always shows five skeletons, so a row whose data is truly empty
            // stays in the skeleton state.
            if (holder.data.isEmpty()) items(5) { skeleton() } else items(holder.data) { item(it) }
        }
    }
}

@Composable
fun BigItemList(
    rowName: String,
    holder: CarouselHolder,
    isTabletDevice: Boolean,
    bigItemSize: ItemSizeHelper,
    onItemClick: (CarouselItem) -> Unit,
    state: LazyListState = rememberLazyListState(),
) {
    // Pixels become dp through the current density: 600 × 400 px at density 2 gives a 300 × 200 dp
    // cell, used for skeletons and loaded items alike.
    val size = with(LocalDensity.current) { Modifier.size(bigItemSize.width.toDp(), bigItemSize.height.toDp()) }
    // Big rows never show the show-all link.
    DashboardRow(
        { TitleText(Modifier.padding(bottom = 10.dp), rowName, styleRecordedTitle, false) },
        holder,
        { BigItemSkeleton(size) },
        state,
    ) { item ->
        Box(size.clip(RoundedCornerShape(8.dp)).background(Color.DarkGray).clickable { onItemClick(item) }) {
            AsyncImage(item.posterUrl, null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            // The title sits at the bottom over a gradient from transparent to black, cut to one
            // line with an ellipsis.
            Text(
                item.title,
                Modifier.align(Alignment.BottomStart).fillMaxWidth()
                    .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black)))
                    .padding(12.dp),
                color = Color.White,
                fontSize = if (isTabletDevice) 20.sp else 16.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // A badge appears only for a positive rating.
            if (item.rating > 0) Rating(50.dp, item.rating, item.rating.getRatingColor(), Modifier.align(Alignment.TopEnd))
        }
    }
}

@Composable
fun SmallItemList(
    carouselType: CarouselType,
    rowName: String,
    holder: CarouselHolder,
    smallItemSize: ItemSizeHelper,
    onItemClick: (CarouselItem) -> Unit,
    onShowAllClick: () -> Unit,
) {
    val density = LocalDensity.current
    val width = with(density) { smallItemSize.width.toDp() }
    val height = with(density) { smallItemSize.height.toDp() }
    // Item progress arrives in percent and is passed on as a fraction: 45 becomes 0.45.
    DashboardRow(
        {
            // The show-all link is hidden for Tips and Tags rows.
            TitleText(
                Modifier.fillMaxWidth().padding(bottom = 10.dp), rowName, styleRecordedTitle,
                carouselType != CarouselType.Tips && carouselType != CarouselType.Tags, onShowAllClick,
            )
        },
        holder,
        { SmallItemSkeleton(Modifier.size(width, height)) },
    ) { item ->
        SmallDashboardItem(
            width = width,
            height = height,
            imageUrl = item.posterUrl,
            text = item.title,
            rating = item.rating,
            progress = item.progress / 100f,
            onClick = { onItemClick(item) },
        )
    }
}

@Composable
fun GenreItemList(
    rowName: String,
    holder: CarouselHolder,
    smallItemSize: ItemSizeHelper,
    onTagClick: (CarouselItem) -> Unit,
) {
    // Genre tiles are one and a half small items wide: 200 px becomes 300 px before conversion to
    // dp.
    val width = with(LocalDensity.current) { (smallItemSize.width * 3 / 2).toDp() }
    // Each tile's colour comes from its id taken modulo the palette size, and mod keeps the index
    // non-negative: id 7 picks entry 1 and id -1 picks entry 5.
    DashboardRow(
        { TitleText(Modifier.padding(bottom = 10.dp), rowName, styleRecordedTitle, false) },
        holder,
        { GenreItemSkeleton(Modifier.width(width)) },
    ) { item ->
        Box(
            Modifier.width(width).height(GenreItemHeight).clip(RoundedCornerShape(8.dp))
                .background(Color(GenreColors[item.id.mod(GenreColors.size)]))
                .clickable { onTagClick(item) }
                .padding(8.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Names wrap to at most two lines before an ellipsis.
            Text(item.title, color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold, maxLines = 2, overflow = TextOverflow.Ellipsis)
        }
    }
}

/*
 * Builds the tablet recordings screen as Compose content hosted inside a view-binding layout and
 * fed by the presenter's view-model flows. onCreateView lets the base class run first, then sets
 * content that collects the recorded list, the periodic list, the capacity percentage and the used
 * time. It draws a header with a capacity bar, a horizontal row of recordings and, only when the
 * config flag is on, a second row of periodic recordings. Every item's click and long click goes
 * back to the presenter, and update() forwards a refresh request to it.
 */
package tv.melnolia.android.ui.recording.tablet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import nucleus5.factory.RequiresPresenter
import tv.melnolia.android.R
import tv.melnolia.android.databinding.FragmentRecordingTabletBinding
import tv.melnolia.android.theme.AppTheme
import tv.melnolia.android.ui.base.BaseFragment
import tv.melnolia.android.ui.recording.tablet.components.RecordedProgress
import tv.melnolia.android.view.dashboard.components.ItemSizeHelper
import tv.melnolia.android.view.dashboard.components.Orientation
import tv.melnolia.android.view.dashboard.components.SmallDashboardItem
import tv.melnolia.android.view.dashboard.components.TitleText
import tv.melnolia.android.view.dashboard.components.styleRecordedTitle

/**
 * Tablet Recordings
 */
@RequiresPresenter(RecordingTabletPresenter::class)
class RecordingTabletFragment : BaseFragment<RecordingTabletPresenter, FragmentRecordingTabletBinding>() {

    /**
     * Fixed screen identifier that this fragment supplies to the base class through the override.
     */
    override val FIREBASE_SCREEN_NAME: String = "recordings"

    /**
     * Layout resource for the binding; it must contain the composeView and flLiveSearch views used
     * below.
     */
    override fun onCreateLayout(): Int {
        return R.layout.fragment_recording_tablet
    }

    /**
     * Passes the binding's presenter to the live search view; when that presenter is null, nothing
     * is set.
     */
    override fun FragmentRecordingTabletBinding.initialize() {
        binding.presenter?.also {
            binding.flLiveSearch.setPresenter(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs before any binding access below; its own return value is discarded and binding.root
        // is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)

        val view = binding.root

        val composeView = binding.composeView
        // Ties the composition to the fragment's view lifecycle rather than to the fragment, so a
        // recreated view gets a fresh composition and the old one is released.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {

            AppTheme {
                // Each collected flow below subscribes for the composition's lifetime, and every
                // new emission triggers recomposition of the readers.
                val state = presenter.viewModel.recordedList.collectAsState()
                val periodicState = presenter.viewModel.periodicRecordList.collectAsState()
                // Recomputed by the rows before their items are laid out
                lateinit var itemSizeHelper: ItemSizeHelper
                val gapSize = dimensionResource(id = R.dimen.margin_grid)
                val navigationHeight = dimensionResource(id = R.dimen.bottom_navigation_height)
                val title = stringResource(id = R.string.recorded_title_count, state.value.size)
                val showsTitle = stringResource(id = R.string.recorded_section_shows)
                val remainingCapacity = presenter.viewModel.remainingCapacityPerc.collectAsState()
                val usedHours = presenter.viewModel.usedHours.collectAsState()
                val usedMinutes = presenter.viewModel.usedMinutes.collectAsState()
                // With usedHours 3, usedMinutes 25 and availableHours 100, the format arguments
                // are "3 h 25 min" and "100 h". availableHours is read directly rather than
                // collected, so a change to it alone does not recompose.
                val freeSpace = stringResource(
                    id = R.string.recorded_used_space_of_total,
                    "${usedHours.value} h ${usedMinutes.value} min",
                    "${presenter.viewModel.availableHours} h"
                )

                val configuration = LocalConfiguration.current
                val density = LocalDensity.current
                // Screen size converted from dp to pixels with the current density; both rows size
                // their items from these values.
                val height = with(density) { configuration.screenHeightDp.dp.roundToPx() }
                val width = with(density) { configuration.screenWidthDp.dp.roundToPx() }

                // The bottom padding adds 8dp on top of the bottom navigation height so the last
                // row stays clear of that bar.
                Column(
                    modifier = Modifier.padding(top = 8.dp, bottom = navigationHeight + 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(
                        Modifier.padding(bottom = 20.dp, end = 64.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        TitleText(modifier = Modifier, text = title, style = styleRecordedTitle, false)

                        // The weighted spacer takes all free width and pushes the capacity bar to
                        // the end of the header.
                        Spacer(modifier = Modifier.weight(1f))
                        // The percentage is scaled to a 0..1 fraction, so 40 becomes 0.4f.
                        RecordedProgress(
                            modifier = Modifier,
                            occupied = remainingCapacity.value.toFloat() / 100,
                            label = freeSpace
                        )
                    }

                    LazyRow(
                        modifier = Modifier.onSizeChanged {
                            itemSizeHelper = ItemSizeHelper(
                                screenWidth = width,
                                screenHeight = height,
                                orientation = Orientation.HORIZONTAL,
                                context = composeView.context
                            )
                        },
                        horizontalArrangement = Arrangement.spacedBy(gapSize),
                        contentPadding = PaddingValues(horizontal = 24.dp)
                    ) {

                        // Assigned inside the row's content lambda before items are declared, so
                        // the lateinit helper is set before any item reads its width; without
                        // this, the first read would throw UninitializedPropertyAccessException.
                        itemSizeHelper = ItemSizeHelper(
                            screenWidth = width,
                            screenHeight = height,
                            orientation = Orientation.HORIZONTAL,
                            context = composeView.context
                        )

                        items(state.value) { item ->
                            val minutes = item.lengthMillis / 1000 / 60

                            // A missing rating is shown as 0, and the playback percentage is
                            // scaled to a fraction, so 75 becomes 0.75.
                            SmallDashboardItem(
                                width = with(LocalDensity.current) { itemSizeHelper.width.toDp() },
                                height = with(LocalDensity.current) { itemSizeHelper.height.toDp() },
                                imageUrl = item.posterAddress,
                                text = item.title,
                                subtitleText = "$minutes min",
                                rating = item.csfdRating ?: 0,
                                progress = item.lastPositionProgress / 100f,
                                onClick = { presenter.onRecordedClick(item) },
                                onLongClick = { presenter.onRecordedLongClick(item) }
                            )
                        }
                    }

                    // The flag is read from config during composition, not collected as state, so
                    // changing it alone does not redraw this section.
                    if (presenter.config.periodicPvrEnabled) {
                        // With showsTitle "Shows", 3 periodic items and a total count of 10, the
                        // title reads "Shows (3/10)".
                        val periodicItemsTitle = "$showsTitle (${periodicState.value.size}/${presenter.config.periodicPvrTotalCount})"

                        TitleText(
                            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
                            text = periodicItemsTitle,
                            style = styleRecordedTitle,
                            false
                        )

                        LazyRow(
                            modifier = Modifier.onSizeChanged {
                                itemSizeHelper = ItemSizeHelper(
                                    screenWidth = width,
                                    screenHeight = height,
                                    orientation = Orientation.HORIZONTAL,
                                    context = composeView.context
                                )
                            },
                            horizontalArrangement = Arrangement.spacedBy(gapSize),
                            contentPadding = PaddingValues(horizontal = 24.dp)
                        ) {

                            // Same reason as in the first row: the helper must be initialised
                            // before these items read it, because both rows share the one
                            // variable.
                            itemSizeHelper = ItemSizeHelper(
                                screenWidth = width,
                                screenHeight = height,
                                orientation = Orientation.HORIZONTAL,
                                context = composeView.context
                            )

                            // A null show or name falls back to an empty poster, an empty title
                            // and a 0 rating; progress is always 0 for these items.
                            items(periodicState.value) { item ->
                                SmallDashboardItem(
                                    width = with(LocalDensity.current) { itemSizeHelper.width.toDp() },
                                    height = with(LocalDensity.current) { itemSizeHelper.height.toDp() },
                                    imageUrl = item.show?.bestPoster.orEmpty(),
                                    text = item.name.orEmpty(),
                                    rating = item.show?.rating ?: 0,
                                    progress = 0f,
                                    onClick = { presenter.onPeriodicRecordClick(item) },
                                    onLongClick = { presenter.onPeriodicRecordLongClick(item) }
                                )
                            }
                        }
                    }
                }
            }
        }

        return view
    }

    /**
     * Refresh hook for callers outside the fragment; it only delegates to the presenter.
     */
    fun update() {
        presenter.update()
    }
}

/*
 * Builds the dashboard screen as Compose content inside a view-binding layout, with the presenter
 * supplying both data and actions. onCreateView takes the binding set up by the base class and
 * sets content on its ComposeView. That content collects the carousel list and loading flag from
 * presenter.viewModel and derives pixel screen dimensions. It keeps two ItemSizeHelper states and
 * renders each carousel holder as a genre, big or small row, sending clicks and Tips scroll
 * positions back to the presenter. A skeleton is composed while loading, and onPause is forwarded
 * to the presenter after the base class handles it.
 */
package tv.melnolia.android.ui.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import nucleus5.factory.RequiresPresenter
import tv.melnolia.android.R
import tv.melnolia.android.databinding.FragmentDashboardBinding
import tv.melnolia.android.theme.AppTheme
import tv.melnolia.android.ui.base.BaseFragment
import tv.melnolia.android.util.isPortrait
import tv.melnolia.android.view.dashboard.components.BigItemList
import tv.melnolia.android.view.dashboard.components.DashboardSkeleton
import tv.melnolia.android.view.dashboard.components.GenreItemList
import tv.melnolia.android.view.dashboard.components.ItemSizeHelper
import tv.melnolia.android.view.dashboard.components.Orientation
import tv.melnolia.android.view.dashboard.components.SmallItemList
import tv.melnolia.common.model.entity.CarouselType

@RequiresPresenter(DashboardPresenter::class)
class DashboardFragment : BaseFragment<DashboardPresenter, FragmentDashboardBinding>() {

    /**
     * A fixed screen name that overrides the base class property.
     */
    override val FIREBASE_SCREEN_NAME: String = "dashboard"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The returned view is ignored; binding.root is returned at the end instead.
        super.onCreateView(inflater, container, savedInstanceState)
        val view = binding.root
        val composeView = binding.composeView

        // Ties disposal of the composition to the destroyed view-tree lifecycle, so it follows the
        // fragment's view rather than window detachment.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )

        composeView.setContent {
            AppTheme {
                // collectAsState with no initial value exists only for StateFlow, so the current
                // list is read at once, and each new emission recomposes the rows.
                val carousels by presenter.viewModel.dashboardCarousels.collectAsState()
                val configuration = LocalConfiguration.current
                // Configuration dimensions are in dp and are converted to whole pixels with the
                // current density; for example, 800dp at density 2.75 gives 2200px.
                val screenHeight = with(LocalDensity.current) { configuration.screenHeightDp.dp.roundToPx() }
                val screenWidth = with(LocalDensity.current) { configuration.screenWidthDp.dp.roundToPx() }

                val isLoading by presenter.viewModel.isLoading.collectAsState()

                // remember has no keys, so this helper is built once per composition and replaced
                // only by the onSizeChanged callback below; it relies on ItemSizeHelper's defaults
                // for counts and aspect ratio.
                val smallItemSize = remember {
                    mutableStateOf(
                        ItemSizeHelper(
                            screenWidth = screenWidth,
                            screenHeight = screenHeight,
                            orientation = Orientation.HORIZONTAL,
                            context = composeView.context,
                        ),
                    )
                }
                // Sizes the wide rows. Visible-item counts for each orientation come from integer
                // resources, and items use a 16:9 aspect ratio.
                val bigItemSize = remember {
                    mutableStateOf(
                        ItemSizeHelper(
                            screenWidth = screenWidth,
                            screenHeight = screenHeight,
                            orientation = Orientation.HORIZONTAL,
                            context = composeView.context,
                            portraitItemCount = composeView.context.resources.getInteger(R.integer.dashboard_tips_visible_items_count_portrait),
                            landscapeItemCount = composeView.context.resources.getInteger(R.integer.dashboard_tips_visible_items_count_landscape),
                            aspectWidth = 16,
                            aspectHeight = 9,
                        ),
                    )
                }

                // Reads the view context's configuration rather than LocalConfiguration, and falls
                // back to false, which gives the landscape padding, if any link in the chain is
                // null.
                val isPortrait = composeView.context?.resources?.configuration?.let { isPortrait(it) } ?: false
                // Landscape uses 20dp less than the navigation height; for example, a 56dp height
                // would give 36dp.
                val bottomPadding = if (isPortrait) {
                    dimensionResource(R.dimen.bottom_navigation_height)
                } else {
                    dimensionResource(R.dimen.bottom_navigation_height) - 20.dp
                }
                Column(
                    modifier = Modifier.padding(bottom = bottomPadding),
                ) {
                    // weight(1f) lets the list take the Column's remaining height after the bottom
                    // padding.
                    LazyColumn(
                        // Item sizes are recreated whenever the list area changes size
                        modifier = Modifier.weight(1f).onSizeChanged {
                            // Both helpers are rebuilt with the configuration-derived screenWidth
                            // and screenHeight captured above, not with the measured size passed
                            // to the callback.
                            smallItemSize.value =
                                ItemSizeHelper(
                                    screenWidth = screenWidth,
                                    screenHeight = screenHeight,
                                    orientation = Orientation.HORIZONTAL,
                                    context = composeView.context,
                                )
                            bigItemSize.value =
                                ItemSizeHelper(
                                    screenWidth = screenWidth,
                                    screenHeight = screenHeight,
                                    orientation = Orientation.HORIZONTAL,
                                    context = composeView.context,
                                    portraitItemCount = composeView.context.resources.getInteger(R.integer.dashboard_tips_visible_items_count_portrait),
                                    landscapeItemCount = composeView.context.resources.getInteger(R.integer.dashboard_tips_visible_items_count_landscape),
                                    aspectWidth = 16,
                                    aspectHeight = 9,
                                )
                        },
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                    ) {
                        // Each carousel holder becomes one list item, and its type decides which
                        // row composable is used.
                        items(carousels) { holder ->
                            if (holder.carousel.carouselType == CarouselType.Tags) {
                                // A row is hidden only once its data has loaded and turned out
                                // empty; while loading it is shown even with no data.
                                if (holder.data.isNotEmpty() || !holder.dataLoaded) {
                                    GenreItemList(
                                        rowName = holder.carousel.name.toString(),
                                        holder = holder,
                                        smallItemSize = smallItemSize.value,
                                        onTagClick = {
                                            presenter.onTagItemClicked(it)
                                        },
                                    )
                                }
                            } else {
                                if (holder.data.isNotEmpty() || !holder.dataLoaded) {
                                    // Wide carousels use the big 16:9 items; other carousels use
                                    // small items plus a show-all action that navigates to the
                                    // carousel.
                                    if (holder.carousel.isWide) {
                                        // Remembered inside this list item, so the row's scroll
                                        // state lasts only while the item stays composed.
                                        val rowState = rememberLazyListState()
                                        // The Tips row reports its scroll position, which onPause saves.
                                        if (holder.carousel.carouselType == CarouselType.Tips) {
                                            // Keyed on rowState, so collection restarts only if a
                                            // new state object appears, and it is cancelled when
                                            // the row leaves composition.
                                            LaunchedEffect(rowState) {
                                                // snapshotFlow emits the current index first and
                                                // then each distinct change, and every value is
                                                // passed to onTipsScrolled.
                                                snapshotFlow { rowState.firstVisibleItemIndex }.collect(presenter::onTipsScrolled)
                                            }
                                        }
                                        BigItemList(
                                            rowName = holder.carousel.name.toString(),
                                            holder = holder,
                                            isTabletDevice = presenter.viewModel.isTablet,
                                            bigItemSize = bigItemSize.value,
                                            onItemClick = {
                                                presenter.onItemClicked(holder.carousel, it)
                                            },
                                            state = rowState,
                                        )
                                    } else {
                                        SmallItemList(
                                            carouselType = holder.carousel.carouselType,
                                            rowName = holder.carousel.name.toString(),
                                            holder = holder,
                                            smallItemSize = smallItemSize.value,
                                            onItemClick = {
                                                presenter.onItemClicked(holder.carousel, it)
                                            },
                                            onShowAllClick = {
                                                presenter.navigate(holder.carousel)
                                            },
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // Composed after the Column in the same content, whenever isLoading is true, with
                // screen dimensions passed in for its own layout.
                if (isLoading) {
                    DashboardSkeleton(
                        modifier = Modifier.padding(top = 6.dp),
                        screenWidth = screenWidth,
                        screenHeight = screenHeight,
                    )
                }
            }
        }

        // Returns the binding root that contains the ComposeView.
        return view
    }

    override fun FragmentDashboardBinding.initialize() {
        // Applies any pending data-binding changes immediately instead of waiting for the next
        // frame.
        executePendingBindings()
    }

    override fun onPause() {
        super.onPause()
        // Runs after the base class's onPause, so the presenter is notified last.
        presenter.onPause()
    }

    /**
     * Layout resource the base class inflates to create the binding used in onCreateView.
     */
    override fun onCreateLayout(): Int = R.layout.fragment_dashboard
}

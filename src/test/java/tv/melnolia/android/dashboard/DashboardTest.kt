/*
 * Drives the dashboard end to end under Robolectric against TestServer. Each test logs in, builds
 * HomeActivity and waits until the dashboard view model holds its eight rows, with every
 * non-custom row loaded. It then reads the Compose semantics tree to find what is on screen and to
 * click it. Expected data comes from the presenter's view model and visible text from the
 * semantics nodes, so assertions compare the two. Where navigation led is judged by the fragment
 * that sits in home_content.
 */
package tv.melnolia.android.dashboard

import android.os.Looper
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.GridLayoutManager
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.melnolia.TestServer
import tv.melnolia.TestServer.io
import tv.melnolia.android.App
import tv.melnolia.android.R
import tv.melnolia.android.presentation.model.GridViewModel
import tv.melnolia.android.ui.dashboard.DashboardFragment
import tv.melnolia.android.ui.detail.DetailFragment
import tv.melnolia.android.ui.grid.GridFragment
import tv.melnolia.android.ui.home.HomeActivity
import tv.melnolia.common.model.entity.ApiDelete
import tv.melnolia.common.model.entity.CarouselType

// A tall screen, so that every dashboard row is composed.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp-xhdpi")
class DashboardTest {

    /**
     * Assigned only by openDashboard, so screen, rows, nodes and click fail until that has run.
     */
    private lateinit var home: HomeActivity

    @Before
    fun setUp() {
        // Runs before every test, so each test builds its own HomeActivity against a started,
        // logged-in TestServer.
        TestServer.start()
        TestServer.login()
    }

    /**
     * Polls the condition and returns as soon as it holds. Between checks it advances the main
     * looper by 50 ms and sleeps 10 ms of real time, which gives work on other threads a chance to
     * finish. After 10 s of wall-clock time, check throws IllegalStateException.
     */
    private fun settle(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met in time" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /**
     * Recomputed on every read, so it follows navigation to whatever fragment is current in
     * home_content.
     */
    private val screen get() = home.supportFragmentManager.findFragmentById(R.id.home_content)

    /**
     * The cast throws ClassCastException once another fragment replaces the dashboard, so read
     * rows only while the dashboard is shown.
     */
    private val rows get() = (screen as DashboardFragment).presenter.viewModel.dashboardCarousels.value

    private fun openDashboard() {
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Custom rows are left out of the loaded check, so their dataLoaded flag never holds up
        // the wait. The row count must be exactly eight.
        settle { rows.size == 8 && rows.filter { it.carousel.carouselType != CarouselType.Custom }.all { it.dataLoaded } }
    }

    /**
     * Merged semantics lets a clickable node carry the texts of its descendants, and click depends
     * on that to find a tappable node by its label.
     */
    private fun nodes(): List<SemanticsNode> = ((screen as DashboardFragment).binding.composeView.getChildAt(0) as ViewRootForTest)
        .semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)

    /**
     * A node with no Text property yields an empty list. Texts are trimmed, so surrounding
     * whitespace never stops a match.
     */
    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text.trim() }

    private fun texts() = nodes().flatMap { it.texts() }

    /**
     * Picks the first node that has both the text and an OnClick action, and throws
     * NoSuchElementException if there is none. The action is invoked directly rather than through
     * a touch event.
     */
    private fun click(text: String) =
        nodes().first { text in it.texts() && SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()

    @Test
    fun rowsComeInTheServersOrderAndAnEmptyRowIsHidden() {
        // Removes the favourite on the server and empties the local favourites table, so the
        // Favourites row loads with no data.
        io { App.instance.component.apiServices().deleteFavorite(ApiDelete("", 101)).blockingAwait() }
        io { App.instance.component.database().favoriteDao().deleteAll() }
        openDashboard()

        assertEquals(
            listOf("Tips for today", "Best rated", "Genres", "Last watched", "Recorded", "Series recordings", "Favourites", "Documentaries"),
            rows.map { it.carousel.name },
        )
        // Waits for a row title that sits near the end to be composed. The missing "Favourites"
        // text then means the row is hidden, not that composition has not reached it yet.
        settle { "Series recordings" in texts() }
        assertTrue(rows.single { it.carousel.carouselType == CarouselType.Favorites }.data.isEmpty())
        assertFalse("Favourites" in texts())
    }

    @Test
    fun showAllOfBestRatedOpensTheTopRatedGrid() {
        openDashboard()
        // The titles are captured before the click, because rows throws once the screen becomes a
        // GridFragment.
        val bestRated = rows.single { it.carousel.carouselType == CarouselType.BestRated }.data.map { it.title }
        settle { "Show all" in texts() }
        click("Show all")

        // Waits until the first grid entry is a GridViewModel.Item. Until then the grid is either
        // empty or holds another kind of entry.
        settle { (screen as? GridFragment)?.presenter?.viewModel?.itemsGrid?.value?.firstOrNull() is GridViewModel.Item }
        val grid = screen as GridFragment
        val titles = grid.presenter.viewModel.itemsGrid.value.map { (it as GridViewModel.Item).title }
        // Only the leading titles are compared: the grid must start with the Best rated items in
        // the same order, and it may hold more.
        assertEquals(bestRated, titles.take(bestRated.size))
        settle { home.binding.tvHomeTitle.text.toString() == "Top rated" && grid.binding.gridList.childCount > 0 }
        // Three columns are expected at this configuration's 360dp width.
        assertEquals(3, (grid.binding.gridList.layoutManager as GridLayoutManager).spanCount)
    }

    @Test
    fun clickingABestRatedItemOpensItsDetail() {
        openDashboard()
        val item = rows.single { it.carousel.carouselType == CarouselType.BestRated }.data.first()
        // The title must be composed before click can find it. If another row shows the same
        // title, click takes the first clickable match.
        settle { item.title in texts() }
        click(item.title)

        settle { screen is DetailFragment }
    }
}

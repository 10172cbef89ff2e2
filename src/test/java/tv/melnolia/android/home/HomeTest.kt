/*
 * Covers HomeActivity as a whole: bottom navigation and search, the live-channel group picker, and
 * the return to SplashActivity when a sync fails or the login is rejected. It also checks search
 * results and the EPG cache refresh that follows the activity's pause and resume. The file-level
 * settle helper declared here is imported by the other test packages; it polls a condition while
 * stepping the main looper. Tests read state through views, presenters and the database reached
 * via App.instance.component.
 */
package tv.melnolia.android.home

import android.content.Context
import android.os.Looper
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import tv.melnolia.TestServer
import tv.melnolia.android.App
import tv.melnolia.android.R
import tv.melnolia.android.ui.dashboard.DashboardFragment
import tv.melnolia.android.ui.detail.DetailFragment
import tv.melnolia.android.ui.epg.EpgFragment
import tv.melnolia.android.ui.home.HomeActivity
import tv.melnolia.android.ui.live.LiveFragment
import tv.melnolia.android.ui.recording.RecordingFragment
import tv.melnolia.android.ui.search.SearchFragment
import tv.melnolia.android.ui.splash.SplashActivity
import tv.melnolia.common.util.Constants
import tv.melnolia.common.util.dayEnd
import tv.melnolia.common.util.dayStart

/**
 * The condition is checked before any stepping, so one that already holds returns at once. Each
 * round idles the main looper for 50 ms and sleeps 10 ms of real time so background work can
 * finish. Once timeoutMillis of wall-clock time has passed, check throws IllegalStateException
 * with that timeout in its message.
 */
internal fun settle(timeoutMillis: Long = 30_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "condition not met within $timeoutMillis ms" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }
}

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    /**
     * JUnit makes a new test instance per test, so the server starts once per test, on first
     * access. The reference is kept so tests can set maintenanceMessage.
     */
    private val server by lazy { TestServer.start() }

    @Before
    fun setUp() {
        // With the Choreographer paused, frame callbacks run only as the looper's clock advances,
        // which settle does.
        ShadowChoreographer.setPaused(true)
        server
        TestServer.login()
    }

    private fun home() = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    // A failing server leaves the dashboard skeleton shimmering, which never lets the looper go idle: load first.
    private fun loadedHome() = home().also { home ->
        settle { (home.screen as? DashboardFragment)?.presenter?.viewModel?.isLoading?.value == false }
    }

    private val HomeActivity.screen get() = supportFragmentManager.findFragmentById(R.id.home_content)

    /**
     * Returns 0 when the list has no adapter yet, so it can be polled safely.
     */
    private fun HomeActivity.rows(list: RecyclerView) = list.adapter?.itemCount ?: 0

    /**
     * nextStartedActivity removes the intent it returns, so each call consumes one started
     * activity. The method returns null until something has started, asserts that the started
     * activity is SplashActivity, and returns its "message" extra.
     */
    private fun HomeActivity.splashMessage(): String? {
        val next = shadowOf(this).nextStartedActivity ?: return null
        assertEquals(SplashActivity::class.java.name, next.component?.className)
        return next.getStringExtra("message")
    }

    @Test
    fun navigationOpensEachScreen() {
        val home = home()
        settle { home.screen is DashboardFragment && home.binding.tvHomeTitle.text.toString() == home.getString(R.string.app_name) }
        // Each bottom navigation item is paired with the fragment class it must show, ending back
        // on the dashboard.
        listOf(R.id.nav_live to LiveFragment::class, R.id.nav_epg to EpgFragment::class,
            R.id.nav_recordings to RecordingFragment::class, R.id.nav_dashboard to DashboardFragment::class).forEach { (item, screen) ->
            home.binding.bottomNavigation.selectedItemId = item
            settle { screen.isInstance(home.screen) }
        }
        home.binding.ivHomeSearch.performClick()
        settle { home.screen is SearchFragment && home.binding.flLiveSearch.isVisible }
        // Back from search must return to the dashboard and hide the search bar.
        home.onBackPressedDispatcher.onBackPressed()
        settle { home.screen is DashboardFragment && !home.binding.flLiveSearch.isVisible }
    }

    @Test
    fun pickingTheSecondGroupLeavesItsChannelsInLive() {
        val home = home()
        home.binding.bottomNavigation.selectedItemId = R.id.nav_live
        settle { home.binding.tvHomeGroups.isVisible && home.screen is LiveFragment }
        home.binding.tvHomeGroups.performClick()
        // Waits for exactly two groups and for the second row to be laid out before clicking it.
        settle { home.binding.rvGroups.isVisible && home.rows(home.binding.rvGroups) == 2 && home.binding.rvGroups.findViewHolderForAdapterPosition(1) != null }
        home.binding.rvGroups.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val live = home.screen as LiveFragment
        settle { live.presenter.viewModel.items.value.map { it.channel.name } == listOf("Melnolia News", "Sport Arena") }
        assertEquals("News & Sport", home.binding.tvHomeGroups.text.toString())
        assertTrue(!home.binding.rvGroups.isVisible)
    }

    @Test
    fun syncErrorGoesBackToSplashWithTheServersMessage() {
        val home = loadedHome()
        // The message is set only after the first load, so the home screen loads normally and only
        // the next sync fails.
        server.maintenanceMessage = "Down for maintenance"
        home.presenter.syncManager.startSyncImmediately()
        var message: String? = null
        // The message is captured inside the loop, because splashMessage consumes the intent and a
        // second call would not see it.
        settle { home.splashMessage()?.also { message = it } != null }
        assertEquals("Down for maintenance", message)
        assertTrue(home.isFinishing)
    }

    @Test
    fun loggedOutUserLosesTheStoredLoginAndTables() {
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("config", Context.MODE_PRIVATE)
        val home = loadedHome()
        // Overwrites the stored token before forcing a sync. The sync is then expected to end in a
        // logout.
        prefs.edit().putString("token", "expired").commit()
        home.presenter.syncManager.startSyncImmediately()
        var message: String? = null
        settle { home.splashMessage()?.also { message = it } != null }
        // A logout returns to the splash with an empty message, clears the stored token and
        // empties the channel table.
        assertEquals("", message)
        assertEquals("", prefs.getString("token", ""))
        assertTrue(TestServer.io { App.instance.component.database().channelDao().getAll() }.isEmpty())
    }

    @Test
    fun searchListsMatchesClearEmptiesAndAResultOpensDetail() {
        val home = home()
        home.binding.ivHomeSearch.performClick()
        settle { home.screen is SearchFragment }
        val list = (home.screen as SearchFragment).binding.searchList
        // Setting the text starts the search. The list is read from the SearchFragment captured
        // before the query.
        home.binding.flLiveSearch.binding.etSearchBar.setText("lighthouse")
        val search = home.screen as SearchFragment
        settle { list.findViewHolderForAdapterPosition(0) != null }
        assertTrue(search.presenter.viewModel.items.value.all { it.title.contains("Lighthouse") })
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle { home.screen is DetailFragment }
        home.onBackPressedDispatcher.onBackPressed()
        // After back, the search screen must come back with its results still listed.
        settle { home.screen is SearchFragment && home.rows(search.binding.searchList) > 0 }
        // Clear must both empty the result list and reset the search field.
        home.binding.flLiveSearch.binding.ivSearchClear.performClick()
        settle { home.rows(search.binding.searchList) == 0 }
        assertEquals("", home.binding.flLiveSearch.binding.etSearchBar.text.toString())
    }

    @Test
    fun epgCacheRefreshStopsWhilePausedAndRunsAgainOnResume() {
        // The TestScheduler replaces the computation scheduler, so refresh timers fire only
        // through advanceTimeBy. The finally block restores the default schedulers for later
        // tests.
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
            val epg = App.instance.component.database().epgDao()
            val tomorrow = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1)
            // dayStart and dayEnd give milliseconds and the query uses seconds, so from is
            // tomorrow's day start plus 21600 s.
            val from = dayStart(tomorrow) / 1000 + 6 * 3600 // clear of today's programme that runs past midnight
            val to = dayEnd(tomorrow) / 1000
            fun tomorrowCached() = TestServer.io { epg.getBetween(from, to) }.isNotEmpty()
            // Waits until the first load has cached tomorrow's programmes.
            settle { tomorrowCached() }
            controller.pause()
            // While paused, tomorrow's rows are deleted and a full refresh interval is advanced.
            // The rows must then still be missing.
            TestServer.io { epg.deleteBetween(from, to) }
            TestServer.io { clock.advanceTimeBy(Constants.EPG_REFRESH_INTERVAL, TimeUnit.SECONDS) }
            assertTrue(!tomorrowCached())
            // Resuming must restart the refresh, which caches tomorrow again.
            controller.resume()
            settle { tomorrowCached() }
        } finally {
            RxJavaPlugins.reset()
        }
    }
}

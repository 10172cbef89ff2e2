/*
 * Tests the Live and EPG tabs. Each test opens HomeActivity on a bottom-navigation item and waits
 * for the presenter's items or data to fill from TestServer. It then checks channel order and
 * programme lists and drives taps and search. View.find walks the view tree for a TextView with
 * exact text, which is how an EPG programme is tapped by its title.
 */
package tv.melnolia.android.live

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tv.melnolia.TestServer
import tv.melnolia.android.R
import tv.melnolia.android.home.settle
import tv.melnolia.android.ui.detail.DetailFragment
import tv.melnolia.android.ui.epg.EpgFragment
import tv.melnolia.android.ui.home.HomeActivity
import tv.melnolia.android.ui.live.LiveFragment

@RunWith(RobolectricTestRunner::class)
class LiveTest {

    @Before
    fun setUp() {
        TestServer.start()
        TestServer.login()
    }

    /**
     * The navigation item is set after setup, so the activity opens its default screen first and
     * then switches.
     */
    private fun open(item: Int): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get().also {
        it.binding.bottomNavigation.selectedItemId = item
    }

    private val HomeActivity.screen get() = supportFragmentManager.findFragmentById(R.id.home_content)

    /**
     * Depth-first and child order, returning the first TextView whose whole text equals the
     * argument, or null.
     */
    private fun View.find(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    @Test
    fun liveListsChannelsWithTheirProgrammePlaysTheTappedOneAndSearchFilters() {
        val home = open(R.id.nav_live)
        settle { (home.screen as? LiveFragment)?.presenter?.viewModel?.items?.value?.size == 4 }
        val live = home.screen as LiveFragment
        val items = live.presenter.viewModel.items.value
        assertEquals(listOf("Melnolia One", "Melnolia News", "Sport Arena", "Cinema Max"), items.map { it.channel.name })
        assertTrue(items.all { it.title.isNotEmpty() })
        // Clicking waits until the radio list holds two entries and the second live row is laid
        // out.
        settle { live.binding.liveListRadio.adapter?.itemCount == 2 && live.binding.liveList.findViewHolderForAdapterPosition(1) != null }

        live.binding.liveList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The row at position 1 is expected to open the channel with id 2.
        assertEquals(2L, live.presenter.viewModel.openedChannel.get()?.id)
        settle { home.presenter.isPlayerVisible.get() }

        // A lower-case query is expected to match "Sport Arena", leaving only that channel.
        live.binding.flLiveSearch.binding.etSearchBar.setText("sport")
        settle { live.presenter.viewModel.items.value.map { it.channel.name } == listOf("Sport Arena") }
    }

    @Test
    fun epgShowsTodaysProgrammesInOrderAndATapOpensDetail() {
        val home = open(R.id.nav_epg)
        settle { (home.screen as? EpgFragment)?.presenter?.viewModel?.data?.value?.isNotEmpty() == true }
        val data = (home.screen as EpgFragment).presenter.viewModel.data.value
        assertEquals(listOf("Melnolia One", "Melnolia News", "Sport Arena", "Cinema Max"), data.keys.map { it.name })
        // Every channel's list must be non-empty and already ordered by start time.
        data.values.forEach { assertTrue(it.isNotEmpty() && it == it.sortedBy { epg -> epg.startMillis }) }

        // Throws NoSuchElementException if the first channel has no programme running now.
        val now = data.values.first().first { it.isNow }
        val epgView = (home.screen as EpgFragment).binding.epgView
        settle { epgView.find(now.title) != null }
        (epgView.find(now.title)!!.parent as View).performClick()
        settle { home.screen is DetailFragment }
    }
}

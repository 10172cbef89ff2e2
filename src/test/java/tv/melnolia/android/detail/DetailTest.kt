/*
 * Opens the detail screen for broadcasts by id through HomeActivity's presenter and checks its
 * binding and detailState against TestServer data. The tests cover the content fields, the error
 * for an unknown id, the record, favourite and series-recording toggles with their limit, and the
 * Episodes and Similar sub-screens, each of which opens another detail. setUp waits for the first
 * SyncFinishedEvent before any test acts. open builds a broadcast id from tomorrow's date, a
 * channel and an index, and opened waits for a new, loaded DetailFragment.
 */
package tv.melnolia.android.detail

import androidx.core.view.isVisible
import java.time.LocalDate
import java.util.concurrent.atomic.AtomicBoolean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import tv.melnolia.TestServer
import tv.melnolia.android.App
import tv.melnolia.android.R
import tv.melnolia.android.home.settle
import tv.melnolia.android.ui.detail.DetailFragment
import tv.melnolia.android.ui.detail.EpisodesFragment
import tv.melnolia.android.ui.detail.SimilarFragment
import tv.melnolia.android.ui.home.HomeActivity
import tv.melnolia.common.model.rxbus.SyncFinishedEvent

@RunWith(RobolectricTestRunner::class)
class DetailTest {

    /**
     * Set in setUp, so every test starts with the home screen already built and synced.
     */
    private lateinit var home: HomeActivity

    private val screen get() = home.supportFragmentManager.findFragmentById(R.id.home_content)

    @Before
    fun setUp() {
        TestServer.start()
        TestServer.login()
        // The subscription is made before the activity is built, so a sync that finishes while the
        // activity starts still sets the flag.
        val synced = AtomicBoolean()
        App.instance.component.rxBus().register<SyncFinishedEvent>().subscribe { synced.set(true) }
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        settle { synced.get() } // the home screen's first sync would undo what a test records
    }

    /** Tomorrow's broadcast [index] of [channel] in the stand-in's schedule. */
    private fun open(channel: Int, index: Int): DetailFragment {
        // The current fragment is captured so that opened can tell a newly shown detail apart from
        // one that was already on screen.
        val before = screen
        // The id is epochDay * 10000 + channel * 100 + index. For epoch day 20000, channel 4 and
        // index 0 that gives 200000400. Channel and index must both stay below 100, or their
        // digits overlap.
        home.presenter.navigateToDetailByBroadcastId(LocalDate.now().plusDays(1).toEpochDay() * 10000 + channel * 100 + index, true)
        return opened(before)
    }

    private fun opened(before: Any?): DetailFragment {
        // Identity (!==) rather than type decides that the screen changed, because the previous
        // screen may itself be a DetailFragment.
        settle { screen !== before && (screen as? DetailFragment)?.presenter?.viewModel?.loaded == true }
        return screen as DetailFragment
    }

    /**
     * Throws a NullPointerException if detailState has not been set yet, so read it only after
     * opened has returned.
     */
    private val DetailFragment.state get() = presenter.viewModel.detailState.get()!!

    @Test
    fun showsTheBroadcastFromTheServerAndTheErrorForAnUnknownOne() {
        val b = open(4, 0).binding
        assertEquals("The Silent Lighthouse", b.detailTitle.text.toString())
        assertEquals("88%", b.detailRating.text.toString())
        assertEquals("Drama", (b.detailTagGroup.getChildAt(0) as android.widget.TextView).text.toString())
        assertTrue(b.detailChannelInfo.text.startsWith("Cinema Max"))
        assertEquals("Sam Porter", b.aboutDirector.text.toString())
        assertEquals("Ella Moore, Ben Clark", b.aboutCast.text.toString())
        assertTrue(b.aboutEpgDescription.text.contains("lighthouse") && b.aboutTrailerConstraint.isVisible)
        // 42 does not follow the open formula. The screen is expected to show its error message
        // instead of a broadcast.
        home.presenter.navigateToDetailByBroadcastId(42L, true)
        settle { (screen as? DetailFragment)?.binding?.detailErrorMessage?.isVisible == true }
    }

    @Test
    fun recordRecordsThenOffersStop() {
        val detail = open(1, 0)
        // The record button is clicked only once the state allows recording and the button is
        // shown, because a click before then would not be acted on.
        settle { detail.state.canRecord && detail.binding.ivDetailButtonRec.isVisible }
        detail.binding.ivDetailButtonRec.performClick()
        settle { detail.state.isRecorded }
        // Recording is confirmed in the recorded repository by broadcast id, not just in the view
        // state. The blocking read runs inside TestServer.io.
        assertTrue(TestServer.io { detail.presenter.recordedRepository.getAllRecords().blockingGet() }.any { it.id_broadcast == detail.state.epg.id })
        // A second click on the same button stops the recording again.
        detail.binding.ivDetailButtonRec.performClick()
        settle { !detail.state.isRecorded }
    }

    @Test
    fun favouriteAddsAndRemovesTheShow() {
        val detail = open(1, 1)
        assertTrue(!detail.state.isFavorite && detail.binding.addFavoriteTop.isVisible)
        detail.binding.addFavoriteTop.performClick()
        settle { detail.state.isFavorite }
        detail.binding.addFavoriteTop.performClick()
        settle { !detail.state.isFavorite }
    }

    @Test
    fun seriesRecordingAddsAndStopsPastTheLimit() {
        // Adds series recordings from two channel 4 broadcasts. After each one the button text
        // must switch to the stop label.
        listOf(4 to 0, 4 to 1).forEach { (channel, index) ->
            val detail = open(channel, index)
            detail.binding.addPeriodicalTop.performClick()
            settle { detail.state.isPeriodicRecord }
            assertEquals(home.getString(R.string.record_show_stop), detail.binding.addPeriodicalTop.text.toString())
        }
        // After the two additions above, a third series request is expected to be refused with the
        // max-limit toast, and the state stays off.
        val detail = open(3, 0)
        detail.binding.addPeriodicalTop.performClick()
        settle { ShadowToast.getTextOfLatestToast() == home.getString(R.string.recorded_shows_max_limit_error) }
        assertTrue(!detail.state.isPeriodicRecord)
    }

    @Test
    fun episodesListTheShowsOtherBroadcastsEachOpeningItsDetail() {
        // Child 0 of llEpisodesSimilar opens the Episodes screen, and the test waits until its
        // presenter holds items.
        open(1, 0).binding.llEpisodesSimilar.getChildAt(0).performClick()
        settle { (screen as? EpisodesFragment)?.presenter?.items?.isNotEmpty() == true }
        val episodes = screen as EpisodesFragment
        // Every listed episode must belong to the same show, id 101.
        assertTrue(episodes.presenter.items.all { it.epg.id_show == 101L })
        // The first row must be laid out before it can be clicked.
        settle { episodes.binding.episodesList.findViewHolderForAdapterPosition(0) != null }
        episodes.binding.episodesList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // opened(episodes) waits for a fresh DetailFragment, whose broadcast must be the first
        // listed episode.
        assertEquals(episodes.presenter.items[0].epg.id, opened(episodes).state.epg.id)
    }

    @Test
    fun similarListsSimilarBroadcastsEachOpeningItsDetail() {
        // Child 1 of llEpisodesSimilar opens the Similar screen.
        open(4, 0).binding.llEpisodesSimilar.getChildAt(1).performClick()
        settle { (screen as? SimilarFragment)?.presenter?.items?.isNotEmpty() == true }
        val similar = screen as SimilarFragment
        assertTrue(similar.presenter.items.any { it.title == "The Harbour Detectives" })
        settle { similar.binding.similarList.findViewHolderForAdapterPosition(0) != null }
        similar.binding.similarList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The opened detail is matched by its shown title, not by id.
        assertEquals(similar.presenter.items[0].title, opened(similar).binding.detailTitle.text.toString())
    }
}

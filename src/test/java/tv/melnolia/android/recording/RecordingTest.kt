/*
 * Checks the recordings tab on a phone and a tablet layout against TestServer's recordings. The
 * phone test reads RecordingFragment's binding: two recordings, then the series list after a
 * switch, where a series opens its show's detail. The tablet test reads RecordingTabletFragment's
 * view model for the used and remaining capacity. It then deletes the local recordings and posts
 * RecordedUpdateEvent to see the list follow.
 */
package tv.melnolia.android.recording

import androidx.core.view.isVisible
import java.util.concurrent.atomic.AtomicBoolean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.melnolia.TestServer
import tv.melnolia.android.App
import tv.melnolia.android.R
import tv.melnolia.android.home.settle
import tv.melnolia.android.ui.detail.DetailFragment
import tv.melnolia.android.ui.home.HomeActivity
import tv.melnolia.android.ui.recording.RecordingFragment
import tv.melnolia.android.ui.recording.tablet.RecordingTabletFragment
import tv.melnolia.common.model.rxbus.RecordedUpdateEvent
import tv.melnolia.common.model.rxbus.SyncFinishedEvent

@RunWith(RobolectricTestRunner::class)
class RecordingTest {

    @Before
    fun setUp() {
        TestServer.start()
        TestServer.login()
    }

    /**
     * The recordings item is selected after setup, so the default screen opens first and then
     * switches.
     */
    private fun open(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get().also {
        it.binding.bottomNavigation.selectedItemId = R.id.nav_recordings
    }

    private val HomeActivity.screen get() = supportFragmentManager.findFragmentById(R.id.home_content)

    @Test
    fun phoneListsRecordingsSwitchesToSeriesAndASeriesOpensItsShow() {
        val home = open()
        // Waits for the recording list to hold two entries.
        settle { (home.screen as? RecordingFragment)?.binding?.recordingList?.adapter?.itemCount == 2 }
        val screen = home.screen as RecordingFragment
        val binding = screen.binding
        // The first row must be laid out before the badge and the list visibility are read.
        settle { binding.recordingList!!.findViewHolderForAdapterPosition(0) != null }
        assertEquals("2", binding.recordedBadge!!.text.toString())
        assertTrue(binding.recordingList!!.isVisible && !binding.periodicList!!.isVisible)

        binding.periodicText!!.performClick()
        settle { binding.periodicList!!.isVisible && binding.periodicList!!.findViewHolderForAdapterPosition(0) != null }
        // The badge text is compared exactly, including brackets.
        assertEquals("(1/3)", binding.periodicBadge!!.text.toString())
        assertTrue(!binding.tvPeriodicRecordingEmpty!!.isVisible)
        // Tapping the first series must open a DetailFragment.
        binding.periodicList!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle { home.screen is DetailFragment }
    }

    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp")
    fun tabletShowsCapacityRecordingsAndSeriesAndFollowsChanges() {
        val synced = AtomicBoolean()
        // The subscription is made before the activity is built, so the first sync's finish is
        // caught.
        App.instance.component.rxBus().register<SyncFinishedEvent>().subscribe { synced.set(true) }
        val home = open()
        settle { (home.screen as? RecordingTabletFragment)?.presenter?.viewModel?.recordedList?.value?.size == 2 }
        val viewModel = (home.screen as RecordingTabletFragment).presenter.viewModel
        assertEquals(1, viewModel.periodicRecordList.value.size)
        assertEquals(100L, viewModel.availableHours)
        // Used time is the total recording length in whole minutes. For 90 and 45 minutes that is
        // 135, giving 2 hours and 15 minutes. With 100 available hours, or 6000 minutes, the
        // percentage is round(135 * 100 / 6000) = round(2.25) = 2.
        val used = viewModel.recordedList.value.sumOf { it.lengthMillis } / 60_000
        assertEquals(used / 60, viewModel.usedHours.value)
        assertEquals(used % 60, viewModel.usedMinutes.value)
        assertEquals(Math.round(used * 100.0 / 6000), viewModel.remainingCapacityPerc.value)

        settle { synced.get() } // the home screen's first sync would put the deleted recordings back
        // Empties the local recordings table and then posts the update event. The list must then
        // be reloaded as empty from the database.
        TestServer.io { App.instance.component.database().recordedDao().deleteAll() }
        App.instance.component.rxBus().post(RecordedUpdateEvent())
        settle { viewModel.recordedList.value.isEmpty() }
    }
}

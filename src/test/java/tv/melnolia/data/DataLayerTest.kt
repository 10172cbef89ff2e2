/*
 * Exercises the data layer against the local test server through the app's own component. Each
 * test starts the server and logs in. It then either waits for an event on the rx bus or drives a
 * repository directly, and checks the database or the server's API. The expected names, ids and
 * titles come from the server's data, so they change with it.
 */
package tv.melnolia.data

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.melnolia.TestServer
import tv.melnolia.TestServer.io
import tv.melnolia.android.App
import tv.melnolia.common.model.rxbus.PeriodicRecordsUpdateEvent
import tv.melnolia.common.model.rxbus.SyncFinishedEvent
import tv.melnolia.common.model.synchronization.Synchronization

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    /**
     * A getter rather than a stored value, so each use reads the component of the current
     * App.instance, which Robolectric builds afresh for every test.
     */
    private val component get() = App.instance.component

    @Before
    fun setUp() {
        TestServer.start()
    }

    @Test
    fun syncAfterLoginFillsTheDatabase() {
        val events = mutableListOf<SyncFinishedEvent>()
        // Subscribe before logging in, since the sync this waits for follows the login and an
        // event published earlier could be missed.
        component.rxBus().register<SyncFinishedEvent>().subscribe { events += it }
        TestServer.login()
        TestServer.waitUntil { events.isNotEmpty() }

        assertEquals(Synchronization.RET_SYNC_SUCCESS, events[0].type)
        assertTrue(events[0].hasChannelsSettingsChanged && events[0].hasDashboardCarouselChanged)
        val db = component.database()
        assertEquals(listOf("Melnolia One", "Melnolia News", "Sport Arena", "Cinema Max", "Radio Wave", "Classic Radio"),
            io { db.channelDao().getAll() }.map { it.name })
        assertEquals(listOf("All channels", "News & Sport"), io { db.groupChDao().getAll() }.map { it.name })
        // Epg times are in seconds, so the window from now to now + 1 picks what is airing at this
        // moment on each channel.
        val now = System.currentTimeMillis() / 1000
        val airing = io { db.epgDao().getBetween(now, now + 1) }
        assertEquals(setOf(1L, 2L, 3L, 4L, 11L, 12L), airing.map { it.channelId }.toSet())
    }

    @Test
    fun searchReturnsOnlyTheProgrammeWithTheWord() {
        TestServer.login()
        // blockingGet waits for the search to finish. The word matches one show's title but may
        // match several of its broadcasts, hence the set.
        val found = io { component.searchRepository().getSearch(false, "lighthouse", false).blockingGet() }

        assertTrue(found.isNotEmpty())
        assertEquals(setOf("The Silent Lighthouse"), found.map { it.title }.toSet())
        assertEquals(listOf("Drama"), found[0].tags.map { it.name })
    }

    @Test
    fun seriesRecordingIsAddedAndRemoved() {
        TestServer.login()
        val events = mutableListOf<PeriodicRecordsUpdateEvent>()
        component.rxBus().register<PeriodicRecordsUpdateEvent>().subscribe { events += it }
        val repository = component.periodicRecordRepository()
        // Asks the server, not the local database, whether show 112 has a series recording, so
        // each step is checked on both sides.
        fun onServer() = io { component.apiServices().getPeriodicRecords().blockingGet() }.any { it.showId == 112L }

        repository.addPeriodicRecord(112L, 4L, "Space Voyagers")
        // The add sends the first PeriodicRecordsUpdateEvent. The removal sends the second, which
        // is why the later wait looks for a list of two.
        TestServer.waitUntil { events.isNotEmpty() }
        assertTrue(events[0].added && !events[0].isError)
        assertEquals("Space Voyagers", io { repository.getAllPeriodicRecordsByShowId(112L) }.single().show?.name)
        assertTrue(onServer())

        repository.removePeriodicRecord(112L, 4L)
        TestServer.waitUntil { events.size == 2 }
        // added false with no error marks a successful removal.
        assertFalse(events[1].added || events[1].isError)
        assertTrue(io { repository.getAllPeriodicRecordsByShowId(112L) }.isEmpty())
        assertFalse(onServer())
    }
}

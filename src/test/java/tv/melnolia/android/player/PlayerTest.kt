/*
 * Drives the player inside HomeActivity. Live and archive playback are recognised by the URI of
 * ExoPlayer's current media item, which must match the server's stream path built from the channel
 * and the programme's start and end timestamps. Helpers read a day's programmes through the
 * player's EPG repository and wait for that URI. The tests then check the control overlay: title
 * and time range, close, next and previous, the bottom panel, the settings menu's sleep options
 * and track entries, and the ad-block countdown.
 */
package tv.melnolia.android.player

import android.widget.TextView
import androidx.core.view.isVisible
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.util.MimeTypes
import com.google.common.collect.ImmutableList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tv.melnolia.TestServer
import tv.melnolia.android.R
import tv.melnolia.android.home.settle
import tv.melnolia.android.ui.home.HomeActivity
import tv.melnolia.android.ui.player.PlayerFragment.Companion.PlayFromType
import tv.melnolia.common.model.entity.Channel
import tv.melnolia.common.model.entity.DateEPG
import tv.melnolia.common.model.entity.Epg
import tv.melnolia.common.model.entity.EpgCameFromWithList.CAME_FROM_TYPE

@RunWith(RobolectricTestRunner::class)
class PlayerTest {

    private val server by lazy { TestServer.start() }

    @Before
    fun setUp() {
        server
        TestServer.login()
    }

    private fun home() = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    /**
     * Throws a NullPointerException while no player fragment exists, so use it only after playback
     * has been opened.
     */
    private val HomeActivity.player get() = playerFragment!!

    /**
     * Null when there is no player or no current media item, which is how the close test sees that
     * playback stopped.
     */
    private val HomeActivity.playingUri
        get() = player.presenter.playerManager.player?.currentMediaItem?.localConfiguration?.uri?.toString()

    /**
     * Returns the channel's programmes for the day that contains millis. The Channel is built with
     * only its id.
     */
    private fun HomeActivity.day(channelId: Long, millis: Long = System.currentTimeMillis()): List<Epg> =
        TestServer.io { player.presenter.epgRepository.getAllEpgsForDayAndChannel(Channel(id = channelId), millis).blockingGet() }

    /**
     * With channel 1, start 1000 and end 2000, the expected URI is the server base followed by
     * "stream/1/1000-2000.m3u8".
     */
    private fun HomeActivity.waitForStream(epg: Epg) =
        settle { playingUri == "${server.base}stream/${epg.channelId}/${epg.timestamp_start}-${epg.timestamp_end}.m3u8" }

    private fun HomeActivity.playLive(channelId: Long): Epg {
        // Throws NoSuchElementException if no programme on the channel is running now.
        val now = day(channelId).first { it.isNow }
        // The player is given only the channel, and the test expects it to stream the programme
        // that is on now.
        presenter.openPlayerWithoutEpg(now.channel!!)
        waitForStream(now)
        return now
    }

    @Test
    fun liveAsksForTheChannelAndWindowShowsTheProgrammeAndCloses() {
        val home = home()
        val now = home.playLive(1)
        val controls = home.player.controlsBinding
        assertEquals(PlayFromType.LIVE, home.player.presenter.playingFromType)
        assertEquals(now.title, controls.internalExoTitle.text.toString())
        // The range is formatted with DateEPG.time for both start and end.
        assertEquals("${DateEPG(now.startMillis).time} - ${DateEPG(now.endMillis).time}", controls.internalExoDuration.text.toString())
        assertTrue(home.binding.playerContainer.isVisible)
        controls.internalExoClose.performClick()
        settle { !home.binding.playerContainer.isVisible && home.playingUri == null }
    }

    @Test
    fun archivePlaysItsWindowMovesToNeighboursAndListsTheBottomPanel() {
        val home = home()
        // Yesterday is now minus 86,400,000 ms. The test needs at least two programmes that day,
        // because it uses indexes 0 and 1.
        val yesterday = home.day(1, System.currentTimeMillis() - 24 * 3600_000L)
        home.presenter.openPlayer(yesterday[0], CAME_FROM_TYPE.CAME_FROM_ARCHIVE)
        home.waitForStream(yesterday[0])
        assertEquals(PlayFromType.ARCHIVE, home.player.presenter.playingFromType)
        val controls = home.player.controlsBinding
        // Next must play the following programme's window and show its title, and previous must go
        // back to the first.
        controls.playerNext.performClick()
        home.waitForStream(yesterday[1])
        assertEquals(yesterday[1].title, controls.internalExoTitle.text.toString())
        controls.playerPrevious.performClick()
        home.waitForStream(yesterday[0])
        // The bottom panel must list all of yesterday's programmes, and tapping row 1 plays the
        // second.
        settle { controls.rvBottomPanel.adapter?.itemCount == yesterday.size }
        settle { controls.rvBottomPanel.findViewHolderForAdapterPosition(1) != null }
        controls.rvBottomPanel.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        home.waitForStream(yesterday[1])
    }

    @Test
    fun settingsMenuListsSleepOptionsAndAPickClosesItWithTheChoiceShown() {
        val home = home()
        home.playLive(1)
        val controls = home.player.controlsBinding
        val menu = controls.menuView
        // Reads the text of the given TextView id in the menu's i-th row.
        fun row(i: Int, id: Int) = menu.getChildAt(i).findViewById<TextView>(id).text.toString()
        controls.internalExoSettings.performClick()
        assertTrue(controls.internalExoSleepWrapper.isVisible)
        assertEquals(home.getString(R.string.osd_sleep), row(0, R.id.tv_osd_menu_title))
        // Tapping the sleep row replaces the menu with the five sleep options, in this order.
        menu.getChildAt(0).performClick()
        val options = listOf(R.string.sleep_never, R.string.sleep_15_minutes, R.string.sleep_30_minutes,
            R.string.sleep_60_minutes, R.string.sleep_after_end).map { home.getString(it) }
        assertEquals(options, (0 until menu.childCount).map { row(it, R.id.tv_osd_menu_title) })
        // Picking the 15-minute option closes the menu. Reopening it shows that choice as the
        // sleep row's subtitle.
        menu.getChildAt(1).performClick()
        assertFalse(controls.internalExoSleepWrapper.isVisible)
        controls.internalExoSettings.performClick()
        assertEquals(options[1], row(0, R.id.tv_osd_menu_subtitle))
    }

    @Test
    fun adBlockShowsItsRemainingTimeAndTheSkipCountdown() {
        val home = home()
        home.playLive(2)
        val controls = home.player.controlsBinding
        val text = home.getString(R.string.player_ad_block_time_remaining, home.getString(R.string.player_ad_remaining_seconds, 20))
        // Waits for the ad text to show 20 seconds remaining and for the skip button to appear.
        // The skip button is then expected to show 5 seconds.
        settle { controls.tvAdText.text.toString() == text && controls.btnAdSkip.isVisible }
        assertEquals(home.getString(R.string.player_ad_remaining_seconds, 5), controls.btnAdSkip.text.toString())
        assertTrue(controls.internalExoBottomAd.isVisible)
    }

    @Test
    fun settingsMenuOffersOnlyTheTracksOfTheCurrentMedia() {
        val home = home()
        home.playLive(1)
        val controls = home.player.controlsBinding
        val menu = controls.menuView
        // Builds a one-format AAC audio group in the given language, marked as handled and
        // selected only for "en".
        fun audio(language: String) = Tracks.Group(
            TrackGroup(Format.Builder().setSampleMimeType(MimeTypes.AUDIO_AAC).setLanguage(language).build()),
            false, intArrayOf(C.FORMAT_HANDLED), booleanArrayOf(language == "en"))
        fun titles(): List<String> {
            controls.internalExoSettings.performClick()
            return (0 until menu.childCount).map { menu.getChildAt(it).findViewById<TextView>(R.id.tv_osd_menu_title).text.toString() }
        }
        val parameters = home.player.presenter.playerManager.player!!.trackSelectionParameters
        // Tracks are fed straight into the menu, not through the player, with the player's current
        // selection parameters.
        menu.setTracksAndSelection(Tracks(ImmutableList.of(audio("en"), audio("de"))), parameters)
        assertTrue(home.getString(R.string.osd_sound) in titles())
        menu.setTracksAndSelection(Tracks.EMPTY, parameters)
        // With no tracks, the sound entry disappears and only sleep and stream quality remain.
        assertEquals(listOf(R.string.osd_sleep, R.string.osd_stream_quality).map { home.getString(it) }, titles())
    }
}

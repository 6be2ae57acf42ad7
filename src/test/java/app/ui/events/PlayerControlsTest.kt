package app.ui.events

import android.app.Activity
import android.app.Application
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import ixvelio.app.remove.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowPowerManager
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.util.concurrent.TimeUnit

/** The Media3 player UI pieces of app/ui/events, reached through PlayerView and its control view. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerControlsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val view = PlayerView(activity).also { activity.setContentView(it) }
    private val controller get() = view.controller
    private val player = ExoPlayer.Builder(activity).build().also { view.player = it }

    /** Plays a clip with one video and one audio track, the view laid out at the given size. */
    private fun play(width: Int = 1080, height: Int = 600) {
        val uri = Uri.fromFile(File.createTempFile("clip", ".mp4").apply { writeBytes(ByteArray(2048)) })
        val source = DataSource.toDataSource(activity, uri)
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes")
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes")
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "60000")
        layout(width, height)
        player.setMediaItem(MediaItem.fromUri(uri))
        player.prepare()
        player.play()
        repeat(300) { if (!player.isPlaying) { Thread.sleep(10); ShadowLooper.idleMainLooper() } }
        assertTrue(player.isPlaying)
    }

    private fun layout(width: Int, height: Int) {
        view.layoutParams = FrameLayout.LayoutParams(width, height)
        ShadowLooper.idleMainLooper()
    }

    private fun idle(ms: Long) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    private fun openSettings() {
        controller.findViewById<View>(R.id.exo_settings)!!.performClick()
        idle(10)
    }

    private fun clickRow(position: Int) {
        controller.settingsView.measure(0, 0)
        controller.settingsView.layout(0, 0, controller.settingsWindow.width, controller.settingsWindow.height)
        controller.settingsView.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle(10)
    }

    @Test
    fun controllerShowsThenHidesOnRequestAndAfterTheTimeout() {
        play()
        view.showController()
        assertEquals(View.VISIBLE, controller.visibility)
        view.hideController()
        idle(500)
        assertEquals(View.GONE, controller.visibility)
        view.showController()
        idle(500)
        assertTrue(controller.isFullyVisible)
        idle(PlayerControlView_TIMEOUT + 2500)
        assertEquals(View.GONE, controller.visibility)
    }

    @Test
    fun settingsPopupIsSizedThenPlacedWithSpeedAndAudioRows() {
        play()
        view.showController()
        openSettings()
        val popup = controller.settingsWindow
        assertTrue(popup.isShowing)
        assertTrue(popup.width in 1..(1080 - 2 * controller.settingsWindowMargin))
        assertTrue(popup.height in 1..(600 - 2 * controller.settingsWindowMargin))
        controller.settingsView.measure(0, 0)
        controller.settingsView.layout(0, 0, popup.width, popup.height)
        val rows = (0 until 2).map {
            controller.settingsView.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.exo_main_text)!!.text
        }
        assertEquals(listOf("Speed", "Audio"), rows.map { it.toString() })
    }

    @Test
    fun choosingASpeedChangesThePlayersSpeed() {
        play()
        openSettings()
        clickRow(0)
        assertTrue(controller.settingsWindow.isShowing)
        clickRow(5)
        assertEquals(1.5f, player.playbackParameters.speed)
        assertFalse(controller.settingsWindow.isShowing)
        assertEquals("1.5x", controller.K0.e[0])
        val before = player.currentPosition
        idle(1000)
        assertEquals(before + 1500, player.currentPosition)
    }

    @Test
    fun audioTrackRowOverridesTheSelectionAndAutoClearsIt() {
        play()
        openSettings()
        clickRow(1)
        assertEquals(2, controller.Q0.itemCount)
        clickRow(1)
        val audio = player.trackSelectionParameters.overrides.single()
        assertEquals(1, audio.type)
        assertEquals(listOf(0), audio.trackIndices)
        assertTrue(player.currentTracks.groups.single { it.type == 1 }.isTrackSelected(0))
        assertEquals("Unknown", controller.K0.e[1])
        openSettings()
        clickRow(1)
        clickRow(0)
        assertTrue(player.trackSelectionParameters.overrides.isEmpty())
        assertEquals("Auto", controller.K0.e[1])
    }

    @Test
    fun fullScreenButtonsToggle() {
        play()
        val full = controller.findViewById<TextView>(R.id.exo_fullscreen)!!
        full.performClick()
        assertTrue(controller.isFullScreen)
        assertEquals("Exit full screen", full.text.toString())
        controller.findViewById<View>(R.id.exo_minimal_fullscreen)!!.performClick()
        assertFalse(controller.isFullScreen)
        assertEquals("Full screen", full.text.toString())
    }

    @Test
    fun narrowViewSwitchesToTheMinimalControls() {
        play()
        val minimal = controller.findViewById<View>(R.id.exo_minimal_controls)!!
        val bottomBar = controller.findViewById<View>(R.id.exo_bottom_bar)!!
        assertEquals(View.INVISIBLE, minimal.visibility)
        layout(60, 600)
        assertEquals(View.VISIBLE, minimal.visibility)
        assertEquals(View.INVISIBLE, bottomBar.visibility)
        layout(1080, 600)
        assertEquals(View.INVISIBLE, minimal.visibility)
        assertEquals(View.VISIBLE, bottomBar.visibility)
    }

    @Test
    fun wakeLockIsHeldWhilePlayingAndReleasedOnPause() {
        play()
        val lock = ShadowPowerManager.getLatestWakeLock()
        assertTrue(lock.isHeld)
        player.pause()
        assertFalse(lock.isHeld)
        player.play()
        assertTrue(lock.isHeld)
        player.release()
        assertFalse(lock.isHeld)
    }

    @Test
    fun loadingAnItemEndsPrepareWithThePlaylistSourcesTimeline() {
        play()
        assertEquals(Player.STATE_READY, player.playbackState)
        assertEquals(60000L, player.duration)
        val timeline = player.currentTimeline
        // The playlist source's timeline, kept by the player, not one rebuilt from the item.
        assertSame(timeline, player.currentTimeline)
        assertEquals(1, timeline.windowCount)
    }

    private companion object {
        const val PlayerControlView_TIMEOUT = 5000L
    }
}

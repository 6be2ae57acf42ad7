/*
 * Drives the anime result screen end to end under Robolectric, against a local backend started
 * once for the whole class. A gradient photo is put in the shared BitmapHandler, the screen is
 * opened through the Screens rule, and helpers poll the view model while draining the main looper.
 * The video tests all go through playVideo, which opens the video tab and waits for playback. They
 * then check the PlayerView's controller, settings popup, full-screen buttons and wake lock. The
 * ClipMetadata shadow makes every clip report video, audio and a fixed duration, so the player and
 * audio-track checks have something to act on.
 */
package ixvelio.app.remove.screen.anime

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import app.remove.billing.BitmapHandler
import app.remove.ui.CommonDialogFragment
import backend.BackendServer
import dialog.SavedImageDialogFragment
import ixvelio.app.remove.R
import ixvelio.app.remove.Screens
import ixvelio.app.remove.customview.BottomSheetToolsView
import ixvelio.app.remove.screen.anime.effects.EffectSelectionActivity
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity
import ixvelio.app.remove.screen.home.HomeActivity
import ixvelio.app.remove.screen.picker.FakeMediaStore
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowPowerManager
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Native graphics mode makes Bitmap pixels real, which the sameAs and pixel comparisons rely on.
 * The shadow list replaces MediaMetadataRetriever with ClipMetadata for every test in the class.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [AnimeResultTest.ClipMetadata::class])
class AnimeResultTest {
    /** The platform's retriever reads every clip as a minute of video with one audio track. */
    @Implements(MediaMetadataRetriever::class)
    class ClipMetadata : ShadowMediaMetadataRetriever() {
        /**
         * Any key other than the three listed returns null, as if the clip had no such metadata.
         */
        @Implementation
        override fun extractMetadata(keyCode: Int): String? = when (keyCode) {
            MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO -> "yes"
            MediaMetadataRetriever.METADATA_KEY_DURATION -> "60000"
            else -> null
        }
    }

    /**
     * JvmStatic is needed so JUnit finds these class-level hooks as static methods. One backend
     * serves all tests in the class.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = BackendServer.start()

        @AfterClass
        @JvmStatic
        fun stopBackend() = BackendServer.stop()
    }

    @get:Rule
    val screens = Screens()

    /**
     * A getter, so each use reads the application of the current test's environment.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs the tasks already due on the main looper without moving the clock, so delayed tasks
     * stay queued.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * requireViewById throws if the id is not in the activity's views, so a missing view fails the
     * test at once.
     */
    private fun Activity.click(id: Int) = ActivityCompat.requireViewById<View>(this, id).performClick()

    /** Lets the backend answer and the main looper run what it posts, until [done]. */
    private fun await(done: () -> Boolean) {
        // Up to 1500 rounds of a 10 ms sleep plus a looper drain, about 15 s of wall time. The
        // sleep gives the backend's threads time to answer, and the drain delivers what they post.
        repeat(1500) { if (done()) return; Thread.sleep(10); idle() }
        // Checks once more after the last round, so a late success still passes.
        assertTrue("timed out", done())
    }

    /** The picked photo: a gradient, so every effect changes it. */
    private fun pickPhoto() {
        // 64x48 pixels, matching the loop bounds below.
        val photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)
        // Red grows with x (0 to 252 over 64 columns) and green with y (0 to 235 over 48 rows),
        // with blue fixed at 90, so every value stays within 0-255.
        for (x in 0 until 64) for (y in 0 until 48) photo.setPixel(x, y, Color.rgb(x * 4, y * 5, 90))
        // Written as lossless PNG into the cache dir. Its file URI goes to the BitmapHandler from
        // the Koin graph, which is where the screen finds the picked image.
        val file = File(app.cacheDir, "photo.png").apply { outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        GlobalContext.get().get<BitmapHandler>().imageUri = Uri.fromFile(file)
    }

    /**
     * The photo must be set before the screen starts, since the screen reads it on creation. The
     * helper returns only once the view model's state is 1, after which callers read the processed
     * result.
     */
    private fun animeScreen(): ActivityController<AnimeResultActivity> {
        pickPhoto()
        return screens.controller(AnimeResultActivity::class.java).also { screen ->
            await { screen.get().viewModel.state.value == 1 }
        }
    }

    /** Opens the video tab and waits until its clip plays; the player view it is in. */
    private fun playVideo(screen: AnimeResultActivity): PlayerView {
        // The idle lets the tab switch commit the video fragment before it is looked up.
        screen.click(R.id.tabVideo)
        idle()
        val fragment = screen.supportFragmentManager.findFragmentById(R.id.videoContainer)!!
        // A lambda, because the fragment's view and its player may only appear after later looper
        // runs.
        val view = { fragment.view?.findViewById<PlayerView>(R.id.playerView) }
        // Waits for isPlaying, not just for a player, so callers start from running playback.
        await { view()?.player?.isPlaying == true }
        return view()!!
    }

    @Test
    fun toolsSheetToAnimePictureVideoEffectAndSave() {
        // Puts the fake media store under MediaStore's authority, so media queries from the
        // screens resolve inside the test.
        Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
        val home = screens.start(HomeActivity::class.java)
        home.binding.btnTools.performClick()
        idle()
        // single() fails unless exactly one tools sheet is showing.
        val sheet = home.supportFragmentManager.fragments.filterIsInstance<BottomSheetToolsView>().single()
        ViewCompat.requireViewById<View>(sheet.requireView(), R.id.itemAnime).performClick()
        idle()
        // The test only checks the picker's intent. The pick itself is simulated by animeScreen
        // setting the photo directly.
        val picker = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(ImagePickerActivity::class.java.name, picker.component!!.className)
        assertEquals("ANIME", picker.getStringExtra("FEATURE"))

        // The first result is kept so that a later effect can be detected both by identity and by
        // pixels.
        val screen = animeScreen().get()
        val classic = screen.viewModel.processed.value!!.bitmap
        assertTrue(ActivityCompat.requireViewById<View>(screen, R.id.ivResult).isVisible)

        val video = playVideo(screen)
        // After 600 ms of simulated time, the controller must be hidden and the still picture must
        // have given way to the video.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        assertFalse(video.controller.isVisible)
        assertFalse(ActivityCompat.requireViewById<View>(screen, R.id.ivResult).isVisible)

        screen.click(R.id.btnStyle)
        // The style button starts effect selection for a result. Its intent is reused both to
        // start that screen and to route the result back.
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(EffectSelectionActivity::class.java.name, pick.intent.component!!.className)
        val effects = screens.start(EffectSelectionActivity::class.java, pick.intent)
        effects.click(R.id.btnDismissTutorial)
        assertFalse(ActivityCompat.requireViewById<View>(effects, R.id.layoutTutorial).isVisible)
        // Effects are found by view tag, so "comic" must match the tag on that tile.
        ActivityCompat.requireViewById<View>(effects, R.id.layoutEffects).findViewWithTag<View>("comic").performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(effects).resultCode)
        // Delivers the effects screen's result to the anime screen as if returning from it, which
        // starts reprocessing.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(effects).resultIntent)
        await { screen.viewModel.processed.value!!.bitmap !== classic }
        // The identity change only shows that a new bitmap arrived; sameAs confirms its pixels
        // differ too.
        assertFalse(screen.viewModel.processed.value!!.bitmap.sameAs(classic))

        screen.click(R.id.btnSave)
        await { screen.supportFragmentManager.fragments.any { it is SavedImageDialogFragment } }
        // tool tells which feature the saved-image dialog was opened for.
        assertEquals(SavedImageDialogFragment.Tool.ANIME, screen.savedImageDialog!!.tool)
    }

    @Test
    fun theVideoKeepsItsPositionAcrossStopAndStart() {
        val screen = animeScreen()
        val played = playVideo(screen.get()).player!!
        // 1.5 s of simulated playback before pausing, so the kept position is at least 1500 ms.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS)
        screen.pause()
        // Fetched again from the activity: the view is expected to survive the restart while its
        // player is replaced.
        val video = ActivityCompat.requireViewById<PlayerView>(screen.get(), R.id.playerView)
        assertTrue(video.controller.isVisible)
        val position = played.currentPosition
        assertTrue(position >= 1500)
        // Back to the screen as Android brings it: onRestart, then onStart.
        screen.stop().restart()
        assertTrue(video.player !== played)
        // The new player must start at the old position; nothing plays in between because the
        // screen is not resumed yet.
        assertEquals(position, video.player!!.currentPosition)
        screen.resume()
        await { video.player!!.isPlaying }
    }

    @Test
    fun retryMakesThePictureOnceTheBackendIsUp() {
        // Stopping the backend before the screen opens makes the first processing fail.
        BackendServer.stop()
        pickPhoto()
        val screen = try {
            screens.start(AnimeResultActivity::class.java).also { screen -> await { screen.viewModel.state.value == 3 } }
        } finally {
            // The finally brings the backend back even if the wait times out, so the retry below
            // and later tests find it running.
            BackendServer.start()
        }
        val error = ActivityCompat.requireViewById<View>(screen, R.id.layoutError)
        assertTrue(error.isVisible)
        // The state-3 screen shows a common dialog along with the error layout, and Save stays
        // disabled with no picture made.
        assertTrue(screen.supportFragmentManager.fragments.any { it is CommonDialogFragment })
        assertFalse(ActivityCompat.requireViewById<View>(screen, R.id.btnSave).isEnabled)
        screen.click(R.id.btnRetry)
        await { screen.viewModel.state.value == 1 }
        assertFalse(error.isVisible)
    }

    /**
     * Unlike idle(), advances the simulated clock by ms and runs the delayed tasks that fall due.
     */
    private fun idle(ms: Long) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    private fun openSettings(view: PlayerView) {
        // exo_settings is the controller's settings button. The short idle lets the popup open.
        view.controller.findViewById<View>(R.id.exo_settings)!!.performClick()
        idle(10)
    }

    private fun clickRow(view: PlayerView, position: Int) {
        val rows = view.controller.settingsView
        // The settings list is measured and laid out by hand to the popup's size so that its view
        // holders exist. Without this, findViewHolderForAdapterPosition returns null and the !!
        // throws.
        rows.measure(0, 0)
        rows.layout(0, 0, view.controller.settingsWindow.width, view.controller.settingsWindow.height)
        rows.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle(10)
    }

    @Test
    fun theVideoIsLoadedThroughThePlaylistSourceAndItsControllerShowsAndHides() {
        val view = playVideo(animeScreen().get())
        val player = view.player!!
        assertEquals(Player.STATE_READY, player.playbackState)
        // One window in the timeline means the playlist holds just the one clip.
        assertEquals(1, player.currentTimeline.windowCount)

        view.showController()
        assertEquals(View.VISIBLE, view.controller.visibility)
        view.hideController()
        // 500 ms lets the hide finish before visibility is read.
        idle(500)
        assertEquals(View.GONE, view.controller.visibility)
        view.showController()
        idle(500)
        assertTrue(view.controller.isFullyVisible)
        // 7.5 s without interaction leaves the controller gone with no call.
        idle(5000 + 2500)
        assertEquals(View.GONE, view.controller.visibility)
        // A tap on the video brings the controller back; another hides it.
        view.performClick()
        idle(500)
        assertTrue(view.controller.isFullyVisible)
        view.performClick()
        idle(500)
        assertEquals(View.GONE, view.controller.visibility)
    }

    @Test
    fun theSettingsPopupIsSizedThenPlacedWithSpeedAndAudioRows() {
        val view = playVideo(animeScreen().get())
        view.showController()
        openSettings(view)
        val popup = view.controller.settingsWindow
        assertTrue(popup.isShowing)
        // The popup must fit inside the player view less a margin on each side: a width from 1 to
        // view.width - 2 × margin, and the same rule for height.
        assertTrue(popup.width in 1..(view.width - 2 * view.controller.settingsWindowMargin))
        assertTrue(popup.height in 1..(view.height - 2 * view.controller.settingsWindowMargin))
        view.controller.settingsView.measure(0, 0)
        view.controller.settingsView.layout(0, 0, popup.width, popup.height)
        // Reads the first two rows' main text after the same manual layout that clickRow does.
        val rows = (0 until 2).map {
            view.controller.settingsView.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.exo_main_text)!!.text
        }
        assertEquals(listOf("Speed", "Audio"), rows.map { it.toString() })
    }

    @Test
    fun theSettingsRowsChangeThePlayersSpeedAndItsAudioSelection() {
        val view = playVideo(animeScreen().get())
        val player = view.player!!
        openSettings(view)
        // Row 0 opens the speed list, and the popup stays open for it.
        clickRow(view, 0)
        assertTrue(view.controller.settingsWindow.isShowing)
        // Position 5 of the speed list is the one that sets 1.5, and picking it closes the popup.
        clickRow(view, 5)
        assertEquals(1.5f, player.playbackParameters.speed)
        assertFalse(view.controller.settingsWindow.isShowing)
        assertEquals("1.5x", view.controller.settingsAdapter.subTexts[0])
        val before = player.currentPosition
        idle(1000)
        // At 1.5x, 1000 ms of clock moves playback exactly 1500 ms.
        assertEquals(before + 1500, player.currentPosition)

        // A track row overrides the audio selection; Auto clears the override.
        openSettings(view)
        clickRow(view, 1)
        // Row 1 opens the audio list, which has two entries. The next click picks position 1, a
        // track, and position 0 is Auto.
        assertEquals(2, view.controller.audioTrackSelectionAdapter.itemCount)
        clickRow(view, 1)
        val audio = player.trackSelectionParameters.overrides.single()
        // Type 1 is media3's audio track type. The override selects the group's first track.
        assertEquals(1, audio.type)
        assertEquals(listOf(0), audio.trackIndices)
        assertTrue(player.currentTracks.groups.single { it.type == 1 }.isTrackSelected(0))
        // The audio row's subtext now names the selected track instead of Auto.
        assertEquals("Unknown", view.controller.settingsAdapter.subTexts[1])
        openSettings(view)
        clickRow(view, 1)
        clickRow(view, 0)
        assertTrue(player.trackSelectionParameters.overrides.isEmpty())
        assertEquals("Auto", view.controller.settingsAdapter.subTexts[1])
    }

    @Test
    fun theFullScreenButtonsToggleAndANarrowViewShowsTheMinimalControls() {
        val view = playVideo(animeScreen().get())
        val full = view.controller.findViewById<TextView>(R.id.exo_fullscreen)!!
        // The main full-screen button and the minimal one share one state, and the main button's
        // text follows it.
        full.performClick()
        assertTrue(view.controller.isFullScreen)
        assertEquals("Exit full screen", full.text.toString())
        view.controller.findViewById<View>(R.id.exo_minimal_fullscreen)!!.performClick()
        assertFalse(view.controller.isFullScreen)
        assertEquals("Full screen", full.text.toString())

        val minimal = view.controller.findViewById<View>(R.id.exo_minimal_controls)!!
        val bottomBar = view.controller.findViewById<View>(R.id.exo_bottom_bar)!!
        val width = view.width
        view.showController()
        assertEquals(View.INVISIBLE, minimal.visibility)
        // Narrowing the view to 60 px swaps the bottom bar for the minimal controls. The idle lets
        // the layout pass run before visibility is read.
        view.layoutParams = view.layoutParams.apply { this.width = 60 }
        idle()
        assertEquals(View.VISIBLE, minimal.visibility)
        assertEquals(View.INVISIBLE, bottomBar.visibility)
        // Restoring the saved width brings the bottom bar back.
        view.layoutParams = view.layoutParams.apply { this.width = width }
        idle()
        assertEquals(View.INVISIBLE, minimal.visibility)
        assertEquals(View.VISIBLE, bottomBar.visibility)
    }

    @Test
    fun theWakeLockIsHeldWhilePlayingAndReleasedWhenTheScreenPauses() {
        val screen = animeScreen()
        playVideo(screen.get())
        // The most recent wake lock the shadow PowerManager saw created.
        val lock = ShadowPowerManager.getLatestWakeLock()
        assertTrue(lock.isHeld)
        screen.pause()
        assertFalse(lock.isHeld)
        screen.resume()
        assertTrue(lock.isHeld)
        // Pausing and then stopping must also leave it released.
        screen.pause().stop()
        assertFalse(lock.isHeld)
    }
}

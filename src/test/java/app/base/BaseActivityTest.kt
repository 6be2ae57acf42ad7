/*
 * Checks how BaseActivity starts a screen, depending on the remote version config. With no update,
 * queued UI events are delivered at once, the delayed init runs after a pause, and onReady follows
 * once a session exists. A forced update shows a dialog that cannot be dismissed: it opens the
 * store link and holds the screen back. An optional update is offered on the home screen only.
 * Screens start through the Screens rule, and the main looper is idled by hand, so a delayed step
 * runs only when a test idles.
 */
package app.base

import android.content.Intent
import android.os.Looper
import app.remove.ui.CommonDialogFragment
import app.state.AppState
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import dialog.SavedImageDialogFragment.Tool
import ixvelio.app.remove.repository.AdsService
import ixvelio.app.remove.screen.editor.EditPhotoActivity
import ixvelio.app.remove.screen.home.HomeActivity
import ixvelio.app.remove.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import state.UiEvent
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {
    /**
     * Counts the base class's callbacks and keeps UI events in arrival order, so tests can assert
     * how often and in what order BaseActivity calls them.
     */
    class RecordingScreen : BaseActivity() {
        var delayedInits = 0
        var readies = 0
        val events = ArrayList<UiEvent>()
        override fun onDelayedInit() { delayedInits++ }
        override fun onReady() { readies++ }
        override fun onUiEvent(event: UiEvent) { events.add(event) }
    }

    @get:Rule
    val screens = Screens()

    /**
     * singleOrNull gives null both when there is no CommonDialogFragment and when there are
     * several, so a duplicate dialog also reads as absent.
     */
    private fun updateDialog(activity: BaseActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<CommonDialogFragment>().singleOrNull()

    /**
     * Sets the config as a Remote Config default under version_config, so no fetch is needed, and
     * it is in place before the screen starts.
     */
    private fun setVersionConfig(json: String) = Firebase.remoteConfig.setDefaultsAsync(mapOf("version_config" to json))

    @Test
    fun withoutAnUpdateTheScreenStartsLaterAndTakesSessionAndEvents() {
        // The event is posted before any screen exists; the assertion after start shows it is
        // handed to onUiEvent during start.
        AppState.uiEventDeliveryGate.post(UiEvent.OpenTool(Tool.ENHANCE))
        val screen = screens.start(RecordingScreen::class.java)
        assertEquals(listOf(UiEvent.OpenTool(Tool.ENHANCE)), screen.events)
        assertNull(updateDialog(screen))

        // 200 ms of fake time lets the delayed init run exactly once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(1, screen.delayedInits)

        // onReady waits for a session, and it only runs after initializeSession plus an idle of
        // the looper.
        AppState.initializeSession()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.readies > 0)
    }

    @Test
    fun aForcedUpdateBlocksEveryScreenAndOpensTheStore() {
        setVersionConfig("""{"isForceUpdate": true, "url": "https://store.example/app"}""")
        val screen = screens.start(RecordingScreen::class.java)
        val dialog = updateDialog(screen)!!
        assertFalse(dialog.isCancelable)
        assertEquals("Update required", dialog.getBinding().tvTitle.text)
        assertTrue(AdsService.updatePromptShown)

        // The primary button starts ACTION_VIEW for the config's url, while the dialog stays
        // added, so the screen stays blocked.
        dialog.getBinding().vPrimary.performClick()
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://store.example/app", opened.dataString)
        assertTrue(dialog.isAdded)
        // Even after 500 ms no delayed init has run, because the forced update holds it back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(0, screen.delayedInits)
    }

    @Test
    fun anOptionalUpdateIsOfferedOnHomeOnly() {
        setVersionConfig("""{"isNewUpdate": true}""")
        val editor = screens.start(EditPhotoActivity::class.java)
        assertNull(updateDialog(editor))

        val home = screens.start(HomeActivity::class.java)
        val dialog = updateDialog(home)!!
        assertEquals("Later", dialog.getBinding().vSecondary.text)
        // Later dismisses the dialog and clears AdsService.updatePromptShown.
        dialog.getBinding().vSecondary.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(updateDialog(home))
        assertFalse(AdsService.updatePromptShown)

        // A fresh home screen offers the update again; with no url in the config, the primary
        // button opens the market page for the app's own package.
        val again = screens.start(HomeActivity::class.java)
        updateDialog(again)!!.getBinding().vPrimary.performClick()
        assertEquals("market://details?id=ixvelio.app.remove", shadowOf(again).nextStartedActivity.dataString)
    }
}

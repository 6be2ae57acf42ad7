/*
 * Drives SplashActivity until it starts its next activity, noting the label of each ad dialog it
 * shows on the way and closing it. The first test follows the flow into HomeActivity and checks a
 * tab and a tool button; the second turns off the start-up ad through a remote config default
 * before launching. The Screens rule ends the activities it started and stops Koin after each
 * test.
 */
package ixvelio.app.remove

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import app.state.AppState
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import ixvelio.app.remove.screen.home.HomeActivity
import ixvelio.app.remove.screen.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LaunchToHomeTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @get:Rule
    val screens = Screens()

    /** Runs the splash until it opens its next screen; returns it and the ads shown on the way. */
    private fun launch(): Pair<Intent, List<String>> {
        val splash = screens.start(SplashActivity::class.java)
        val ads = ArrayList<String>()
        // Up to 1500 rounds with a 10 ms sleep in each, so about 15 s besides the looper work.
        repeat(1500) {
            ShadowLooper.idleMainLooper()
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let {
                // The ad's label is the first TextView of the first view group under the dialog's
                // content; dismissing it makes isShowing false, so the same dialog is not read
                // again.
                val content = it.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
                ads.add((content.getChildAt(0) as TextView).text.toString())
                it.dismiss()
            }
            // nextStartedActivity removes the intent it returns; the splash must already be
            // finishing when it starts the next screen.
            shadowOf(app).nextStartedActivity?.let { assertTrue(splash.isFinishing); return it to ads }
            Thread.sleep(10)
        }
        throw AssertionError("the splash never moved on")
    }

    @Test
    fun splashShowsTheStartUpAdThenOpensHome() {
        val (next, ads) = launch()
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        // The start-up ad is the app-open ad, which loads only through AppOpenAdLoader.
        assertEquals(listOf("Ad · App open"), ads)
        // The launch must have set first_launch to false; the default of true makes an absent flag
        // fail as well.
        assertFalse(app.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getBoolean("first_launch", true))
        assertTrue(AppState.session.value.isSessionInitialized)

        // Home starts with the very intent the splash sent.
        val home = screens.start(HomeActivity::class.java, next)
        // After opening tab 2, only page 2 is shown, and its tool button starts a picker for a
        // result with FEATURE set to RESTYLE.
        home.openTab(2)
        assertTrue(home.binding.pages[2].isShown)
        assertFalse(home.binding.pages[0].isShown)
        home.binding.toolButtons[2].performClick()
        val picker = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals("RESTYLE", picker.getStringExtra("FEATURE"))
    }

    @Test
    fun noStartUpAdWhenTheConfigTurnsItOff() {
        // The default is set before the splash starts, so the splash reads it with
        // showOnStartUpFirstLaunchEnabled false.
        Firebase.remoteConfig.setDefaultsAsync(mapOf("app_open_ads_config" to """{"enable": true, "showOnStartUpFirstLaunchEnabled": false}"""))
        val (next, ads) = launch()
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        assertTrue(ads.isEmpty())
    }
}

/*
 * Runs the app's start from its launcher intent, opening each activity that is started until one
 * stays open, printing the texts of every dialog and closing those whose text begins with "Ad". It
 * then lays out and draws the last screen at 1080 by 1920 into a PNG, waits for the background
 * device registration, and prints the SDK log lines. The local BackendServer runs for the whole
 * class, and Koin is stopped after the test.
 */
package ixvelio.app.remove

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The app's start under Robolectric (README): the Application from the manifest, then the launcher
 * activity and the screens it opens, as a person would see them (an ad that shows is closed after
 * its texts are printed); prints the texts the last screen shows and writes target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = BackendServer.start()

        @AfterClass
        @JvmStatic
        fun stopBackend() = BackendServer.stop()
    }

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // A campaign kept on this machine, for in-app messaging to choose when the app comes to the foreground.
        File(app.filesDir, "fiam_eligible_campaigns_cache_file").writeText("""{"expiration": ${System.currentTimeMillis() + 86_400_000},
            "campaigns": [{"id": "welcome", "title": "Try the photo tools", "triggers": ["ON_FOREGROUND"]}]}""")
        // Robolectric installs no content provider: start the Facebook SDK's init provider (manifest) as the platform would.
        Robolectric.setupContentProvider(com.facebook.FacebookInitProvider::class.java)
        // On-device model information cached on this machine, for the Facebook SDK.
        com.facebook.placeModels(app)
        // The launcher intent must name a component, since open builds the activity from that
        // class name.
        val launcher = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        var activity = launcher
        val end = System.currentTimeMillis() + 20_000
        // Each round, for up to 20 s, idles the main looper, handles a showing dialog and opens
        // any newly started activity; the loop stops once the current activity is not the launcher
        // and is not finishing, and otherwise sleeps 20 ms.
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { dialog ->
                println("Dialog: " + texts(dialog.window!!.decorView).joinToString(" | "))
                // Only dialogs with a text starting with "Ad" are dismissed; any other dialog
                // stays showing and is printed again each round.
                if (texts(dialog.window!!.decorView).any { it.startsWith("Ad") }) dialog.dismiss()
            }
            // nextStartedActivity takes the intent off the queue, so each started activity is
            // opened only once.
            val next = shadowOf(app).nextStartedActivity
            if (next != null) activity = open(next)
            else if (activity !== launcher && !activity.isFinishing) break
            else Thread.sleep(20)
        }
        val root = activity.window.decorView
        println("Screen: ${activity.javaClass.name}")
        texts(root).forEach { println("  text: $it") }
        // The decor view is measured and laid out at exactly 1080 by 1920 so that it draws at the
        // bitmap's size; in native graphics mode the drawing yields real pixels.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and the target directory must already
        // exist for the stream to open.
        val file = File("target/start-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
        // The device registration runs in the background; wait for it before the run ends.
        val prefs = app.getSharedPreferences(IxveLioApplication.SHARED_PREF_NAME, Context.MODE_PRIVATE)
        // Waits at most 10 s and asserts nothing; the result is only printed.
        val until = System.currentTimeMillis() + 10_000
        while (!prefs.getBoolean(IxveLioApplication.SHARED_PREF_KEY_REGISTERED_DEVICE_TOKEN, false) &&
            System.currentTimeMillis() < until) Thread.sleep(50)
        ShadowLog.getLogs().filter { it.tag in sdkTags }.forEach { println("Log ${it.tag}: ${it.msg}") }
        println("Device registered: ${prefs.getBoolean(IxveLioApplication.SHARED_PREF_KEY_REGISTERED_DEVICE_TOKEN, false)}")
    }

    /**
     * The log tags whose lines are printed at the end.
     */
    private val sdkTags = setOf("FirebaseApp", "FirebasePerformance", "FIAM.Headless", "FirebaseMessaging", "FacebookSDK")

    /**
     * Builds the activity from the intent's explicit component class name through the full setup,
     * so the intent must name a component.
     */
    private fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        println("Opening ${type.simpleName}")
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Collects texts depth first; a view that isn't VISIBLE hides its whole subtree, and empty
     * texts are left out.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

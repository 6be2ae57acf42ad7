/*
 * A JUnit rule that builds activities through Robolectric's setup (create, start, resume) and
 * records every controller it hands out. After the test, after() takes each activity down in
 * reverse start order from whatever state the test left it in, then stops Koin. waitFor keeps
 * running the main looper until a condition holds or 10 s pass.
 */
package ixvelio.app.remove

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Starts a test's screens and ends them after it, with Koin, so nothing outlives its test. */
class Screens : ExternalResource() {
    /**
     * Kept in start order, so teardown walks it backwards and the last screen started ends first.
     */
    private val controllers = ArrayList<ActivityController<*>>()

    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T = controller(type, intent).get()

    fun <T : Activity> controller(type: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(type, intent).setup().also { controllers.add(it) }

    /** Runs the main looper until [what] holds (work on other threads posts back to it), 10 s at most. */
    fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // The loop ends either when the condition holds or when the time runs out; the assertion
        // checks it once more, so a timeout fails the test.
        while (!what() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(what())
    }

    override fun after() {
        // Each screen is taken down from where its test left it, as Android does: a stopped one is
        // only destroyed.
        controllers.asReversed().forEach { screen ->
            val state = (screen.get() as LifecycleOwner).lifecycle.currentState
            // runCatching keeps one failing teardown from skipping the other screens and stopKoin.
            runCatching {
                // RESUMED goes through pause, stop and destroy; STARTED through stop and destroy;
                // CREATED only through destroy.
                if (state == Lifecycle.State.RESUMED) screen.pause()
                if (state.isAtLeast(Lifecycle.State.STARTED)) screen.stop()
                if (state != Lifecycle.State.DESTROYED) screen.destroy()
            }
        }
        stopKoin()
    }
}

package ixvelio.app.remove

import android.app.Activity
import android.content.Intent
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** Starts a test's screens and ends them after it, with Koin, so nothing outlives its test. */
class Screens : ExternalResource() {
    private val controllers = ArrayList<ActivityController<*>>()

    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T = controller(type, intent).get()

    fun <T : Activity> controller(type: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(type, intent).setup().also { controllers.add(it) }

    override fun after() {
        controllers.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        stopKoin()
    }
}

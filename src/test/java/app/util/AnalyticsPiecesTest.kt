/*
 * Checks analytics pieces. The image picker logs its launch event through Firebase Analytics.
 * LogEventFunction hands an event name and an optional map, as a Bundle, to its logger.
 * UrlEncodeFunction either encodes text or picks a branch, depending on its mode. Two more pieces
 * reject bad input. The functions take a Scope and value objects, and they answer
 * UndefinedValue.UNDEFINED when there is nothing to return or a call fails.
 */
package app.util

import android.os.Bundle
import android.os.RemoteException
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ixvelio.app.remove.Screens
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import measurement.ClientHolder
import measurement.MeasurementService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AnalyticsPiecesTest {
    @get:Rule
    val screens = Screens()
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun thePickersEventsGoThroughTheLogEventFunction() {
        // Starting the picker with FEATURE set to ENHANCE is enough. The log line is matched by
        // its start and by the package at its end, and the full list serves as the failure
        // message.
        screens.start(ImagePickerActivity::class.java, android.content.Intent(app, ImagePickerActivity::class.java).putExtra("FEATURE", "ENHANCE"))
        val events = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }
        assertTrue(events.toString(), events.any { it.startsWith("event IMAGE_PICKER_LAUNCH") && it.endsWith("for ixvelio.app.remove") })
    }

    @Test
    fun logEventTakesANameAndAnOptionalMapAndSwallowsServiceFailures() {
        val logged = ArrayList<Pair<String, Bundle?>>()
        // The logger receives app id, name and params; the ClientHolder supplies "app" as the id,
        // so the names read app/a and app/b.
        val function = LogEventFunction({ appId, name, params, _ -> logged.add("$appId/$name" to params) }, ClientHolder(ClientHandle("app")))
        assertSame(UndefinedValue.UNDEFINED, function.invoke(Scope(), StringValue("a")))
        function.invoke(Scope(), StringValue("b"), MapValue(mapOf("k" to StringValue("v"))))
        assertEquals("app/a", logged[0].first)
        // With no map the params are null, and a map's string values land in the Bundle; a non-map
        // second argument throws IllegalArgumentException.
        assertNull(logged[0].second)
        assertEquals("v", logged[1].second!!.getString("k"))
        assertThrows(IllegalArgumentException::class.java) { function.invoke(Scope(), StringValue("c"), StringValue("not a map")) }
        // A RemoteException from the logger is caught, and the call still returns UNDEFINED.
        val failing = LogEventFunction({ _, _, _, _ -> throw RemoteException() }, ClientHolder(ClientHandle("app")))
        assertSame(UndefinedValue.UNDEFINED, failing.invoke(Scope(), StringValue("d")))
    }

    @Test
    fun urlEncodeEncodesUtf8AndTheTernaryAnswersTheChosenBranch() {
        // Mode 1 encodes UTF-8: the space becomes %20, the slash stays, and é becomes two escaped
        // bytes; a lone high surrogate cannot be encoded and gives UNDEFINED.
        val encode = UrlEncodeFunction(1)
        assertEquals("a%20b/%C3%A9", (encode.invoke(Scope(), StringValue("a b/é")) as StringValue).text)
        assertSame(UndefinedValue.UNDEFINED, encode.invoke(Scope(), StringValue("\uD800x")))
        // Mode 0 picks the first array for a non-empty first argument and the second for an empty
        // one; with a branch missing it gives UNDEFINED.
        val ternary = UrlEncodeFunction(0)
        val yes = ArrayValue(arrayListOf(StringValue("yes")))
        val no = ArrayValue(arrayListOf(StringValue("no")))
        assertEquals("yes", ternary.invoke(Scope(), StringValue("x"), yes, no).toString())
        assertEquals("no", ternary.invoke(Scope(), StringValue(""), yes, no).toString())
        assertSame(UndefinedValue.UNDEFINED, ternary.invoke(Scope(), StringValue(""), yes))
    }

    @Test
    fun theOtherPiecesKeepTheirRules() {
        // BuildBrandFunction rejects a string argument, and ValueBuilder with a null second
        // argument throws when built.
        assertThrows(IllegalArgumentException::class.java) { BuildBrandFunction().evaluate(Scope(), StringValue("x")) }
        assertThrows(NullPointerException::class.java) { ValueBuilder(1, null).build() }
    }
}

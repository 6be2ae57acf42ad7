/*
 * Checks the Facebook SDK's start-up with a cached model. Helpers write a weights file and a
 * model-store entry to the cache. The first activity then makes the SDK flush its activate-app
 * event, load the cached model and rules, and write an error report. CacheLoader maps weight names
 * and rejects bad files. The SDK's init provider is set up before each test, and Koin is stopped
 * after each.
 */
package com.facebook

import android.app.Activity
import android.content.Context
import app.bridge.CacheLoader
import app.crash.CrashShield
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** A weights file: its header's length (little-endian), the JSON header of shapes, then the floats in sorted key order. */
fun weightsFile(file: File, shapes: Map<String, IntArray>, cut: Int = 0): File {
    // The header lists the shapes in the map's own order, while the floats follow the sorted keys.
    val header = shapes.entries.joinToString(",", "{", "}") { (k, v) -> "\"$k\": ${v.joinToString(",", "[", "]")}" }.toByteArray()
    // Each value is the key's length plus its index: dense1.bias, 11 characters, gives 11;
    // dense1.weight gives 13, 14; embedding.weight gives 16 to 19; extra gives 5 to 7.
    val floats = shapes.toSortedMap().flatMap { (k, v) -> List(v.fold(1) { a, b -> a * b }) { i -> k.length + i.toFloat() } }
    // 4 bytes for the header length, then the header, then 4 bytes per float.
    val buffer = ByteBuffer.allocate(4 + header.size + 4 * floats.size).order(ByteOrder.LITTLE_ENDIAN)
    buffer.putInt(header.size).put(header)
    floats.forEach { buffer.putFloat(it) }
    // cut drops that many bytes from the end, which truncates the last floats.
    return file.apply { writeBytes(buffer.array().copyOf(buffer.capacity() - cut)) }
}

/** Model information cached on this machine: the MTML weights and one task with its rules. */
fun placeModels(context: Context) {
    // Shapes of 2×2, 1×2 and 1 make 7 floats.
    val weights = weightsFile(File(context.cacheDir, "mtml.weights"), mapOf("embedding.weight" to intArrayOf(2, 2), "dense1.weight" to intArrayOf(1, 2), "dense1.bias" to intArrayOf(1)))
    val rules = File(context.cacheDir, "rules.json").apply { writeText("{}") }
    // The models entry names the MTML weights by file URI and the MTML_APP_EVENT_PRED task by its
    // rules URI, at version 2.
    context.getSharedPreferences("com.facebook.internal.MODEL_STORE", 0).edit().putString("models", """{"MTML": {"use_case": "MTML", "version_id": 1, "asset_uri": "${weights.toURI()}"},
        "MTML_APP_EVENT_PRED": {"use_case": "MTML_APP_EVENT_PRED", "version_id": 2, "rules_uri": "${rules.toURI()}"}}""").commit()
}

/** The Facebook SDK as its init provider starts it: the model cache and the event flush. */
@RunWith(RobolectricTestRunner::class)
class FacebookPiecesTest {
    private val app = RuntimeEnvironment.getApplication()

    // Robolectric installs no content provider: start the SDK's init provider as the platform would.
    @Before
    fun start() {
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun firstActivityReadsTheCachedModelAndFlushesEvents() {
        placeModels(app)
        Robolectric.buildActivity(Activity::class.java).setup()
        val logs = { ShadowLog.getLogsForTag("FacebookSDK").map { it.msg } }
        // The SDK works off the main thread, so the loop sleeps and idles up to 1000 times until
        // both an error report and a model-task log appear.
        repeat(1000) { if (logs().none { it.startsWith("Error report") } || logs().none { it.startsWith("Model task") }) { Thread.sleep(10); ShadowLooper.idleMainLooper() } }
        assertTrue(logs().contains("Flushing 1 app events (EAGER_FLUSHING_EVENT): [fb_mobile_activate_app]"))
        // The layer names are mapped, embedding to embed and dense1 to fc1, and the rules are
        // named from use case, version and rule.
        assertTrue(logs().any { it.startsWith("Model task MTML_APP_EVENT_PRED ready: layers [embed.weight, fc1.bias, fc1.weight], rules MTML_APP_EVENT_PRED_2_rule") })
        // Exactly one error_log_ file is written to the instrument directory.
        assertTrue(File(app.cacheDir, "instrument").list()!!.single().startsWith("error_log_"))
    }

    @Test
    fun weightsKeysAreMappedAndABadFileGivesNoModel() {
        // Task "T" with version 1 looks for T_1_rule in the ML dir, hence the file name.
        val rules = File(b7.h_2.getMlDir(), "T_1_rule").apply { writeText("{}") }
        val task = b7.f_2.TaskHandler("T", null, 1)
        val shapes = mapOf("embedding.weight" to intArrayOf(2, 2), "dense1.weight" to intArrayOf(1, 2), "dense1.bias" to intArrayOf(1), "extra" to intArrayOf(3))
        CacheLoader(listOf(task)).onComplete(weightsFile(File(app.cacheDir, "w"), shapes))
        // Known names are mapped and extra keeps its name.
        assertEquals(setOf("embed.weight", "fc1.weight", "fc1.bias", "extra"), task.model.weights.keys)
        // Floats follow the file's sorted names: dense1.bias, dense1.weight, embedding.weight, extra.
        assertEquals(listOf(16f, 17f, 18f, 19f), task.model.weights["embed.weight"]!!.data.toList())
        assertEquals(listOf(13f, 14f), task.model.weights["fc1.weight"]!!.data.toList())
        assertEquals(rules, task.ruleFile)
        val other = b7.f_2.TaskHandler("T", null, 1)
        // A file cut by 4 bytes and one missing dense1.bias both leave the task with no model.
        CacheLoader(listOf(other)).onComplete(weightsFile(File(app.cacheDir, "cut"), shapes, cut = 4))
        CacheLoader(listOf(other)).onComplete(weightsFile(File(app.cacheDir, "no-bias"), shapes - "dense1.bias"))
        assertNull(other.model)
        // With the model class off after an error there is no mapping: the file's names stay, so no model.
        CrashShield.handleThrowable(IllegalStateException(), b7.Model::class.java)
        // The finally clears CrashShield's private crashing set through reflection, so b7.Model is
        // switched back on for later tests.
        try {
            CacheLoader(listOf(other)).onComplete(weightsFile(File(app.cacheDir, "off"), shapes))
            assertNull(other.model)
        } finally {
            (CrashShield::class.java.getDeclaredField("crashing").apply { isAccessible = true }.get(null) as MutableSet<*>).clear()
        }
    }
}

/*
 * Robolectric tests for Firebase as the app starts it: the registered components and their order,
 * the app-start performance trace, and in-app messaging's choice of campaign. The trace test polls
 * the log because the trace shows up there only some time after the first activity is set up. The
 * pipeline test writes the campaign cache and the impression store into the app's files directory
 * before it builds FirebaseInAppMessaging, so that files written first are what the pipeline
 * starts from. Koin is stopped after each test so the next Application start can start it again.
 */
package com.google.firebase

import android.app.Activity
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import java.io.File

/** Firebase as the app starts it: components, the app-start trace, the in-app messaging pipeline. */
@RunWith(RobolectricTestRunner::class)
class FirebasePiecesTest {
    private val app = RuntimeEnvironment.getApplication()

    @org.junit.After
    fun stop() = stopKoin()

    @Test
    fun startFindsComponentsAndTracesTheFirstActivity() {
        assertEquals(listOf("fire-fiam", "fire-fcm", "fire-perf", "fire-rc"), FirebaseApp.getInstance().components.map { it.name })
        Robolectric.buildActivity(Activity::class.java).setup()
        var trace: String? = null
        // Polls up to 500 times, sleeping 20 ms while nothing is found, so the wait is about 10 s;
        // once a message is found it is kept for the remaining rounds.
        repeat(500) { trace = trace ?: ShadowLog.getLogsForTag("FirebasePerformance").firstOrNull()?.msg; if (trace == null) Thread.sleep(20) }
        // "_as start S us, duration D us; _astui start S us, duration d1 us; _astfd ...; _asti ...; session ..."
        val parts = Regex("(_as\\w*) start (\\d+) us, duration (\\d+) us").findAll(trace!!).map { it.groupValues }.toList()
        assertEquals(listOf("_as", "_astui", "_astfd", "_asti"), parts.map { it[1] })
        val durations = parts.map { it[3].toLong() }
        // The whole start equals the sum of its three phases, for example 900 = 300 + 400 + 200.
        assertEquals(durations[0], durations[1] + durations[2] + durations[3])
        assertTrue(durations.drop(1).all { it >= 0 } && durations[0] > 0)
        // The whole trace and its first phase share one start time.
        assertEquals(parts[0][2], parts[1][2])
    }

    @Test
    fun pipelineChoosesTheFirstTriggeredCampaignNotShownBefore() {
        // The expiration is set one minute after now.
        File(app.filesDir, "fiam_eligible_campaigns_cache_file").writeText("""{"expiration": ${System.currentTimeMillis() + 60_000}, "campaigns": [
            {"id": "seen", "triggers": ["ON_FOREGROUND"]},
            {"id": "on-purchase", "triggers": ["purchase"]},
            {"id": "sale", "experiment": true, "triggers": ["ON_FOREGROUND"]},
            {"id": "later", "triggers": ["ON_FOREGROUND"]}]}""")
        // Records one impression for "seen", so it is skipped even though it is the first campaign
        // with ON_FOREGROUND.
        File(app.filesDir, "fiam_impressions_store_file").writeText("seen 1\n")
        val fiam = FirebaseInAppMessaging(app)
        // "seen" was shown before and "on-purchase" has another trigger, so the first match is
        // "sale".
        assertEquals("sale", fiam.chooseCampaign("ON_FOREGROUND")!!.vanillaPayload.campaignId)
        assertEquals("on-purchase", fiam.chooseCampaign("purchase")!!.vanillaPayload.campaignId)
        // Recording the impression of the chosen "sale" makes the next choice fall through to
        // "later".
        val stored = fiam.impressionDetected(fiam.chooseCampaign("ON_FOREGROUND")!!)
        assertTrue(stored.isSuccessful)
        assertEquals("later", fiam.chooseCampaign("ON_FOREGROUND")!!.vanillaPayload.campaignId)
    }
}

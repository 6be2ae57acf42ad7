/*
 * Checks what IxveLioApplication.onCreate leaves behind, using the Application that Robolectric
 * creates and starts before the test runs: the shared instance, AdsService's application, the
 * Timber trees, the first-open flag and the Koin definitions. Stopping Koin and uprooting the
 * trees after the test lets the next test's onCreate set them up afresh.
 */
package ixvelio.app.remove

import app.data.AppPreferences
import app.network.ApiCall
import core.CoreService
import ixvelio.app.remove.repository.AdsService
import ixvelio.app.remove.repository.SubscriptionRepository
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import timber.log.Timber
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class IxveLioApplicationTest {
    @After
    fun stop() {
        stopKoin()
        Timber.uprootAll()
    }

    @Test
    fun onCreateSetsUpTheApp() {
        val app = RuntimeEnvironment.getApplication() as IxveLioApplication
        assertSame(app, IxveLioApplication.instance)
        assertSame(app, AdsService.application)
        // DebugTree and debugLogTree outside PROD, LoggingTree always.
        assertEquals(if (BuildConfig.FLAVOR == "PROD") 1 else 3, Timber.treeCount)
        assertTrue(AppPreferences.isFirstOpen())

        // Each get fails if its type has no definition or its dependencies cannot be built, so
        // resolving them is the check.
        val koin = GlobalContext.get()
        koin.get<CoreService>().testKoin()
        koin.get<SubscriptionRepository>()
        koin.get<ApiCall>()
        // The timeouts come from the remote config defaults the app ships.
        assertEquals(TimeUnit.SECONDS.toMillis(15), koin.get<OkHttpClient>().readTimeoutMillis.toLong())
    }
}

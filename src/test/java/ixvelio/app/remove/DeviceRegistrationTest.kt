/*
 * Checks the one-time device registration that the Application's start sends to a local
 * BackendServer, which runs once for the whole class. restart() runs onCreate again as a new
 * process would, with SharedPreferences left in place, and awaitRegistered polls the registered
 * flag while it runs the main looper. installReferrerService makes Robolectric's package manager
 * resolve and bind a store install referrer service that returns a fixed referrer, so the
 * registration can pick that referrer up. Each test begins by waiting for the registration from
 * the first Application start, then changes prefs or the backend so that only the next start
 * counts.
 */
package ixvelio.app.remove

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import backend.BackendServer
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import ixvelio.app.remove.IxveLioApplication.Companion.SHARED_PREF_KEY_REFERRER
import ixvelio.app.remove.IxveLioApplication.Companion.SHARED_PREF_KEY_REGISTERED_DEVICE_TOKEN
import ixvelio.app.remove.IxveLioApplication.Companion.SHARED_PREF_NAME
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import timber.log.Timber
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DeviceRegistrationTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = BackendServer.start()

        @AfterClass
        @JvmStatic
        fun stopBackend() = BackendServer.stop()
    }

    /**
     * A getter, so each use reads the Application that Robolectric made for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as IxveLioApplication
    private val prefs get() = app.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)

    @After
    fun stop() {
        stopKoin()
        // Removes every tree planted during the test, including the counting tree of the failure
        // test, so later tests don't log into it.
        Timber.uprootAll()
    }

    /** Starts the Application again, as a new process would, keeping what it stored. */
    private fun restart() {
        // onCreate starts Koin again, which Koin refuses while a context is still running, so it
        // must be stopped first.
        stopKoin()
        app.onCreate()
    }

    private fun awaitRegistered() {
        // Gives the registration 10 s; once that passes, the assertion inside the loop fails the
        // test.
        val end = System.currentTimeMillis() + 10_000
        while (!prefs.getBoolean(SHARED_PREF_KEY_REGISTERED_DEVICE_TOKEN, false)) {
            assertTrue("device not registered", System.currentTimeMillis() < end)
            // Idling runs work that background threads posted to the main looper; the sleep gives
            // those threads time to post it.
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /** The store's install referrer service, as the installreferrer library binds it. */
    private fun installReferrerService(referrer: String) {
        val store = "com.android.vending"
        // Installs the store package so the service below has a package it belongs to.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = store
            @Suppress("DEPRECATION")
            versionCode = 80837300
            applicationInfo = ApplicationInfo().apply { packageName = store }
        })
        val intent = Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE")
            .setComponent(ComponentName(store, "com.google.android.finsky.externalreferrer.GetInstallReferrerService"))
        shadowOf(app.packageManager).addResolveInfoForIntent(intent, ResolveInfo().apply {
            serviceInfo = ServiceInfo().apply { packageName = store; name = intent.component!!.className }
        })
        // The stub's single override answers every request with a Bundle that holds only the given
        // referrer under "install_referrer".
        val service = object : IGetInstallReferrerService.Stub() {
            override fun c(request: Bundle) = Bundle().apply { putString("install_referrer", referrer) }
        }
        // Any bindService for this intent is then connected to the stub above.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, service)
    }

    @Test
    fun registersTheDeviceOnceWithTheInstallFacts() {
        // Waits out the registration of the first start, then wipes the stored flag and the
        // backend's record so that only the restart's registration is counted.
        awaitRegistered()
        prefs.edit().clear().commit()
        BackendServer.registrations.clear()
        // The device id, the installer and the referrer service are all set before restart so the
        // new start reads them.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        @Suppress("DEPRECATION")
        app.packageManager.setInstallerPackageName(app.packageName, "com.android.vending")
        installReferrerService("utm_source=test")

        restart()
        awaitRegistered()

        // single() fails on no registration and on more than one.
        val sent = BackendServer.registrations.single()
        assertEquals("device-1", sent["device_id"])
        assertEquals("99702", sent["version_code"])
        assertEquals("ads", sent["sdk_type"])
        assertEquals(Build.VERSION.RELEASE, sent["os_version"])
        assertEquals(BuildConfig.VERSION_NAME, sent["app_version"])
        assertEquals(Build.MODEL, sent["device_model"])
        assertEquals(Locale.getDefault().country, sent["country"])
        assertEquals("utm_source=test", sent["referrer"])
        assertEquals("true", sent["install_from_play_store"])
        // The referrer is kept in prefs as well as sent.
        assertEquals("utm_source=test", prefs.getString(SHARED_PREF_KEY_REFERRER, null))

        // A later start, or a new referrer, registers no more.
        restart()
        // Neither a later start nor a new referrer adds a registration; the count stays at 1.
        app.saveReferrer("utm_source=other")
        assertEquals(1, BackendServer.registrations.size)
    }

    @Test
    fun aFailedRegistrationLeavesTheFlagForALaterTry() {
        awaitRegistered()
        // The backend is down, so the HTTP call fails; finally restarts it so later tests and
        // stopBackend find it running.
        BackendServer.stop()
        try {
            // Clears the registered flag and the stored referrer, keeping only a COUNTRY_CODE
            // entry.
            prefs.edit().clear().putString("COUNTRY_CODE", "VN").commit()
            val failed = CountDownLatch(1)
            // Counts down once the app logs a message starting with "HTTP call failed".
            Timber.plant(object : Timber.Tree() {
                override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                    if (message.startsWith("HTTP call failed")) failed.countDown()
                }
            })

            restart()

            // Waits up to 10 s for that failure to be logged.
            assertTrue(failed.await(10, TimeUnit.SECONDS))
            assertFalse(prefs.getBoolean(SHARED_PREF_KEY_REGISTERED_DEVICE_TOKEN, false))
            // With no referrer service set up in this test, the referrer is expected to be stored
            // as an empty string, not left absent.
            assertEquals("", prefs.getString(SHARED_PREF_KEY_REFERRER, null))
        } finally {
            BackendServer.start()
        }
    }
}

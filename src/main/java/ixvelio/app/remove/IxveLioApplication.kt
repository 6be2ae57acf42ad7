/*
 * Sets up the process at startup: it publishes the shared instance, plants logging trees, starts
 * Firebase, ads and Koin, then decides whether to fetch the store install referrer. The fetch runs
 * on an IO coroutine that turns the referrer client's callback into a suspend call, and its result
 * goes to saveReferrer. saveReferrer stores the referrer and, unless a registered flag is already
 * set, sends a device registration through the injected ApiCall. The order in onCreate matters,
 * because the lazily injected coreService and tokenService can only resolve after startKoin has
 * run.
 */
package ixvelio.app.remove

import android.app.Application
import android.os.Build
import android.provider.Settings
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.facebook.stetho.Stetho
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import timber.log.Timber
import java.util.Locale
import kotlin.coroutines.resume
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.repository.AdsService
import app.network.ApiCall
import api.safeApiCall
import core.CoreService
import di.appModules
import di.coreServiceModules
import di.networkModules
import di.remoteModule
import di.supportBillingModules
import logging.LoggingTree
import app.data.AppPreferences
import utils.debugLogTree

class IxveLioApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // This is assigned first because saveReferrer reads the companion instance, and a lateinit
        // property read before this point throws UninitializedPropertyAccessException.
        instance = this

        // Builds other than PROD also log through DebugTree and debugLogTree, while LoggingTree is
        // planted for every flavor.
        if (BuildConfig.FLAVOR != PROD) {
            Timber.plant(Timber.DebugTree())
            Timber.plant(debugLogTree)
        }
        Timber.plant(LoggingTree())

        Stetho.initializeWithDefaults(this)

        initializeCrashlytics()
        configureAnalytics()
        configureRemoteConfig()

        AdsService.init(this)

        // Start Koin
        startKoin {
            androidContext(this@IxveLioApplication)
            modules(
                listOf(
                    appModules,
                    supportBillingModules,
                    networkModules,
                    coreServiceModules,
                    remoteModule
                )
            )
        }
        // inject() resolves coreService lazily, so its first access here comes after startKoin;
        // touching it earlier would fail with no Koin context.
        coreService.testKoin()
        // This runs last because the coroutines it may launch end up calling tokenService, which
        // needs Koin to be running.
        tryAgainNow()
    }

    private val coreService: CoreService by inject()

    private var referrerClient: InstallReferrerClient? = null

    private fun initializeCrashlytics() {
        FirebaseApp.initializeApp(this)
        Firebase.crashlytics.setCrashlyticsCollectionEnabled(true)
    }

    private fun configureAnalytics() {
        // Tag analytics users with the build environment
        val environment = if (BuildConfig.FLAVOR == STAG) {
            "STAGING"
        } else if (BuildConfig.FLAVOR == PROD) {
            "PRODUCTION"
        } else {
            // Any flavor other than STAG or PROD leaves the ENV user property unset.
            null
        }
        if (environment != null) {
            Firebase.analytics.setUserProperty("ENV", environment)
        }
    }

    private fun configureRemoteConfig() {
        Firebase.remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
    }

    private fun tryAgainNow() {
        //ki tra lai lan nua
        val packageInfo =
            packageManager.getPackageInfo("ixvelio.app.remove", 0)
        // This condition and the PROD branch below never both hold, because the later one needs
        // isFirstOpen false and equal install and update times, which make this condition false,
        // so at most one fetch starts per onCreate. For example, the first launch of an install
        // that was never updated enters here.
        if (AppPreferences.isFirstOpen() || packageInfo.firstInstallTime != packageInfo.lastUpdateTime) {
            // Only fetch the install referrer when none has been stored yet
            val referrer =
                AppPreferences.getConfig(AppPreferences.context(), SHARED_PREF_KEY_REFERRER)
            if (referrer == null) {
                referrerClient = InstallReferrerClient.newBuilder(this).build()
                CoroutineScope(Dispatchers.IO).launch {
                    referrerClient?.let {
                        saveReferrer(installReferrer(it))
                    }
                }
            }
        }

        // This branch does not check for a stored referrer, so on PROD it fetches again on each
        // start of an install that was never updated; saveReferrer then overwrites the stored
        // value and returns early once the device is registered.
        if (!AppPreferences.isFirstOpen() && BuildConfig.FLAVOR == PROD) {
            // Fresh install that has never been updated
            if (packageInfo.firstInstallTime == packageInfo.lastUpdateTime) {
                referrerClient = InstallReferrerClient.newBuilder(this).build()
                CoroutineScope(Dispatchers.IO).launch {
                    referrerClient?.let {
                        saveReferrer(installReferrer(it))
                    }
                }
            }
        }
    }

    /**
     * The referrer the store reports for this install, or "" when the store's referrer service
     * cannot give one.
     */
    private suspend fun installReferrer(client: InstallReferrerClient): String =
        suspendCancellableCoroutine { continuation ->
            client.startConnection(object : InstallReferrerStateListener {
                // Reading the referrer details can throw, and runCatching turns that into "". The
                // connection is closed before resuming, and the isActive guard keeps a late or
                // cancelled callback from resuming twice, which would throw.
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    val referrer = if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                        runCatching { client.installReferrer.installReferrer }.getOrNull()
                    } else {
                        null
                    }
                    client.endConnection()
                    if (continuation.isActive) continuation.resume(referrer ?: "")
                }

                // A disconnect before setup finishes resolves to "", the same value as a failed
                // lookup.
                override fun onInstallReferrerServiceDisconnected() {
                    if (continuation.isActive) continuation.resume("")
                }
            })
        }

    /**
     * The stored referrer is always overwritten, even with "". The registered flag is set only on
     * a Success result, so a failed registration is tried again the next time this runs.
     */
    fun saveReferrer(referrer: String = "") {
        // Save the referrer in shared preferences
        instance.getSharedPreferences(SHARED_PREF_NAME, MODE_PRIVATE)
            .edit()
            .putString(SHARED_PREF_KEY_REFERRER, referrer)
            .apply()

        // Skip if the device token has already been registered
        val sharedPreferences = instance.getSharedPreferences(SHARED_PREF_NAME, MODE_PRIVATE)
        val isRegisteredDeviceToken =
            sharedPreferences.getBoolean(SHARED_PREF_KEY_REGISTERED_DEVICE_TOKEN, false)

        if (isRegisteredDeviceToken) {
            return
        }

        // Register the device token in the background
        CoroutineScope(Dispatchers.IO).launch {
            val countryCode =
                instance.getSharedPreferences(SHARED_PREF_NAME, MODE_PRIVATE).getString(
                    SHARED_PREF_KEY_COUNTRY,
                    null
                )
            // A stored country code wins; otherwise the default locale's country is used, for
            // example "US" under en_US.
            val country = countryCode ?: Locale.getDefault().country
            val result = safeApiCall {
                val deviceId =
                    Settings.Secure.getString(
                        contentResolver,
                        Settings.Secure.ANDROID_ID,
                    )
                val installStore =
                    packageManager.getInstallerPackageName(applicationContext.packageName)
                // A null installer name gives null here, which the call below sends as false.
                val checkInstallFromPlayStore =
                    installStore?.let { store -> store == PLAY_STORE_PACKAGE }
                val osVersion = Build.VERSION.RELEASE
                val deviceModel = Build.MODEL
                // The call runs inside safeApiCall, whose result decides below whether the
                // registered flag gets set.
                tokenService.registerDeviceToken(
                    deviceId,
                    "",
                    VERSION_CODE,
                    SDK_TYPE,
                    osVersion,
                    BuildConfig.VERSION_NAME,
                    deviceModel, country, referrer, checkInstallFromPlayStore ?: false
                )
            }
            // Results other than Success are ignored, and the flag stays false.
            when (result) {
                is CustomResult.Success -> {
                    val sharedPreferences =
                        instance.getSharedPreferences(SHARED_PREF_NAME, MODE_PRIVATE)
                    sharedPreferences.edit()
                        .putBoolean(SHARED_PREF_KEY_REGISTERED_DEVICE_TOKEN, true)
                        .apply()
                }

                else -> {}
            }
        }
    }

    /**
     * Like coreService, this is resolved lazily on first use inside the registration coroutine,
     * after startKoin.
     */
    private val tokenService: ApiCall by inject()

    companion object {
        lateinit var instance: IxveLioApplication
        private const val PROD = "PROD"
        private const val STAG = "STAG"
        private const val SDK_TYPE = "ads"
        private const val VERSION_CODE = "99702"
        const val SHARED_PREF_NAME = "snap_edit"
        const val SHARED_PREF_KEY_REGISTERED_DEVICE_TOKEN = "REGISTERED_DEVICE_TOKEN"
        const val SHARED_PREF_KEY_REFERRER = "REFERRER"
        const val SHARED_PREF_KEY_COUNTRY = "COUNTRY_CODE"
        const val PLAY_STORE_PACKAGE = "com.android.vending"
    }
}

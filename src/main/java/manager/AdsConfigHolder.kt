/*
 * Holds the app-open ad settings parsed from one remote config JSON string, plus a flag that turns
 * true after the first read. awaitReady reads the config once if needed and then suspends until
 * the flag is set. getAppOpenAdsConfig returns whatever the last refresh parsed.
 */
package manager

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

/**
 * The app-open ad settings from the remote config ("app_open_ads_config", JSON).
 */
object AdsConfigHolder {
    /**
     * Every field is nullable, so keys missing from the JSON come through as null.
     */
    data class AppOpenAdsConfig(
        val enable: Boolean?,
        val shouldShowInterAds: Boolean?,
        val showOnStartUpFirstLaunchEnabled: Boolean?,
        val showOnStartUpEnabled: Boolean?
    )

    private val config = MutableStateFlow<AppOpenAdsConfig?>(null)
    private val ready = MutableStateFlow(false)

    /** Reads the config once if it has not been read, and waits until it is. */
    suspend fun awaitReady() {
        if (!ready.value) refresh()
        ready.first { it }
    }

    fun isReady(): Boolean = ready.value

    suspend fun refresh() {
        // A parse failure leaves the config null, but the holder is still marked ready below.
        config.value = runCatching {
            Gson().fromJson(Firebase.remoteConfig.getString("app_open_ads_config"), AppOpenAdsConfig::class.java)
        }.getOrNull()
        ready.value = true
    }

    fun getAppOpenAdsConfig(): AppOpenAdsConfig? = config.value
}

/*
 * Parses two JSON remote config values into small config classes, reading each one fresh from
 * Firebase Remote Config on every call.
 */
package config

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson

/**
 * Where the interstitial and native ads show, from the remote config (JSON values).
 */
object AdsConfigRepository {
    data class InterstitialAdsConfig(val showAdsAfterSelectImageForRemovingObjectEnabled: Boolean?)
    data class NativeAdsConfig(val imagePickerEnabled: Boolean?, val homeEnabled: Boolean?)

    fun interstitialAdsConfig(): InterstitialAdsConfig? = read("interstitial_ads_config", InterstitialAdsConfig::class.java)

    fun nativeAdsConfig(): NativeAdsConfig? = read("native_ads_config", NativeAdsConfig::class.java)

    /**
     * Any parse failure becomes null, and fields missing from the JSON stay null, so callers must
     * treat null as not set.
     */
    private fun <T> read(key: String, type: Class<T>): T? =
        runCatching { Gson().fromJson(Firebase.remoteConfig.getString(key), type) }.getOrNull()
}

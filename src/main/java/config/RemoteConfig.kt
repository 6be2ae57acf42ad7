/*
 * Wraps a FirebaseRemoteConfig and reads each value from it on every access. The companion reaches
 * the app's shared instance through RemoteConfigManager.
 */
package config

import app.data.RemoteConfigManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ixvelio.app.remove.data.PremiumPlan

/**
 * The remote config values the app reads, typed. JSON values are read with Gson; a missing or
 * malformed one is null.
 */
class RemoteConfig(private val source: FirebaseRemoteConfig) {
    /** An update prompt: forced, or optional (offered on home). */
    data class VersionConfig(
        val isForceUpdate: Boolean?,
        val isNewUpdate: Boolean?,
        val title: String?,
        val message: String?,
        val url: String?
    )

    data class Settings(val latestAppVersion: String?, val maxFreeDownloadCount: Int?)

    /**
     * Parsed from the string value: "30" gives 30, while "30s" or any other non-number gives null.
     */
    val requestTimeoutInSecond: Long? get() = source.getString("request_timeout_in_second").toLongOrNull()

    val hideSuggestionImagesAfterSaved: Int? get() = source.getString("hide_suggestion_images_after_saved").toIntOrNull()

    /**
     * The anonymous TypeToken keeps the List's element type, so Gson builds PremiumPlan objects
     * rather than maps.
     */
    fun getPremiumPlans(): List<PremiumPlan>? = json("premium_plans", object : TypeToken<List<PremiumPlan>>() {})

    fun getVersionConfig(): VersionConfig? = json("version_config", object : TypeToken<VersionConfig>() {})

    /**
     * Never null: a missing or unparsable value becomes a Settings with both fields null.
     */
    fun getSettings(): Settings = json("settings", object : TypeToken<Settings>() {}) ?: Settings(null, null)

    private fun <T> json(key: String, type: TypeToken<T>): T? =
        runCatching { Gson().fromJson<T>(source.getString(key), type.type) }.getOrNull()

    companion object {
        val versionConfig: VersionConfig? get() = RemoteConfigManager.getRemoteConfig().getVersionConfig()

        // Each call rereads the config, so values activated later are seen at once.
        fun settings() = RemoteConfigManager.getRemoteConfig().getSettings()

        fun premiumPlans() = RemoteConfigManager.getRemoteConfig().getPremiumPlans()
    }
}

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
    val requestTimeoutInSecond: Long? get() = source.getString("request_timeout_in_second").toLongOrNull()

    fun getPremiumPlans(): List<PremiumPlan>? = json("premium_plans", object : TypeToken<List<PremiumPlan>>() {})

    private fun <T> json(key: String, type: TypeToken<T>): T? =
        runCatching { Gson().fromJson<T>(source.getString(key), type.type) }.getOrNull()

    companion object {
        fun premiumPlans() = RemoteConfigManager.getRemoteConfig().getPremiumPlans()
    }
}

/*
 * Wraps the default Firebase app's Remote Config in a new RemoteConfig on every call.
 */
package app.data

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import config.RemoteConfig

/**
 * Gives the typed view of Firebase Remote Config.
 */
object RemoteConfigManager {
    fun getRemoteConfig() = RemoteConfig(Firebase.remoteConfig)
}

// Stand-in for Firebase's component runtime (Firebase is not served here): the registrars that the
// manifest lists as meta-data of ComponentDiscoveryService ("com.google.firebase.components:<class>"),
// the components they give, and the registrars of the SDKs this app bundles (Performance, In-App
// Messaging, Messaging: started at once; Remote Config: made when asked for).
package com.google.firebase.components

import android.app.Application
import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.ktx.Firebase

interface ComponentRegistrar {
    fun getComponents(): List<Component<*>>
}

/**
 * Takes the Application directly, where Firebase's components are built from a ComponentContainer
 * that supplies their dependencies.
 */
class Component<T>(val name: String, val eager: Boolean, val create: (Application) -> T)

class ComponentDiscoveryService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}

class PerfRegistrar : ComponentRegistrar {
    override fun getComponents() = listOf(Component("fire-perf", true) { AppStartTrace(it) })
}

class InAppMessagingRegistrar : ComponentRegistrar {
    override fun getComponents() = listOf(Component("fire-fiam", true) { FirebaseInAppMessaging(it) })
}

class MessagingRegistrar : ComponentRegistrar {
    override fun getComponents() = listOf(Component("fire-fcm", true) { FirebaseMessaging(it) })
}

class RemoteConfigRegistrar : ComponentRegistrar {
    override fun getComponents() = listOf(Component("fire-rc", false) { Firebase.remoteConfig })
}

// Stand-in for Firebase (not served here): the app handle the other Firebase stand-ins read their
// Context from. initializeApp discovers the component registrars the manifest lists (meta-data of
// ComponentDiscoveryService), takes their components through the registrar processor and starts
// the eager ones. One app per Application (a Robolectric test makes a new one each time).
package com.google.firebase

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import app.bridge.SwitchCallback
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentDiscoveryService
import com.google.firebase.components.ComponentRegistrar

class FirebaseApp private constructor(val applicationContext: Context) {
    val components: List<Component<*>> = discoverComponents()

    init {
        components.filter { it.eager }.forEach { it.create(applicationContext as Application) }
    }

    private fun discoverComponents(): List<Component<*>> {
        val service = ComponentName(applicationContext, ComponentDiscoveryService::class.java)
        val metaData = applicationContext.packageManager.getServiceInfo(service, PackageManager.GET_META_DATA).metaData
        // Only the key is checked, where Firebase also needs the value to name ComponentRegistrar;
        // sorting the keys fixes the order the eager components start in.
        val registrars = metaData?.keySet().orEmpty().filter { it.startsWith(REGISTRAR_KEY) }.sorted()
            .map { Class.forName(it.removePrefix(REGISTRAR_KEY)).getDeclaredConstructor().newInstance() as ComponentRegistrar }
        // Each registrar's components, through the registrar processor.
        @Suppress("UNCHECKED_CAST")
        val found = registrars.flatMap { SwitchCallback.INDEX_2.processRegistrar(it) as List<Component<*>> }
        Log.i(TAG, "Components found: " + found.joinToString { it.name })
        return found
    }

    companion object {
        private const val TAG = "FirebaseApp"
        private const val REGISTRAR_KEY = "com.google.firebase.components:"
        private var instance: FirebaseApp? = null

        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp =
            instance?.takeIf { it.applicationContext === context.applicationContext }
                ?: FirebaseApp(context.applicationContext).also { instance = it }

        @JvmStatic
        fun getInstance(): FirebaseApp =
            checkNotNull(instance) { "Default FirebaseApp is not initialized in this process." }
    }
}

// Stand-in for Firebase Remote Config (not served here): there is no server to fetch from, so the
// values are the defaults the app sets, from its XML resource or from a map.
package com.google.firebase.remoteconfig

import android.content.res.XmlResourceParser
import com.google.firebase.FirebaseApp

class FirebaseRemoteConfig internal constructor() {
    private val values = HashMap<String, String>()

    /**
     * Applies the defaults at once and returns nothing, unlike Remote Config, whose
     * setDefaultsAsync returns a Task.
     */
    fun setDefaultsAsync(resourceId: Int) {
        val parser = FirebaseApp.getInstance().applicationContext.resources.getXml(resourceId)
        var key: String? = null
        var tag: String? = null
        while (parser.next() != XmlResourceParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlResourceParser.START_TAG -> tag = parser.name
                XmlResourceParser.END_TAG -> tag = null
                XmlResourceParser.TEXT -> when (tag) {
                    "key" -> key = parser.text.trim()
                    "value" -> key?.let { synchronized(values) { values[it] = parser.text.trim() } }
                }
            }
        }
    }

    fun setDefaultsAsync(defaults: Map<String, Any>) {
        synchronized(values) { defaults.forEach { (k, v) -> values[k] = v.toString() } }
    }

    fun getString(key: String): String = synchronized(values) { values[key] ?: "" }

    fun getLong(key: String): Long = getString(key).toLongOrNull() ?: 0L

    fun getBoolean(key: String): Boolean = getString(key).trim().lowercase() in setOf("1", "true", "t", "yes", "y", "on")

    companion object {
        internal val instance = FirebaseRemoteConfig()
    }
}

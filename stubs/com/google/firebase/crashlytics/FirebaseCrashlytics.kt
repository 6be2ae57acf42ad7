// Stand-in for Firebase Crashlytics (not served here): while collection is on, what the app reports
// goes to the log, tag FirebaseCrashlytics, instead of a server.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics internal constructor() {
    /**
     * Starts off here, while Crashlytics collects by default unless the manifest or a call turns
     * it off.
     */
    var isCrashlyticsCollectionEnabled = false
        private set

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        isCrashlyticsCollectionEnabled = enabled
    }

    fun log(message: String) {
        if (isCrashlyticsCollectionEnabled) Log.i(TAG, message)
    }

    fun recordException(throwable: Throwable) {
        if (isCrashlyticsCollectionEnabled) Log.w(TAG, "non-fatal", throwable)
    }

    companion object {
        const val TAG = "FirebaseCrashlytics"
        internal val instance = FirebaseCrashlytics()
    }
}

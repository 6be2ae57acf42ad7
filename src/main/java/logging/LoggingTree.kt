/*
 * Sends warnings and more severe log lines to Crashlytics and ignores everything below WARN.
 */
package logging

import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import timber.log.Timber

/**
 * Reports warnings and errors to Crashlytics, in every flavor.
 */
class LoggingTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // VERBOSE, DEBUG and INFO are dropped, while WARN, ERROR and ASSERT pass.
        if (priority < Log.WARN) return
        Firebase.crashlytics.log(message)
        // The message is always logged, and an exception is recorded only when one is given.
        t?.let { Firebase.crashlytics.recordException(it) }
    }
}

// Shared by the SDK stand-ins (In-App Messaging, Facebook): runs a block once, when the app's first
// activity resumes, the way those SDKs wait for the app to come to the foreground.
package util

import android.app.Activity
import android.app.Application
import android.os.Bundle

fun Application.onFirstResume(block: (Activity) -> Unit) = registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
    override fun onActivityResumed(activity: Activity) {
        unregisterActivityLifecycleCallbacks(this)
        block(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
})

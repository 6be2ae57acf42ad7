// Stand-in for the Facebook SDK (its internals are named by the app's code; facebook-core's API is
// not): started by its init provider in the manifest as the app starts. When the first activity
// resumes it enables the on-device models cached on this machine (b7.h_2), logs the activate-app event and flushes the event queue (com.facebook.appevents.l_2). A FacebookException
// made after the start saves an error report (app.bridge.CacheLoader.onCompleted).
package com.facebook

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.net.Uri
import android.util.Log
import app.bridge.CacheLoader
import com.facebook.appevents.l_2
import com.facebook.appevents.s_2
import com.facebook.internal.e_2
import java.io.File
import util.onFirstResume

object FacebookSdk {
    @Volatile
    var isInitialized = false
        private set

    /**
     * Takes the Application and fetches nothing, where facebook-core's sdkInitialize takes a
     * Context and loads the app's settings from the Graph API in the background.
     */
    fun sdkInitialize(application: Application) {
        eb.InstrumentUtility.folder = File(application.cacheDir, "instrument")
        b7.h_2.folder = File(application.filesDir, "facebook_ml")
        isInitialized = true
        Log.i("FacebookSDK", "Facebook SDK started")
        application.onFirstResume { activate(it) }
    }

    /** The first activity: the app's settings are in, the models start and activate-app is logged. */
    private fun activate(activity: Activity) {
        try {
            b7.h_2.enable(activity.application)
        } catch (e: Exception) {
            Log.w("FacebookSDK", "Models not enabled", e)
        }
        l_2.add("fb_mobile_activate_app")
        l_2.flush(s_2.EAGER_FLUSHING_EVENT)
    }
}

class FacebookException(message: String) : RuntimeException(message) {
    init {
        if (FacebookSdk.isInitialized) e_2.checkFeature("ErrorReport", CacheLoader(message))
    }
}

/** The SDK's init provider: the manifest starts it before the Application's onCreate. */
class FacebookInitProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        FacebookSdk.sdkInitialize(context!!.applicationContext as Application)
        return false
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?) = null
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
}

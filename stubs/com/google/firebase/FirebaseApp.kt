// Stand-in for Firebase (not served here): the app handle the other Firebase stand-ins read their
// Context from.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val applicationContext: Context) {
    companion object {
        private var instance: FirebaseApp? = null

        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp =
            instance ?: FirebaseApp(context.applicationContext).also { instance = it }

        @JvmStatic
        fun getInstance(): FirebaseApp =
            checkNotNull(instance) { "Default FirebaseApp is not initialized in this process." }
    }
}

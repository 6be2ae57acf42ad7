/*
 * Reads a first-launch flag and string settings from the app's private shared preferences through
 * companion functions. isFirstOpen uses the application instance, while getConfig takes the
 * caller's Context. getConfig gives null for a key that was never written.
 */
package app.data

import android.app.Application
import android.content.Context
import ixvelio.app.remove.IxveLioApplication

/**
 * The app's preferences, in the "snap_edit" file.
 */
class AppPreferences(private val application: Application) {
    companion object {
        fun context(): Context = IxveLioApplication.instance

        /** True until a launch has gone through to the home screen. */
        fun isFirstOpen(): Boolean = preferences(context()).getBoolean("first_launch", true)

        fun getConfig(context: Context, key: String): String? = preferences(context).getString(key, null)

        private fun preferences(context: Context) =
            context.getSharedPreferences(IxveLioApplication.SHARED_PREF_NAME, Context.MODE_PRIVATE)
    }
}

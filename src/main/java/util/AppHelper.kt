package util

import android.app.Activity
import android.content.Context

/**
 * Small app-wide helpers.
 */
object AppHelper {
    /** Marks that the user has seen a saved result (counted in "SAVED_IMAGE_SEEN_COUNT"). */
    fun markSeen(activity: Activity) {
        val prefs = activity.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
        prefs.edit().putInt("SAVED_IMAGE_SEEN_COUNT", prefs.getInt("SAVED_IMAGE_SEEN_COUNT", 0) + 1).apply()
    }
}

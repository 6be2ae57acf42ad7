/*
 * Counts seen saved results in the "snap_edit" preferences and asks EditFragment to show itself
 * once, when the activity can host it.
 */
package util

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.remove.ui.EditFragment

/**
 * Small app-wide helpers.
 */
object AppHelper {
    /**
     * Marks that the user has seen a saved result (counted in "SAVED_IMAGE_SEEN_COUNT"); the first
     * time, the rate-app popup opens beneath the saved popup.
     */
    fun markSeen(activity: Activity) {
        val prefs = activity.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
        // The first call stores 1; apply writes to disk in the background, while the new count is
        // readable at once.
        prefs.edit().putInt("SAVED_IMAGE_SEEN_COUNT", prefs.getInt("SAVED_IMAGE_SEEN_COUNT", 0) + 1).apply()
        // Only a FragmentActivity can host EditFragment, so any other activity gets only the
        // count.
        if (activity is FragmentActivity) EditFragment.showOnce(activity)
    }
}

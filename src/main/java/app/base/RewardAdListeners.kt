/*
 * Callbacks for a rewarded ad: a reward lowers the stored save count and retries the save, a
 * failure is logged, and closing or dismissing does nothing.
 */
package app.base

import android.content.Context
import timber.log.Timber

/** The reward grants one more free save, then the screen tries the save again. */
class RewardAdRewardedListener(private val activity: BaseActivity) : () -> Unit {
    override fun invoke() {
        val prefs = activity.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
        val count = prefs.getInt("SAVED_IMAGE_COUNT", 0)
        // The count never drops below zero, so 3 becomes 2 and 0 stays 0.
        prefs.edit().putInt("SAVED_IMAGE_COUNT", (count - 1).coerceAtLeast(0)).apply()
        activity.onRetry()
    }
}

class RewardAdErrorListener(private val activity: BaseActivity) : () -> Unit {
    override fun invoke() {
        Timber.w("Reward ad failed on %s", activity.javaClass.simpleName)
    }
}

object RewardAdClosedListener : () -> Unit {
    override fun invoke() {}
}

object ShareDialogDismissCallback : () -> Unit {
    override fun invoke() {}
}

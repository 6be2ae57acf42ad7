/*
 * Dialog actions for an update prompt. Both update actions open a store link, but only the
 * optional one also dismisses, and later only dismisses. DismissAction clears the prompt flag and
 * resumes the screen's delayed start.
 */
package app.base

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import app.remove.ui.DialogAction
import ixvelio.app.remove.R
import ixvelio.app.remove.repository.AdsService

/** Opens the given page, or the app's store page when there is none. */
private fun BaseActivity.openStore(url: String?) {
    // With a null url, the target is the market details link for this app's own package name.
    val target = url ?: "market://details?id=$packageName"
    AdsService.isLaunchingExternalActivity = true
    // runCatching keeps a missing handler for the link from crashing the app, and the flag set
    // above then stays true.
    runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(target))) }
}

/** The forced update's only action: the dialog stays, so the app cannot be used until updated. */
class ForceUpdateAction(private val activity: BaseActivity, private val url: String?) : DialogAction {
    override val label: String get() = activity.getString(R.string.popup_update_action)

    override fun perform(dialog: Dialog?) = activity.openStore(url)
}

class OpenStoreAction(private val activity: BaseActivity, private val url: String?) : DialogAction {
    override val label: String get() = activity.getString(R.string.popup_update_action)

    override fun perform(dialog: Dialog?) {
        activity.openStore(url)
        // Dismissal comes after the launch attempt and is skipped when no dialog was passed.
        dialog?.dismiss()
    }
}

class LaterAction(private val activity: BaseActivity) : DialogAction {
    override val label: String get() = activity.getString(R.string.popup_update_later)

    override fun perform(dialog: Dialog?) {
        dialog?.dismiss()
    }
}

/** Once the optional update prompt is gone, the screen carries on with its delayed start. */
class DismissAction(private val activity: BaseActivity) : () -> Unit {
    override fun invoke() {
        AdsService.updatePromptShown = false
        activity.onDelayedInit()
    }
}

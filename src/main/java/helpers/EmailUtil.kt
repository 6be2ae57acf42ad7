/*
 * Starts a mail composer for one recipient and subject, and logs instead of crashing when no app
 * can handle it.
 */
package helpers

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import timber.log.Timber

/**
 * Opens the user's mail app on a new message.
 */
object EmailUtil {
    /** A mailto: message to [address] with [subject]; without a mail app only a log line is left. */
    @JvmStatic
    fun sendEmail(context: Context, address: String, subject: String) {
        // SENDTO with a bare mailto: uri limits the choice to mail apps; EXTRA_EMAIL expects an
        // array, even for a single address.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.w(e, "No mail app")
        }
    }
}

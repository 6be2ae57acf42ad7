/*
 * Shows a two-button dialog and reports the choice through two callbacks, which do nothing until
 * the caller sets them.
 */
package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import ixvelio.app.remove.R

/**
 * Offers a reward ad once the free saves are used up: watch it, or close the offer.
 */
class RewardAdDialogFragment : DialogFragment() {
    var onWatchAd: () -> Unit = {}
    var onDismiss: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CenterDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_reward_ad, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each button dismisses the dialog before its callback runs. Cancelling with back calls
        // neither callback, because onDismiss is wired only to vSecondary.
        ViewCompat.requireViewById<View>(view, R.id.vPrimary).setOnClickListener {
            dismiss()
            onWatchAd()
        }
        ViewCompat.requireViewById<View>(view, R.id.vSecondary).setOnClickListener {
            dismiss()
            onDismiss()
        }
    }
}

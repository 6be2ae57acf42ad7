/*
 * Shows a loading dialog that only code can close, titled from its arguments.
 */
package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import ixvelio.app.remove.R

/**
 * The loading overlay, with the title passed as the "dialog_title" argument.
 */
class LoadingDialogFragment : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.LoadingDialogStyle)
        // Back presses cannot close it, so whoever shows it must call dismiss when the work ends.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_loading, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val title = arguments?.getString("dialog_title").orEmpty()
        ViewCompat.requireViewById<TextView>(view, R.id.tvTitle).apply {
            text = title
            // Missing arguments, or no Bundle at all, give an empty title, and then the TextView
            // is hidden rather than left blank.
            isVisible = title.isNotEmpty()
        }
    }
}

/*
 * Shows a non-cancelable progress dialog whose look is chosen from type when its view is created.
 */
package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import databinding.ProgressBinding
import ixvelio.app.remove.R

/**
 * A blocking overlay: type 1 is a bare spinner, type 2 a progress with its message.
 */
class ProgressDialogFragment : DialogFragment() {
    /**
     * Read only in onCreateView, so it must be set before the dialog is shown; changing it later
     * leaves an existing view as it is.
     */
    var type = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.LoadingDialogStyle)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.dialog_progress, container, false) as ConstraintLayout
        val binding = ProgressBinding(root, ViewCompat.requireViewById(root, R.id.progressView), ViewCompat.requireViewById(root, R.id.contentGroup))
        // Type 2 shows the content group with a determinate bar. Any value other than 1 or 2, such
        // as 0, hides the group and still makes the bar determinate.
        ViewCompat.requireViewById<View>(root, R.id.contentGroup).isVisible = type == 2
        binding.progressView.isIndeterminate = type == 1
        return binding.rootView
    }
}

/*
 * Shows a small message dialog with no title and no dimmed background, which closes itself three
 * seconds after it starts. Callers use showWithTitle, which puts the text into the fragment
 * arguments so it can be read in onViewCreated.
 */
package app.remove.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import databinding.TitleBinding
import kotlinx.coroutines.delay
import ixvelio.app.remove.R

class SaveImageSuccessDialogFragment : DialogFragment() {
    /**
     * Inflated once per fragment instance, so onCreateView returns the same root view each time.
     */
    private val binding by lazy {
        TitleBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.LoadingDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Back presses and outside taps cannot close it, so only the timed dismiss does.
        isCancelable = false
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so the dim flag can be cleared here.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing argument shows empty text.
        binding.vContent.text = arguments?.getString(ARG_BUNDLE_TITLE).orEmpty()
        // Closes itself after a short delay
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Runs while started, and dismiss is called only once the fragment is started again.
            delay(3000)
            dismiss()
        }
    }

    companion object {
        private const val ARG_BUNDLE_TITLE = "bundle_title"

        fun showWithTitle(fm: FragmentManager, title: String) {
            val fragment = SaveImageSuccessDialogFragment()
            fragment.arguments = bundleOf(
                ARG_BUNDLE_TITLE to title
            )
            // Shown with a null tag.
            fragment.show(fm, null)
        }
    }
}

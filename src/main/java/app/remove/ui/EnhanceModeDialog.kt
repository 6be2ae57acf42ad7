/*
 * Lets the user pick PHOTO or FACE for the image given in its arguments and stores that pick along
 * with the checkbox state in the snap_edit preferences. It then returns the image through
 * ImagePickerActivity; isSkipped and mode read the stored values back.
 */
package app.remove.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.picker.ImagePickerActivity

/**
 * Asks how to enhance the picked image (arguments IMAGE_URI, IS_SAMPLE), then hands it on as the
 * picker does. "Don't ask again" stores SKIP_ENHANCE_MODE, after which the picker skips this.
 */
class EnhanceModeDialog : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CenterDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_enhance_mode, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without IMAGE_URI the dialog closes at once and the buttons are never wired.
        val uri = requireArguments().getParcelable<Uri>("IMAGE_URI") ?: return dismiss()
        // The checkbox is read at click time, so a choice made with the box unchecked writes false
        // and turns an earlier skip off again. When the host is not an ImagePickerActivity, only
        // the preferences change.
        val choose = { mode: String ->
            preferences(requireContext()).edit()
                .putString("ENHANCE_MODE", mode)
                .putBoolean("SKIP_ENHANCE_MODE", ViewCompat.requireViewById<CheckBox>(view, R.id.cbDontAskAgain).isChecked)
                .apply()
            dismiss()
            (activity as? ImagePickerActivity)?.returnImage(uri)
        }
        ViewCompat.requireViewById<View>(view, R.id.btnModePhoto).setOnClickListener { choose("PHOTO") }
        ViewCompat.requireViewById<View>(view, R.id.btnModeFace).setOnClickListener { choose("FACE") }
    }

    companion object {
        /**
         * Uses the same preference file as EditFragment's shown flag, under different keys.
         */
        private fun preferences(context: Context) = context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)

        /**
         * isSkipped stays false until a choice is made with the box checked; mode falls back to
         * PHOTO until a choice has been stored.
         */
        fun isSkipped(context: Context) = preferences(context).getBoolean("SKIP_ENHANCE_MODE", false)

        /** The mode chosen last: PHOTO (the whole photo) or FACE. */
        fun mode(context: Context) = preferences(context).getString("ENHANCE_MODE", "PHOTO")
    }
}

/*
 * Shows the anime photo guideline as a centred dialog that its primary button closes. It also
 * raises a show counter in the "snap_edit" preferences.
 */
package guide

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import ixvelio.app.remove.R

/**
 * How to pick a photo for an anime picture. Each time it shows it counts itself in
 * "SHOW_ANIME_IMAGE_PICKER_GUIDELINE_COUNTER", which the picker reads.
 */
class AnimeGuidelineDialog : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CenterDialog)
        // Skipped when the dialog is recreated, for example after a rotation, so one showing adds
        // exactly one.
        if (savedInstanceState == null) {
            val prefs = requireContext().getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
            val shown = prefs.getInt("SHOW_ANIME_IMAGE_PICKER_GUIDELINE_COUNTER", 0)
            // The first showing reads the default 0 and stores 1. apply writes to disk in the
            // background, but a read right after it already sees the new value.
            prefs.edit().putInt("SHOW_ANIME_IMAGE_PICKER_GUIDELINE_COUNTER", shown + 1).apply()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_anime_guideline, container, false).also { view ->
            ViewCompat.requireViewById<View>(view, R.id.vPrimary).setOnClickListener { dismiss() }
        }
}

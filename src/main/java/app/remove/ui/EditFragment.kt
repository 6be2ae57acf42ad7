package app.remove.ui

import androidx.fragment.app.DialogFragment

/**
 * The editor's option panel: which option is selected.
 */
class EditFragment : DialogFragment() {
    var selectedOption = 0
        private set

    fun selectOption(index: Int) {
        selectedOption = index
    }
}

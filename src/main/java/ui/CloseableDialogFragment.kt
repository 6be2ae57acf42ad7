package ui

import androidx.fragment.app.DialogFragment

/**
 * A dialog whose close control cancels it.
 */
open class CloseableDialogFragment : DialogFragment()

/*
 * Pairs a button label with the work its click does; perform gets a dialog that may be null.
 */
package app.remove.ui

import android.app.Dialog

/**
 * A labelled button action. For the secondary button in CommonDialogFragment, an empty label hides
 * that button.
 */
interface DialogAction {
    val label: String

    fun perform(dialog: Dialog?)
}

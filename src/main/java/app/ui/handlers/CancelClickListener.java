/*
 * On each click, casts target to ConfirmDialogFragment. The cancel hook runs before dismiss, so it
 * sees the dialog still showing.
 */
package app.ui.handlers;

import android.view.View;

import app.remove.ui.ConfirmDialogFragment;

/**
 * Cancels a ConfirmDialogFragment: runs its cancel listener, if any, and closes it; kind 1 is the only case.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public CancelClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // A target of any other type makes this cast throw ClassCastException.
        ConfirmDialogFragment dialog = (ConfirmDialogFragment) this.target;
        // The dialog closes whether or not a cancel listener is set.
        if (dialog.onCancelListener != null) {
            dialog.onCancelListener.invoke();
        }
        dialog.dismiss();
    }
}

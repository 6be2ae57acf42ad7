/*
 * Each click casts target to ConfirmDialogFragment, calls onConfirmListener if one is set, then
 * dismisses. The hook therefore runs while the dialog is still showing.
 */
package app.ui.handlers;

import android.view.View;

import app.remove.ui.ConfirmDialogFragment;

/**
 * Confirms a ConfirmDialogFragment: runs its confirm listener and closes it; kind 1 is the only case.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ConfirmClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ConfirmDialogFragment dialog = (ConfirmDialogFragment) this.target;
        // A null onConfirmListener is skipped, and the dialog still closes.
        if (dialog.onConfirmListener != null) {
            dialog.onConfirmListener.invoke();
        }
        dialog.dismiss();
    }
}

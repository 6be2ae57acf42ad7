/*
 * Forwards a click to the CommonDialogFragment's secondaryAction together with that fragment's
 * dialog.
 */
package app.remove.ui;

import android.view.View;


/**
 * Runs the secondary action of a CommonDialogFragment with its dialog; kind 1 is the only case.
 */
public final class SecondaryActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public SecondaryActionClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // target must be a CommonDialogFragment, or this cast throws.
        CommonDialogFragment dialog = (CommonDialogFragment) this.target;
        // A null secondaryAction makes the click do nothing, and the dialog stays open.
        if (dialog.secondaryAction != null) {
            dialog.secondaryAction.perform(dialog.getDialog());
        }
    }
}

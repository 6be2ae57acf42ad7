/*
 * Forwards a button click to the CommonDialogFragment's primaryAction and passes that fragment's
 * dialog along.
 */
package app.remove.ui;

import android.view.View;


/**
 * Runs the primary action of a CommonDialogFragment with its dialog; kind 1 is the only case.
 */
public final class PrimaryActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public PrimaryActionClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // target must be a CommonDialogFragment, or this cast throws ClassCastException.
        CommonDialogFragment dialog = (CommonDialogFragment) this.target;
        // With no primaryAction set, the click does nothing and the dialog stays open.
        if (dialog.primaryAction != null) {
            dialog.primaryAction.perform(dialog.getDialog());
        }
    }
}

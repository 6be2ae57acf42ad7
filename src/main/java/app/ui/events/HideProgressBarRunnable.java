/*
 * Holds only the manager and reads its hideProgressBarAnimator field on each run, so the animator
 * in that field at run time is the one started.
 */
package app.ui.events;

import androidx.media3.ui.PlayerControlViewLayoutManager;

/**
 * Wraps the progress bar's hide animation in a Runnable so it can be posted or scheduled.
 */
public final class HideProgressBarRunnable implements Runnable {
    public final PlayerControlViewLayoutManager owner;

    public HideProgressBarRunnable(PlayerControlViewLayoutManager manager) {
        super();
        this.owner = manager;
    }

    @Override
    public final void run() {
        this.owner.hideProgressBarAnimator.start();
    }
}

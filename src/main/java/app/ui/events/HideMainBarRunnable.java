/*
 * Runs the first step of hiding the bars. It starts the manager's main-bar hide animation, then
 * schedules the manager's hideProgressBarRunnable after ANIMATION_INTERVAL_MS.
 */
package app.ui.events;

import androidx.media3.ui.PlayerControlViewLayoutManager;

public final class HideMainBarRunnable implements Runnable {
    public final PlayerControlViewLayoutManager owner;

    public HideMainBarRunnable(PlayerControlViewLayoutManager manager) {
        super();
        this.owner = manager;
    }

    @Override
    public final void run() {
        // start() returns without waiting, so the progress-bar delay runs alongside the animation.
        this.owner.hideMainBarAnimator.start();
        PlayerControlViewLayoutManager manager = this.owner;
        // Queues hideProgressBarRunnable 2000 ms (2 s) after the hide animation starts.
        manager.scheduleDelayed(manager.hideProgressBarRunnable, PlayerControlViewLayoutManager.ANIMATION_INTERVAL_MS);
    }
}

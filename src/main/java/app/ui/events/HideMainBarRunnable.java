package app.ui.events;

public final class HideMainBarRunnable implements Runnable {
    public final ControlsLayoutManager owner;

    public HideMainBarRunnable(ControlsLayoutManager manager) {
        super();
        this.owner = manager;
    }

    @Override
    public final void run() {
        this.owner.hideMainBarAnimator.start();
        ControlsLayoutManager manager = this.owner;
        // Queues hideProgressBarRunnable 2000 ms (2 s) after the hide animation starts.
        manager.scheduleDelayed(manager.hideProgressBarRunnable, ControlsLayoutManager.ANIMATION_INTERVAL_MS);
    }
}

package app.ui.events;

public final class StartAndDelayRunnable implements Runnable {
    public final ControlsLayoutManager owner;

    public StartAndDelayRunnable(ControlsLayoutManager manager) {
        super();
        this.owner = manager;
    }

    @Override
    public final void run() {
        this.owner.hideAnimator.start();
        ControlsLayoutManager manager = this.owner;
        // Queues hideRunnable 2000 ms (2 s) after the hide animation starts.
        manager.scheduleDelayed(manager.hideRunnable, ControlsLayoutManager.ANIMATION_INTERVAL_MS);
    }
}

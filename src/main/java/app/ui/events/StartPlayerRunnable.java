package app.ui.events;

/**
 * Wraps the show animation in a Runnable so it can be posted or scheduled.
 */
public final class StartPlayerRunnable implements Runnable {
    public final ControlsLayoutManager owner;

    public StartPlayerRunnable(ControlsLayoutManager manager) {
        super();
        this.owner = manager;
    }

    @Override
    public final void run() {
        this.owner.showAnimator.start();
    }
}

package app.ui.events;

/**
 * Wraps the progress bar's hide animation in a Runnable so it can be posted or scheduled.
 */
public final class HideProgressBarRunnable implements Runnable {
    public final ControlsLayoutManager owner;

    public HideProgressBarRunnable(ControlsLayoutManager manager) {
        super();
        this.owner = manager;
    }

    @Override
    public final void run() {
        this.owner.hideProgressBarAnimator.start();
    }
}

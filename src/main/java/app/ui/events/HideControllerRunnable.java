package app.ui.events;

public final class HideControllerRunnable implements Runnable {
    public final ControlsLayoutManager owner;

    public HideControllerRunnable(ControlsLayoutManager manager) {
        super();
        this.owner = manager;
    }

    @Override
    public final void run() {
        // Puts the owner into the none-visible state whenever this is posted.
        this.owner.setState(ControlsLayoutManager.UX_STATE_NONE_VISIBLE);
    }
}

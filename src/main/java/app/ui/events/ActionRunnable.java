package app.ui.events;

public final class ActionRunnable implements Runnable {
    public final ControlsLayoutManager owner;

    public ActionRunnable(ControlsLayoutManager manager) {
        super();
        this.owner = manager;
    }

    @Override
    public final void run() {
        // Puts the owner into state 2 whenever this is posted.
        this.owner.setState(2);
    }
}

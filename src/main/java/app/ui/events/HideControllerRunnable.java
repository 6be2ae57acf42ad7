/*
 * Wraps the switch of its layout manager to the none-visible state in a Runnable, so the switch
 * can be posted or delayed. It keeps no state beyond the manager.
 */
package app.ui.events;

import androidx.media3.ui.PlayerControlViewLayoutManager;

public final class HideControllerRunnable implements Runnable {
    public final PlayerControlViewLayoutManager owner;

    public HideControllerRunnable(PlayerControlViewLayoutManager manager) {
        super();
        this.owner = manager;
    }

    @Override
    public final void run() {
        // Puts the owner into the none-visible state whenever this is posted.
        this.owner.setState(PlayerControlViewLayoutManager.UX_STATE_NONE_VISIBLE);
    }
}

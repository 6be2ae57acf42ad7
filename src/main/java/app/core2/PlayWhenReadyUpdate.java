/*
 * A Runnable that applies a new play-when-ready flag to the player it reaches through the owner's
 * listener, which must be a PlayerListenerAdapter for the cast to succeed.
 */
package app.core2;

public final class PlayWhenReadyUpdate implements Runnable {
    public final OwnerHolder owner;
    public final boolean playWhenReady;

    public PlayWhenReadyUpdate(OwnerHolder ownerHolder, boolean enabled) {
        this.owner = ownerHolder;
        this.playWhenReady = enabled;
    }

    @Override
    public final void run() {
        OwnerHolder ownerHolder = this.owner;
        boolean enabled = this.playWhenReady;
        PlayerCore player = ((PlayerListenerAdapter) ownerHolder.listener).player;
        // Only a real change is stored and announced: it queues event 23 with the new value and
        // flushes the queue, so repeating the current value sends nothing.
        if (player.playWhenReady != enabled) {
            player.playWhenReady = enabled;
            EventQueue listeners = player.listeners;
            listeners.queueEvent(23, new PlayWhenReadyEvent(enabled));
            listeners.flushEvents();
        }
    }
}

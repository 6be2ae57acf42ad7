/*
 * Feeds lifecycle events into a LifecycleRegistry it builds for the owner, posting each event at
 * the front of the handler's queue. Each event is wrapped in a PendingEvent that runs at most
 * once, so an older event is delivered before a newer one is queued and is not replayed when its
 * post fires later.
 */
package androidx.lifecycle;

import android.os.Handler;

public class LifecycleDispatcher {
    public PendingEvent pendingEvent;
    public final LifecycleRegistry registry;
    public final Handler handler;

    public static class PendingEvent implements Runnable {
        public final LifecycleRegistry registry;
        public final Lifecycle.Event event;
        public boolean executed = false;

        public PendingEvent(LifecycleRegistry registry, Lifecycle.Event event) {
            this.registry = registry;
            this.event = event;
        }

        @Override
        public void run() {
            if (!this.executed) {
                this.registry.handleLifecycleEvent(this.event);
                this.executed = true;
            }
        }
    }

    public LifecycleDispatcher(LifecycleOwner lifecycleOwner) {
        this.registry = new LifecycleRegistry(lifecycleOwner);
        // The no-argument Handler binds to the calling thread's Looper, so construction needs a
        // thread that has one.
        this.handler = new Handler();
    }

    // Runs the previous event right away before queueing the new one.
    public final void dispatchEvent(Lifecycle.Event event) {
        PendingEvent previous = this.pendingEvent;
        if (previous != null) {
            previous.run();
        }
        PendingEvent next = this.pendingEvent = new PendingEvent(this.registry, event);
        this.handler.postAtFrontOfQueue(next);
    }
}

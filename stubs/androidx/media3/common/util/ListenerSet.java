// Stand-in for Media3's ListenerSet (androidx.media3 is not served here):
// the player's listeners; each event is an Event that the set hands every listener in turn.
package androidx.media3.common.util;

import java.util.concurrent.CopyOnWriteArraySet;

public class ListenerSet {
    private final CopyOnWriteArraySet<Object> listeners = new CopyOnWriteArraySet<>();
    private boolean released;

    public void add(Object listener) {
        if (!released) {
            listeners.add(listener);
        }
    }

    public void remove(Object listener) {
        listeners.remove(listener);
    }

    /** sendEvent: every listener gets the event, in the order they were added. */
    public void send(Event event) {
        // Media3's sendEvent queues and flushes on the set's looper thread; here each listener
        // runs at once.
        for (Object listener : listeners) {
            event.invoke(listener);
        }
    }

    public void release() {
        listeners.clear();
        released = true;
    }

    /** ListenerSet.Event: invoke(listener) invokes the event on one listener. */
    public interface Event {
        void invoke(Object listener);
    }
}

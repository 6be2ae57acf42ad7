// Stand-in for Media3's ListenerSet under its shrunk name (androidx.media3 is not served here):
// the player's listeners; each event is an a_2 that the set hands every listener in turn.
package i1;

import java.util.concurrent.CopyOnWriteArraySet;

public class l_2 {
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
    public void send(a_2 event) {
        for (Object listener : listeners) {
            event.b(listener);
        }
    }

    public void release() {
        listeners.clear();
        released = true;
    }

    /** ListenerSet.Event: b(listener) invokes the event on one listener. */
    public interface a_2 {
        void b(Object listener);
    }
}

// Stand-in for a Media3 internal (androidx.media3 is not served here), under the name the app's
// code uses: only the members the code calls.
package app.media.playback;

import android.os.Handler;

import java.util.List;
import java.util.function.Consumer;

/** A listener with the handler its events are posted on; the event dispatchers keep lists of them. */
public final class ListenerAndHandler<L> {
    public final Handler handler;
    public final L listener;

    public ListenerAndHandler(Handler handler, L listener) {
        this.handler = handler;
        this.listener = listener;
    }

    public static <L> void remove(List<ListenerAndHandler<L>> list, L listener) {
        list.removeIf(entry -> entry.listener == listener);
    }

    /** Posts the event to each listener on its own handler. */
    public static <L> void dispatch(List<ListenerAndHandler<L>> list, Consumer<L> event) {
        for (ListenerAndHandler<L> entry : list) {
            // Always posts, unlike Media3, which runs the event at once when already on the
            // handler's thread.
            entry.handler.post(() -> event.accept(entry.listener));
        }
    }
}

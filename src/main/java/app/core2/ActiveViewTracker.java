/*
 * Registers two routes, "/updateActiveView" and "/untrackActiveViewUnit", on a shared message
 * channel, one for each of this tracker's handlers. It also tells whether an incoming message map
 * belongs to this tracker by comparing its hashCode entry. startTracking chains each route onto
 * the channel's pending result, so registrations apply in call order, and stores the callback
 * last.
 */
package app.core2;

import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.Executor;

public final class ActiveViewTracker {
    public ActiveViewCallback listener;
    public final MessageHandler activeViewListener = new UpdateActiveViewHandler(this);
    public final MessageHandler unitListener = new UntrackActiveViewHandler(this);
    public final String hashCode;
    public final MessageChannel messageBus;
    public final Executor executor;

    /**
     * Returns true only when the map is non-null, its "hashCode" value is a non-empty String, and
     * that value equals this tracker's hashCode. A null map, a missing entry or an empty entry all
     * give false.
     */
    public static boolean matchesHashCode(final ActiveViewTracker tracker, final Map map) {
        if (map != null) {
            final String s = (String) map.get("hashCode");
            if (!TextUtils.isEmpty(s) && s.equals(tracker.hashCode)) {
                return true;
            }
        }
        return false;
    }

    public final void startTracking(final ActiveViewCallback callback) {
        final MessageChannel messageBus = this.messageBus;
        final MessageHandler activeViewListener = this.activeViewListener;
        // checkOpen runs before each chaining step. The pending result is then replaced by a chain
        // built from the previous pending result, the new route and the default executor.
        messageBus.checkOpen();
        final PendingResult pending = messageBus.pending;
        final MessageRoute updateRoute = new MessageRoute("/updateActiveView", activeViewListener);
        final ResultExecutor resultExecutor = AdExecutors.DEFAULT;
        messageBus.pending = concurrent.FutureChains.chain(pending, updateRoute, resultExecutor);
        final MessageChannel messageBus2 = this.messageBus;
        final MessageHandler unitListener = this.unitListener;
        messageBus2.checkOpen();
        messageBus2.pending = concurrent.FutureChains.chain(messageBus2.pending,
            new MessageRoute("/untrackActiveViewUnit", unitListener), resultExecutor);
        this.listener = callback;
    }

    public ActiveViewTracker(final String hashCode, MessageChannel messageBus, final Executor executor) {
        this.hashCode = hashCode;
        this.messageBus = messageBus;
        this.executor = executor;
    }
}

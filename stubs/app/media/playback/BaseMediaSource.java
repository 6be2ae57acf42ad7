// Stand-in for a Media3 internal (androidx.media3 is not served here), under the name the app's
// code uses: only the members the code calls.
package app.media.playback;

import android.os.Handler;

import app.media.analytics.PlayerId;
import app.media.common.Timeline;
import app.media.datasource.TransferListener;
import app.media.drm.DrmEventListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps a source's callers, its event listeners and its last timeline. */
public abstract class BaseMediaSource implements MediaSource {
    public final ArrayList<SourceCaller> callers = new ArrayList<>();
    public final HashSet<SourceCaller> enabledCallers = new HashSet<>();
    public final SourceEventListener.EventDispatcher eventDispatcher =
            new SourceEventListener.EventDispatcher(new CopyOnWriteArrayList<>(), 0, null);
    public final DrmEventListener.EventDispatcher drmEventDispatcher =
            new DrmEventListener.EventDispatcher(new CopyOnWriteArrayList<>(), 0, null);
    public PlayerId playerId;
    public Timeline timeline;

    public abstract void prepareSourceInternal(TransferListener transferListener);

    public void enableInternal() {
    }

    public void disableInternal() {
    }

    public abstract void releaseInternal();

    public final SourceEventListener.EventDispatcher createEventDispatcher(PeriodId mediaPeriodId) {
        return eventDispatcher.withParameters(0, mediaPeriodId, 0L);
    }

    /** Stores the timeline and tells every caller. */
    public final void refreshSourceInfo(Timeline timeline) {
        this.timeline = timeline;
        for (SourceCaller caller : callers) {
            caller.onSourceInfoRefreshed(this, timeline);
        }
    }

    @Override
    public final void addEventListener(Handler handler, SourceEventListener listener) {
        // Neither handler nor listener is checked for null here, unlike Media3, which checks both.
        eventDispatcher.listenerAndHandlers.add(new ListenerAndHandler<>(handler, listener));
    }

    @Override
    public final void removeEventListener(SourceEventListener listener) {
        ListenerAndHandler.remove(eventDispatcher.listenerAndHandlers, listener);
    }

    @Override
    public final void addDrmEventListener(Handler handler, DrmEventListener listener) {
        drmEventDispatcher.listenerAndHandlers.add(new ListenerAndHandler<>(handler, listener));
    }

    @Override
    public final void removeDrmEventListener(DrmEventListener listener) {
        ListenerAndHandler.remove(drmEventDispatcher.listenerAndHandlers, listener);
    }

    /** The first caller prepares the source; a later one is told the timeline there is. */
    @Override
    public final void prepareSource(SourceCaller caller, TransferListener transferListener, PlayerId playerId) {
        this.playerId = playerId;
        callers.add(caller);
        // A later caller goes into enabledCallers directly, even before any timeline exists, so
        // enableInternal does not run for it even when every other caller was disabled; Media3
        // enables a later caller through enable, and only once a timeline exists.
        enabledCallers.add(caller);
        // The first caller is found by the size of callers, and no Looper is stored or checked,
        // unlike Media3, which keeps the preparing thread's Looper and asserts that later callers
        // use the same one.
        if (callers.size() == 1) {
            prepareSourceInternal(transferListener);
        } else if (timeline != null) {
            caller.onSourceInfoRefreshed(this, timeline);
        }
    }

    @Override
    public final void enable(SourceCaller caller) {
        boolean wasDisabled = enabledCallers.isEmpty();
        enabledCallers.add(caller);
        if (wasDisabled) {
            enableInternal();
        }
    }

    @Override
    public final void disable(SourceCaller caller) {
        if (enabledCallers.remove(caller) && enabledCallers.isEmpty()) {
            disableInternal();
        }
    }

    /** The last caller's release releases the source. */
    @Override
    public final void releaseSource(SourceCaller caller) {
        callers.remove(caller);
        if (!callers.isEmpty()) {
            disable(caller);
            return;
        }
        enabledCallers.clear();
        timeline = null;
        playerId = null;
        releaseInternal();
    }
}

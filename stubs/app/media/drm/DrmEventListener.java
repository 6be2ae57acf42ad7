// Stand-in for a Media3 internal (androidx.media3 is not served here), under the name the app's
// code uses: only the members the code calls.
package app.media.drm;

import app.media.playback.ListenerAndHandler;
import app.media.playback.MediaSource;

import java.util.List;
import java.util.function.Consumer;

/**
 * Every callback here is abstract, so an implementation must define all six, while Media3's
 * DrmSessionEventListener gives each a default empty body.
 */
public interface DrmEventListener {
    void onDrmSessionAcquired(int windowIndex, MediaSource.PeriodId mediaPeriodId, int state);

    void onDrmKeysLoaded(int windowIndex, MediaSource.PeriodId mediaPeriodId);

    void onDrmSessionManagerError(int windowIndex, MediaSource.PeriodId mediaPeriodId, Exception error);

    void onDrmKeysRestored(int windowIndex, MediaSource.PeriodId mediaPeriodId);

    void onDrmKeysRemoved(int windowIndex, MediaSource.PeriodId mediaPeriodId);

    void onDrmSessionReleased(int windowIndex, MediaSource.PeriodId mediaPeriodId);

    /** Sends DRM events, tagged with one window and period, to the listeners. */
    final class EventDispatcher {
        public final List<ListenerAndHandler<DrmEventListener>> listenerAndHandlers;
        public final int windowIndex;
        public final MediaSource.PeriodId mediaPeriodId;

        public EventDispatcher(List<ListenerAndHandler<DrmEventListener>> listenerAndHandlers, int windowIndex, MediaSource.PeriodId mediaPeriodId) {
            this.listenerAndHandlers = listenerAndHandlers;
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
        }

        public EventDispatcher withParameters(int windowIndex, MediaSource.PeriodId mediaPeriodId) {
            return new EventDispatcher(listenerAndHandlers, windowIndex, mediaPeriodId);
        }

        private void dispatch(Consumer<DrmEventListener> event) {
            ListenerAndHandler.dispatch(listenerAndHandlers, event);
        }

        public void drmSessionAcquired(int state) {
            dispatch(listener -> listener.onDrmSessionAcquired(windowIndex, mediaPeriodId, state));
        }

        public void drmKeysLoaded() {
            dispatch(listener -> listener.onDrmKeysLoaded(windowIndex, mediaPeriodId));
        }

        public void drmSessionManagerError(Exception error) {
            dispatch(listener -> listener.onDrmSessionManagerError(windowIndex, mediaPeriodId, error));
        }

        public void drmKeysRestored() {
            dispatch(listener -> listener.onDrmKeysRestored(windowIndex, mediaPeriodId));
        }

        public void drmKeysRemoved() {
            dispatch(listener -> listener.onDrmKeysRemoved(windowIndex, mediaPeriodId));
        }

        public void drmSessionReleased() {
            dispatch(listener -> listener.onDrmSessionReleased(windowIndex, mediaPeriodId));
        }
    }
}

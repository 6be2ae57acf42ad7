// Stand-in for a Media3 internal (androidx.media3 is not served here), under the name the app's
// code uses: only the members the code calls.
package app.media.playback;

import java.io.IOException;
import java.util.List;
import java.util.function.Consumer;

/**
 * Every callback here is abstract, while Media3's MediaSourceEventListener gives each a default
 * empty body.
 */
public interface SourceEventListener {
    void onLoadStarted(int windowIndex, MediaSource.PeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData);

    void onLoadCompleted(int windowIndex, MediaSource.PeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData);

    void onLoadCanceled(int windowIndex, MediaSource.PeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData);

    void onLoadError(int windowIndex, MediaSource.PeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled);

    void onDownstreamFormatChanged(int windowIndex, MediaSource.PeriodId mediaPeriodId, MediaLoadData mediaLoadData);

    /** Sends a source's events, tagged with one window and period, to its listeners. */
    final class EventDispatcher {
        public final List<ListenerAndHandler<SourceEventListener>> listenerAndHandlers;
        public final int windowIndex;
        public final MediaSource.PeriodId mediaPeriodId;

        public EventDispatcher(List<ListenerAndHandler<SourceEventListener>> listenerAndHandlers, int windowIndex, MediaSource.PeriodId mediaPeriodId) {
            this.listenerAndHandlers = listenerAndHandlers;
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
        }

        /**
         * This stub drops mediaTimeOffsetMs and passes media times on unchanged, while Media3's
         * three-argument withParameters adds that offset to each event's media start and end
         * times.
         */
        public EventDispatcher withParameters(int windowIndex, MediaSource.PeriodId mediaPeriodId, long mediaTimeOffsetMs) {
            return new EventDispatcher(listenerAndHandlers, windowIndex, mediaPeriodId);
        }

        private void dispatch(Consumer<SourceEventListener> event) {
            ListenerAndHandler.dispatch(listenerAndHandlers, event);
        }

        public void loadStarted(LoadEventInfo info, MediaLoadData data) {
            dispatch(listener -> listener.onLoadStarted(windowIndex, mediaPeriodId, info, data));
        }

        public void loadCompleted(LoadEventInfo info, MediaLoadData data) {
            dispatch(listener -> listener.onLoadCompleted(windowIndex, mediaPeriodId, info, data));
        }

        public void loadCanceled(LoadEventInfo info, MediaLoadData data) {
            dispatch(listener -> listener.onLoadCanceled(windowIndex, mediaPeriodId, info, data));
        }

        public void loadError(LoadEventInfo info, MediaLoadData data, IOException error, boolean wasCanceled) {
            dispatch(listener -> listener.onLoadError(windowIndex, mediaPeriodId, info, data, error, wasCanceled));
        }

        public void downstreamFormatChanged(MediaLoadData data) {
            dispatch(listener -> listener.onDownstreamFormatChanged(windowIndex, mediaPeriodId, data));
        }
    }
}

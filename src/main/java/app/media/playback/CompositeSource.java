/*
 * Base for a media source built from child sources keyed by T. addChildSource registers a
 * ForwardingListener on the child and prepares it with a caller that routes the child's timeline
 * to the subclass's prepareChildSource. It then keeps the child, caller and listener together in a
 * ChildHolder. Enable, disable, release and error checks fan out over every held child. Child
 * events come back through ForwardingListener, which maps the period id with adjustMediaPeriodId
 * and re-sends the event through the composite's own dispatchers, so listeners see it as this
 * source's event.
 */
package app.media.playback;

import android.os.Handler;

import app.media.analytics.PlayerId;
import app.media.common.Timeline;
import app.media.datasource.TransferListener;
import app.media.drm.DrmEventListener;
import app.media.util.Equality;
import app.util.Checks;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

public abstract class CompositeSource<T> extends BaseMediaSource {
    /**
     * Holds one holder per id. The lifecycle methods reach only the children recorded in this map.
     */
    public final HashMap<T, ChildHolder<T>> childSources = new HashMap<>();
    public Handler eventHandler;
    public TransferListener transferListener;

    /**
     * Preconditions: the id must not already be present, or checkArgument throws. eventHandler and
     * playerId must already be set, or requireNonNull or checkStateNotNull throws before the child
     * is prepared.
     */
    public final void addChildSource(final T id, MediaSource mediaSource) {
        Checks.checkArgument(!this.childSources.containsKey(id));
        // The lambda captures id, so the child's timeline reaches prepareChildSource tagged with
        // the key it was added under.
        MediaSource.SourceCaller sourceListener = (mediaSource2, timeline) -> CompositeSource.this.prepareChildSource(id, mediaSource2, timeline);
        ForwardingListener eventListener = new ForwardingListener(id);
        this.childSources.put(id, new ChildHolder<>(mediaSource, sourceListener, eventListener));
        Handler handler = this.eventHandler;
        Objects.requireNonNull(handler);
        mediaSource.addEventListener(handler, eventListener);
        Handler handler2 = this.eventHandler;
        Objects.requireNonNull(handler2);
        mediaSource.addDrmEventListener(handler2, eventListener);
        TransferListener listener = this.transferListener;
        PlayerId playerId = this.playerId;
        Checks.checkStateNotNull(playerId);
        mediaSource.prepareSource(sourceListener, listener, playerId);
        // A child prepared while the composite has no enabled callers is disabled right away, so
        // its state matches the composite's current state.
        if (this.enabledCallers.isEmpty()) {
            mediaSource.disable(sourceListener);
        }
    }

    @Override
    public void disableInternal() {
        for (ChildHolder<T> childHolder : this.childSources.values()) {
            childHolder.mediaSource.disable(childHolder.caller);
        }
    }

    @Override
    public void enableInternal() {
        for (ChildHolder<T> childHolder : this.childSources.values()) {
            childHolder.mediaSource.enable(childHolder.caller);
        }
    }

    @Override
    public void releaseInternal() {
        for (ChildHolder<T> childHolder : this.childSources.values()) {
            childHolder.mediaSource.releaseSource(childHolder.caller);
            childHolder.mediaSource.removeEventListener(childHolder.listener);
            childHolder.mediaSource.removeDrmEventListener(childHolder.listener);
        }
        // Clearing after the loop means later enable or disable calls reach no child, and the same
        // ids can be added again.
        this.childSources.clear();
    }

    /**
     * Returns the id unchanged by default. An override that returns null makes shouldForward drop
     * that child's period-specific events.
     */
    public MediaSource.PeriodId adjustMediaPeriodId(T t, MediaSource.PeriodId mediaPeriodId) {
        return mediaPeriodId;
    }

    public abstract void prepareChildSource(T id, MediaSource mediaSource, Timeline timeline);

    /**
     * Children are checked in HashMap order, which is unspecified. The first child that throws
     * ends the loop, and later children go unchecked.
     */
    @Override
    public void maybeThrowError() {
        Iterator<ChildHolder<T>> it = this.childSources.values().iterator();
        while (it.hasNext()) {
            it.next().mediaSource.maybeThrowError();
        }
    }

    /**
     * One listener exists per child. It keeps its own dispatchers for the last window index and
     * period id it saw, so repeated events for the same target reuse them.
     */
    public final class ForwardingListener implements SourceEventListener, DrmEventListener {
        public DrmEventListener.EventDispatcher drmDispatcher;
        public final T id;
        public SourceEventListener.EventDispatcher mediaSourceDispatcher;

        /**
         * Starts with a dispatcher from createEventDispatcher(null) and a DRM dispatcher fixed to
         * window 0 with no period. shouldForward replaces them when the first event names
         * different values.
         */
        public ForwardingListener(T t) {
            this.mediaSourceDispatcher = CompositeSource.this.createEventDispatcher(null);
            this.drmDispatcher = CompositeSource.this.drmEventDispatcher.withParameters(0, null);
            this.id = t;
        }

        @Override
        public void onDrmKeysRestored(int windowIndex, MediaSource.PeriodId mediaPeriodId) {
            if (shouldForward(windowIndex, mediaPeriodId)) {
                this.drmDispatcher.drmKeysRestored();
            }
        }

        @Override
        public void onDownstreamFormatChanged(int i, MediaSource.PeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
            if (shouldForward(i, mediaPeriodId)) {
                this.mediaSourceDispatcher.downstreamFormatChanged(adjustLoadData(mediaLoadData));
            }
        }

        @Override
        public void onLoadStarted(int windowIndex, MediaSource.PeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
            if (shouldForward(windowIndex, mediaPeriodId)) {
                this.mediaSourceDispatcher.loadStarted(loadEventInfo, adjustLoadData(mediaLoadData));
            }
        }

        @Override
        public void onDrmSessionAcquired(int windowIndex, MediaSource.PeriodId mediaPeriodId, int event) {
            if (shouldForward(windowIndex, mediaPeriodId)) {
                this.drmDispatcher.drmSessionAcquired(event);
            }
        }

        @Override
        public void onDrmSessionManagerError(int i, MediaSource.PeriodId mediaPeriodId, Exception exc) {
            if (shouldForward(i, mediaPeriodId)) {
                this.drmDispatcher.drmSessionManagerError(exc);
            }
        }

        @Override
        public void onDrmKeysRemoved(int windowIndex, MediaSource.PeriodId mediaPeriodId) {
            if (shouldForward(windowIndex, mediaPeriodId)) {
                this.drmDispatcher.drmKeysRemoved();
            }
        }

        // Maps the period id for this child and refreshes both dispatchers when the target changed.
        public final boolean shouldForward(int windowIndex, MediaSource.PeriodId mediaPeriodId) {
            // A null incoming period id passes through as null and the event is still forwarded;
            // only a non-null id that maps to null is dropped. Example: both dispatchers sit at
            // window 0 with no period, and an event arrives for window 2 with period p, which maps
            // to q. Both dispatchers are rebuilt for (2, q), and a second event for (2, p) reuses
            // them.
            MediaSource.PeriodId adjustedId;
            if (mediaPeriodId != null) {
                adjustedId = CompositeSource.this.adjustMediaPeriodId(this.id, mediaPeriodId);
                if (adjustedId == null) {
                    return false;
                }
            } else {
                adjustedId = null;
            }
            Objects.requireNonNull(CompositeSource.this);
            if (this.mediaSourceDispatcher.windowIndex != windowIndex || !Equality.areEqual(this.mediaSourceDispatcher.mediaPeriodId, adjustedId)) {
                this.mediaSourceDispatcher = CompositeSource.this.eventDispatcher.withParameters(windowIndex, adjustedId, 0L);
            }
            if (this.drmDispatcher.windowIndex != windowIndex || !Equality.areEqual(this.drmDispatcher.mediaPeriodId, adjustedId)) {
                DrmEventListener.EventDispatcher dispatcher = CompositeSource.this.drmEventDispatcher;
                // The DRM dispatcher is rebuilt directly from the composite's shared
                // listenerAndHandlers, with the new window and period.
                this.drmDispatcher = new DrmEventListener.EventDispatcher(dispatcher.listenerAndHandlers, windowIndex, adjustedId);
            }
            return true;
        }

        @Override
        public void onLoadCompleted(int i, MediaSource.PeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
            if (shouldForward(i, mediaPeriodId)) {
                this.mediaSourceDispatcher.loadCompleted(loadEventInfo, adjustLoadData(mediaLoadData));
            }
        }

        @Override
        public void onDrmKeysLoaded(int i, MediaSource.PeriodId mediaPeriodId) {
            if (shouldForward(i, mediaPeriodId)) {
                this.drmDispatcher.drmKeysLoaded();
            }
        }

        @Override
        public void onLoadError(int i, MediaSource.PeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException iOException, boolean wasCanceled) {
            if (shouldForward(i, mediaPeriodId)) {
                this.mediaSourceDispatcher.loadError(loadEventInfo, adjustLoadData(mediaLoadData), iOException, wasCanceled);
            }
        }

        @Override
        public void onLoadCanceled(int windowIndex, MediaSource.PeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
            if (shouldForward(windowIndex, mediaPeriodId)) {
                this.mediaSourceDispatcher.loadCanceled(loadEventInfo, adjustLoadData(mediaLoadData));
            }
        }

        @Override
        public void onDrmSessionReleased(int i, MediaSource.PeriodId mediaPeriodId) {
            if (shouldForward(i, mediaPeriodId)) {
                this.drmDispatcher.drmSessionReleased();
            }
        }

        /**
         * Builds a new MediaLoadData only when the start or end time differs from the input. Both
         * times are read unchanged from loadData, so the comparison holds and the input object
         * itself is returned.
         */
        public final MediaLoadData adjustLoadData(MediaLoadData loadData) {
            CompositeSource compositeSource = CompositeSource.this;
            long startTime = loadData.mediaStartTimeMs;
            Objects.requireNonNull(compositeSource);
            CompositeSource compositeSource2 = CompositeSource.this;
            long endTime = loadData.mediaEndTimeMs;
            Objects.requireNonNull(compositeSource2);
            return (startTime == loadData.mediaStartTimeMs && endTime == loadData.mediaEndTimeMs) ? loadData : new MediaLoadData(loadData.dataType, loadData.trackType, loadData.trackFormat, loadData.trackSelectionReason, loadData.trackSelectionData, startTime, endTime);
        }
    }

    /**
     * Keeps the exact caller and listener registered for a child, so release can hand back the
     * same caller and remove the same listener.
     */
    public static final class ChildHolder<T> {
        public final MediaSource.SourceCaller caller;
        public final MediaSource mediaSource;
        public final CompositeSource<T>.ForwardingListener listener;

        public ChildHolder(MediaSource source, MediaSource.SourceCaller sourceCaller, CompositeSource<T>.ForwardingListener forwardingListener) {
            this.mediaSource = source;
            this.caller = sourceCaller;
            this.listener = forwardingListener;
        }
    }
}

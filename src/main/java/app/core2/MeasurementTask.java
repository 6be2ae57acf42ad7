/*
 * Runnable with two jobs, selected by mode, which the chosen constructor sets. Mode 0 reports an
 * exception as an error event to an event collector. Mode 1 hands a measurement listener to the
 * measurement service.
 */
package app.core2;

import app.bridge.ErrorEvent;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class MeasurementTask implements Runnable {
    public final int mode;
    public final Object value;
    public final Object source;

    public MeasurementTask(AppMeasurementDynamiteService appMeasurementDynamiteService, MeasurementListener listener) {
        this.mode = 1;
        this.value = appMeasurementDynamiteService;
        this.source = listener;
    }

    public MeasurementTask(ErrorReporter reporter, Exception exc) {
        this.mode = 0;
        this.source = reporter;
        this.value = exc;
    }

    @Override
    public final void run() {
        // Any mode other than 0 falls to default; only the measurement constructor sets a non-zero
        // mode, namely 1.
        switch (this.mode) {
            case 0:
                ErrorReporter reporter = (ErrorReporter) this.source;
                Exception exception = (Exception) this.value;
                ErrorSink sink = reporter.sink;
                // Assumes the reporter's sink is a PlayerEventHandler whose owner's collector is
                // an EventCollector; any other type makes these casts throw ClassCastException.
                EventCollector collector = (EventCollector) ((PlayerEventHandler) sink).owner.collector;
                EventTime eventTime = collector.createEventTime();
                ErrorEvent event = new ErrorEvent(eventTime, exception);
                // The event time is recorded under the same key, 1029, that the event is queued
                // with.
                collector.eventTimes.put(1029, eventTime);
                ListenerQueue listeners = collector.listeners;
                listeners.queueEvent(1029, event);
                listeners.flushEvents();
                return;
            default:
                ((AppMeasurementDynamiteService) this.value).A.q().O((MeasurementListener) this.source);
                return;
        }
    }
}

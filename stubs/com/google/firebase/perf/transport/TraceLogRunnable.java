// Stand-in for Firebase Performance's TransportManager log runnable (Firebase is not served here):
// sends the metric to the transport, which logs it.
package com.google.firebase.perf.transport;

import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.TraceMetric;

public class TraceLogRunnable implements Runnable {
    private final TransportManager transportManager;
    private final TraceMetric metric;
    private final ApplicationProcessState appState;

    public TraceLogRunnable(TransportManager transportManager, TraceMetric metric, ApplicationProcessState appState) {
        this.transportManager = transportManager;
        this.metric = metric;
        this.appState = appState;
    }

    @Override
    public void run() {
        transportManager.log(metric, appState);
    }
}

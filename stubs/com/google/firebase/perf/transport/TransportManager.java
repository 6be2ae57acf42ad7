// Stand-in for Firebase Performance's TransportManager (Firebase is not served here): metrics are
// sent on its own thread (executorService) and go to the log, tag FirebasePerformance, instead of a
// server.
package com.google.firebase.perf.transport;

import android.util.Log;

import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.TraceMetric;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class TransportManager {
    /** The executor that sends metrics. */
    public Executor executorService = Executors.newSingleThreadExecutor();

    void log(TraceMetric metric, ApplicationProcessState appState) {
        // Only logs, unlike Firebase Performance, which checks the metric and sends it to its
        // backend.
        Log.i("FirebasePerformance", "Logging trace metric (" + appState + "): " + metric);
    }
}

// Stand-in for Firebase Performance's AppStartTrace (Firebase is not served here): started as a
// Firebase component while the Application starts (F), it times the first activity's onCreate (G),
// onStart (H) and onResume (I), then sends the app-start trace (app.ui.events.TraceRunnable).
package com.google.firebase.perf.metrics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.util.Timer;

import app.ui.events.TraceRunnable;

public class AppStartTrace implements Application.ActivityLifecycleCallbacks {
    /** transportManager. */
    public TransportManager B = new TransportManager();
    /** The app-start timers, in order. */
    public Timer F = new Timer();
    public Timer G;
    public Timer H;
    public Timer I;
    /** startSession. */
    public PerfSession J = new PerfSession();
    private final Application application;

    public AppStartTrace(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // There is no latency limit here, unlike Firebase Performance, which drops the app-start
        // trace when the first activity is created more than a minute after the app starts.
        if (G == null) G = new Timer();
    }

    @Override
    public synchronized void onActivityStarted(Activity activity) {
        if (H == null) H = new Timer();
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
        if (I != null) return;
        I = new Timer();
        application.unregisterActivityLifecycleCallbacks(this);
        B.executorService.execute(new TraceRunnable(this, 1));
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

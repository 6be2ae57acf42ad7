// Stand-in for Firebase Performance's AppStartTrace (Firebase is not served here): only the members the app's code calls.
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.util.Timer;

public class AppStartTrace {
    /** transportManager. */
    public sf.f_2 B;
    /** The app-start timers, in order. */
    public Timer F;
    public Timer G;
    public Timer H;
    public Timer I;
    /** startSession. */
    public PerfSession J;
}

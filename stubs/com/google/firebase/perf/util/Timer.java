// Stand-in for Firebase Performance's Timer (Firebase is not served here): only the members the app's code calls.
package com.google.firebase.perf.util;

public class Timer {
    /** The wall-clock start in microseconds. */
    public long A;

    /** getDurationMicros(end). */
    public long b(Timer end) {
        return 0L;
    }
}

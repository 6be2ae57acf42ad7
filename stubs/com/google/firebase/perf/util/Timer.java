// Stand-in for Firebase Performance's Timer (Firebase is not served here): the moment it is made, as
// wall-clock microseconds (A) and as a monotonic reading from which durations are taken.
package com.google.firebase.perf.util;

public class Timer {
    /** The wall-clock start in microseconds. */
    public long A = System.currentTimeMillis() * 1000L;
    /** The monotonic reading in microseconds. */
    public long highResTime = System.nanoTime() / 1000L;

    /** getDurationMicros(end): the microseconds from this timer to end. */
    public long b(Timer end) {
        return end.highResTime - highResTime;
    }
}

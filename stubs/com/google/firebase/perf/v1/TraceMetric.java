// Stand-in for Firebase Performance's TraceMetric proto (Firebase is not served here): the trace's
// name, start, duration, subtraces and sessions.
package com.google.firebase.perf.v1;

import java.util.ArrayList;
import java.util.List;

public class TraceMetric {
    public String name;
    public long clientStartTimeUs;
    public long durationUs;
    public final List<TraceMetric> subtraces = new ArrayList<>();
    public final List<PerfSession> perfSessions = new ArrayList<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    public static void setName(TraceMetric metric, String name) {
        metric.name = name;
    }

    public static void addAllSubtraces(TraceMetric metric, List subtraces) {
        metric.subtraces.addAll(subtraces);
    }

    public static void addPerfSessions(TraceMetric metric, PerfSession session) {
        metric.perfSessions.add(session);
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(name).append(" start ").append(clientStartTimeUs)
                .append(" us, duration ").append(durationUs).append(" us");
        for (TraceMetric subtrace : subtraces) text.append("; ").append(subtrace);
        for (PerfSession session : perfSessions) text.append("; session ").append(session.sessionId);
        return text.toString();
    }

    public static class Builder {
        /**
         * Every setter writes this one instance, and build() returns it, so a later set changes a
         * metric already built, unlike protobuf-lite builders, which copy before writing.
         */
        public TraceMetric instance = new TraceMetric();

        /** The builder's instance stays the one it writes. */
        public void copyOnWrite() {
        }

        public void setClientStartTimeUs(long micros) {
            instance.clientStartTimeUs = micros;
        }

        public void setDurationUs(long micros) {
            instance.durationUs = micros;
        }

        public TraceMetric build() {
            return instance;
        }
    }
}

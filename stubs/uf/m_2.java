// Stand-in for Firebase Performance's TraceMetric proto (Firebase is not served here), under the name
// the app's code uses: the trace's name, start, duration, subtraces and sessions.
package uf;

import java.util.ArrayList;
import java.util.List;

public class m_2 {
    public String name;
    public long clientStartTimeUs;
    public long durationUs;
    public final List<m_2> subtraces = new ArrayList<>();
    public final List<k_2> perfSessions = new ArrayList<>();

    /** newBuilder. */
    public static b_2 Y() {
        return new b_2();
    }

    /** setName. */
    public static void F(m_2 metric, String name) {
        metric.name = name;
    }

    /** addAllSubtraces. */
    public static void I(m_2 metric, List subtraces) {
        metric.subtraces.addAll(subtraces);
    }

    /** addPerfSessions. */
    public static void K(m_2 metric, k_2 session) {
        metric.perfSessions.add(session);
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(name).append(" start ").append(clientStartTimeUs)
                .append(" us, duration ").append(durationUs).append(" us");
        for (m_2 subtrace : subtraces) text.append("; ").append(subtrace);
        for (k_2 session : perfSessions) text.append("; session ").append(session.sessionId);
        return text.toString();
    }

    /** TraceMetric.Builder. */
    public static class b_2 {
        /** instance. */
        public m_2 B = new m_2();

        /** copyOnWrite: the builder's instance stays the one it writes. */
        public void u() {
        }

        /** setClientStartTimeUs. */
        public void y(long micros) {
            B.clientStartTimeUs = micros;
        }

        /** setDurationUs. */
        public void A(long micros) {
            B.durationUs = micros;
        }

        /** build. */
        public m_2 s() {
            return B;
        }
    }
}

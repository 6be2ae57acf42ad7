// Stand-in for Firebase Performance's TraceMetric proto (Firebase is not served here), under the name the app's code uses: only the members the code calls.
package uf;

import java.util.List;

public class m_2 {
    /** newBuilder. */
    public static b_2 Y() {
        return new b_2();
    }

    /** setName. */
    public static void F(m_2 metric, String name) {
    }

    /** addAllSubtraces. */
    public static void I(m_2 metric, List subtraces) {
    }

    /** addPerfSessions. */
    public static void K(m_2 metric, k_2 session) {
    }

    /** TraceMetric.Builder. */
    public static class b_2 {
        /** instance. */
        public m_2 B = new m_2();

        /** copyOnWrite. */
        public void u() {
        }

        /** setClientStartTimeUs. */
        public void y(long micros) {
        }

        /** setDurationUs. */
        public void A(long micros) {
        }

        /** build. */
        public m_2 s() {
            return B;
        }
    }
}

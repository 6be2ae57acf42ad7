// Stand-in for Firebase Performance's PerfSession proto (Firebase is not served here): the session id.
package com.google.firebase.perf.v1;

public class PerfSession {
    public final String sessionId;

    public PerfSession(String sessionId) {
        this.sessionId = sessionId;
    }
}

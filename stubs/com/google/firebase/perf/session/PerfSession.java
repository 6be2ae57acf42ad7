// Stand-in for Firebase Performance's PerfSession (Firebase is not served here): a session with a
// random id, built into the proto the traces carry.
package com.google.firebase.perf.session;

import java.util.UUID;

public class PerfSession {
    public final String sessionId = UUID.randomUUID().toString().replace("-", "");

    /** build(): the session as a proto. */
    public com.google.firebase.perf.v1.PerfSession a() {
        return new com.google.firebase.perf.v1.PerfSession(sessionId);
    }
}

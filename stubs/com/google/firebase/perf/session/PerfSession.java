// Stand-in for Firebase Performance's PerfSession (Firebase is not served here): a session with a
// random id, built into the proto the traces carry.
package com.google.firebase.perf.session;

import java.util.UUID;

public class PerfSession {
    public final String sessionId = UUID.randomUUID().toString().replace("-", "");

    /** build(): the session as a proto. */
    public uf.k_2 a() {
        return new uf.k_2(sessionId);
    }
}

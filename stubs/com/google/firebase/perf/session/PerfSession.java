// Stand-in for Firebase Performance's PerfSession (Firebase is not served here): only the members the app's code calls.
package com.google.firebase.perf.session;

public class PerfSession {
    /** build(): the session as a proto. */
    public uf.k_2 a() {
        return new uf.k_2();
    }
}

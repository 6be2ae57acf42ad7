// Stand-in for Play services Tasks' SuccessContinuation (not served here): only the members the code calls.
package com.google.android.gms.tasks;

public interface SuccessContinuation {
    /**
     * Raw here; the SDK's then is generic and may throw Exception.
     */
    Task then(Object value);
}

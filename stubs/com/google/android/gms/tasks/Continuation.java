// Stand-in for Play services Tasks' Continuation (not served here): only the members the code calls.
package com.google.android.gms.tasks;

public interface Continuation {
    /**
     * Raw here; the SDK's then is generic and may throw Exception.
     */
    Object then(Task task);
}

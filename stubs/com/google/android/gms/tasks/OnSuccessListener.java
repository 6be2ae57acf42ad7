// Stand-in for Play services Tasks' OnSuccessListener (not served here): only the members the code calls.
package com.google.android.gms.tasks;

public interface OnSuccessListener {
    /**
     * Raw here; the SDK's listener is generic in the result type.
     */
    void onSuccess(Object result);
}

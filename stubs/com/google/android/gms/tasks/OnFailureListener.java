// Stand-in for Play services Tasks' OnFailureListener (not served here): only the members the code calls.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception exception);
}

// Stand-in for Firebase Performance's ApplicationProcessState (Firebase is not served here): only the members the code calls.
package com.google.firebase.perf.v1;

public enum ApplicationProcessState {
    FOREGROUND_BACKGROUND
}

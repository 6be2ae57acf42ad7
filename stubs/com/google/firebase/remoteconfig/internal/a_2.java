// Stand-in for Firebase Remote Config's fetch handler (not served here), under the name the app's code uses: only the fetch response type.
package com.google.firebase.remoteconfig.internal;

public class a_2 {
    /** FetchResponse. */
    public static class a_3 {
    }
}

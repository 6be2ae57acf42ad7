// Stand-in for a Facebook SDK internal (renamed by the shrinker; the lines name internals, not facebook-core's API), under the name the app's code uses: the feature manager; every
// feature is on.
package com.facebook.internal;

public class e_2 {
    public static void checkFeature(String feature, Callback callback) {
        callback.onCompleted(true);
    }

    /** The callback with whether the feature is on. */
    public interface Callback {
        void onCompleted(boolean enabled);
    }
}

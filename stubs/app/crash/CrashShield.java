// Stand-in for a Facebook SDK internal (renamed by the shrinker; the lines name internals, not facebook-core's API), under the name the app's code uses: the crash shield. A class whose
// code threw is marked crashing and is skipped afterwards; the throwable goes to the log.
package app.crash;

import android.util.Log;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class CrashShield {
    private static final Set<Object> crashing = ConcurrentHashMap.newKeySet();

    public static boolean isCrashing(Object o) {
        return crashing.contains(o);
    }

    public static void handleThrowable(Throwable e, Object o) {
        crashing.add(o);
        Log.w("FacebookSDK", "Crash shield: " + o + " is off after an error", e);
    }
}

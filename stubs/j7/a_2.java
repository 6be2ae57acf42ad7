// Stand-in for a Facebook SDK internal (renamed by the shrinker; the lines name internals, not facebook-core's API), under the name the app's code uses: the crash shield (app.crash.CrashShield).
package j7;

import app.crash.CrashShield;

public class a_2 {
    /** handleThrowable. */
    public static void a(Throwable e, Object o) {
        CrashShield.handleThrowable(e, o);
    }

    /** isObjectCrashing. */
    public static boolean b(Object o) {
        return CrashShield.isCrashing(o);
    }
}

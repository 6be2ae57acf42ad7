// Stand-in for a Facebook SDK internal (renamed by the shrinker; the lines name internals, not facebook-core's API), under a descriptive name: the crash shield (app.crash.CrashShield).
package j7;

import app.crash.CrashShield;

public class CrashShieldHandler {
    public static void handleThrowable(Throwable e, Object o) {
        CrashShield.handleThrowable(e, o);
    }

    public static boolean isObjectCrashing(Object o) {
        return CrashShield.isCrashing(o);
    }
}

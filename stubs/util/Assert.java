// Stand-in for Play services' argument check (not served here), under the name the app's code uses.
package util;

public final class Assert {
    private Assert() {
    }

    public static void check(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}

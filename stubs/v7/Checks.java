// Stand-in for a Media3 internal (not served here), under the name the app's code uses: only the members the code calls.
package v7;

public final class Checks {
    public static void checkState(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }

    public static void checkArgument(boolean expression) {
        if (!expression) throw new IllegalArgumentException();
    }
}

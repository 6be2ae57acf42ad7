/*
 * Throws a NullPointerException naming the parameter when an int argument is zero, with frames
 * through this class trimmed.
 */
package app.core;

public final class ArgumentChecks {
    public static void checkArgument(int value, String name) {
        if (value == 0) {
            NullPointerException exception = new NullPointerException(Intrinsics.nullParameterMessage(name));
            Intrinsics.trimStackTrace(exception, ArgumentChecks.class.getName());
            throw exception;
        }
    }
}

// Stand-in for the Kotlin runtime's Intrinsics as the shrunk code names it: the null checks on parameters.
package mf;

public class c_2 {
    /** checkNotNullParameter, as the merged lambdas' k. */
    public static void k(Object value, String name) {
        l(value, name);
    }

    /** checkNotNullParameter. */
    public static void l(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}

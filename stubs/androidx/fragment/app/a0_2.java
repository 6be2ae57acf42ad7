// Stand-in for a string-concatenation helper the shrinker outlined into this package (no library counterpart), under the name the app's code uses: only the members the code calls.
package androidx.fragment.app;

public class a0_2 {
    public static String b(String first, String second, String third) {
        return first + second + third;
    }
}

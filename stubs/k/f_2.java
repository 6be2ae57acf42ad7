// Stand-in for a string-concatenation helper the shrinker outlined (no library counterpart), under the name the app's code uses: only the members the code calls.
package k;

public class f_2 {
    public static String a(String first, String second) {
        return first + second;
    }
}

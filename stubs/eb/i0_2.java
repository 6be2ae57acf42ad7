// Stand-in for an RxJava operator internal (renamed by the shrinker), under the name the app's code uses: only the members the code calls.
package eb;

public class i0_2 {
    public static int a(int value, String name) {
        return value;
    }
}

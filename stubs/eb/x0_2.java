// Stand-in for kotlinx.coroutines' internal JobSupportKt (unboxState), under the name the app's code uses: only the members the code calls.
package eb;

public class x0_2 {
    public static Object a(Object state) {
        return state;
    }
}

// Stand-in for kotlinx.coroutines' internal ThreadLocalEventLoop, under the name the app's code uses: only the members the code calls.
package lj;

public class z1_2 {
    public static final z1_2 a = new z1_2();

    public static u0 a() {
        return null;
    }
}

// Stand-in for an RxJava operator internal (renamed by the shrinker), under the name the app's code uses: only the members the code calls.
package hh;

public abstract class h_2 {
    public static h_2 f() {
        return new h_2() {
        };
    }
}

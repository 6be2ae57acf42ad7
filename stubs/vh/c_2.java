// Stand-in for an RxJava operator internal (renamed by the shrinker), under the name the app's code uses: only the members the code calls.
package vh;

public class c_2<T> {
    public c_2(T value) {
    }
}

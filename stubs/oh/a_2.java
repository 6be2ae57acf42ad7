// Stand-in for an RxJava operator internal (renamed by the shrinker), under the name the app's code uses: only the members the code calls.
package oh;

public class a_2 {
    public static class e_2<T> {
        public e_2(T value) {
        }
    }

    public static class g<T> {
        public g(T value) {
        }
    }
}

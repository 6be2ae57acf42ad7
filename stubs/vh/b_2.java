// Stand-in for an RxJava operator internal (renamed by the shrinker), under the name the app's code uses: only the members the code calls.
package vh;

public class b_2<T> {
    public b_2(Object source, Object onSuccess) {
    }
}

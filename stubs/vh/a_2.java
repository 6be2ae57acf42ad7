// Stand-in for an RxJava operator internal (renamed by the shrinker), under the name the app's code uses: only the members the code calls.
package vh;

public class a_2<T> {
    public a_2(Object source, Object onError) {
    }
}

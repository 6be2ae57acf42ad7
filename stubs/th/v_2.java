// Stand-in for an RxJava 2 operator (renamed by the shrinker), under the name the app's code uses: hands the work on to the served rxjava 2: Maybe.toObservable.
package th;

public class v_2<T> extends hh.l_2<T> {
    public v_2(hh.h_2<T> source) {
        super(source.toObservable());
    }
}

// Stand-in for an RxJava 2 operator (renamed by the shrinker), under the name the app's code uses: hands the work on to the served rxjava 2: Single.filter.
package th;

public class f_2<T> extends hh.h_2<T> {
    public f_2(Object source, Object predicate) {
        super(((io.reactivex.Single<T>) source).filter((mh.d_2) predicate));
    }
}

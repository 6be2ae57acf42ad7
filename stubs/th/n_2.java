// Stand-in for an RxJava 2 operator (renamed by the shrinker), under the name the app's code uses: hands the work on to the served rxjava 2: Maybe.map.
package th;

public class n_2<T> extends hh.h_2<T> {
    public n_2(hh.h_2 source, Object mapper) {
        super(source.map((mh.c_2) mapper));
    }
}

// Stand-in for an RxJava 2 operator (renamed by the shrinker), under the name the app's code uses: hands the work on to the served rxjava 2: Observable.map.
package uh;

public class k_2<T> extends hh.l_2<T> {
    public k_2(hh.l_2 source, Object mapper) {
        super(source.map((mh.c_2) mapper));
    }
}

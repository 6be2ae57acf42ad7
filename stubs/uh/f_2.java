// Stand-in for an RxJava 2 operator (renamed by the shrinker), under the name the app's code uses: hands the work on to the served rxjava 2: Observable.flatMap.
package uh;

public class f_2<T> extends hh.l_2<T> {
    public f_2(hh.l_2 source, Object mapper, boolean delayErrors, int maxConcurrency, int bufferSize) {
        super(source.flatMap((mh.c_2) mapper, delayErrors, maxConcurrency, bufferSize));
    }
}

// Stand-in for an RxJava 2 operator (renamed by the shrinker), under the name the app's code uses: hands the work on to the served rxjava 2: flatMap over a single value.
package uh;

import io.reactivex.Observable;

public class m_2<T> extends hh.l_2<T> {
    public m_2(Object value, Object mapper) {
        super(Observable.just(value).flatMap((io.reactivex.functions.Function) mapper));
    }
}

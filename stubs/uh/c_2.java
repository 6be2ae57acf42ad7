// Stand-in for an RxJava 2 operator (renamed by the shrinker), under the name the app's code uses: hands the work on to the served rxjava 2: Observable.any, a Single.
package uh;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public class c_2<T> extends Single<Boolean> {
    private final Single<Boolean> operator;

    public c_2(hh.l_2<T> source, Object predicate) {
        operator = source.any((mh.d_2) predicate);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Boolean> observer) {
        operator.subscribe(observer);
    }
}

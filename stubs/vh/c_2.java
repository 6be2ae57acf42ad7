// Stand-in for an RxJava 2 operator (renamed by the shrinker), under the name the app's code uses: hands the work on to the served rxjava 2: Single.just.
package vh;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public class c_2<T> extends Single<T> {
    private final Single<T> operator;

    public c_2(T value) {
        operator = Single.just(value);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        operator.subscribe(observer);
    }
}

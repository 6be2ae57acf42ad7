// Stand-in for an RxJava 2 operator (renamed by the shrinker), under the name the app's code uses: hands the work on to the served rxjava 2: Single.doOnSuccess.
package vh;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public class b_2<T> extends Single<T> {
    private final Single<T> operator;

    public b_2(Object source, Object onSuccess) {
        operator = ((Single<T>) source).doOnSuccess((mh.b_2) onSuccess);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        operator.subscribe(observer);
    }
}

// Stand-in for an RxJava 2 operator (renamed by the shrinker), under the name the app's code uses: hands the work on to the served rxjava 2: Single.doOnError.
package vh;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public class a_2<T> extends Single<T> {
    private final Single<T> operator;

    public a_2(Object source, Object onError) {
        operator = ((Single<T>) source).doOnError((mh.b_2) onError);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        operator.subscribe(observer);
    }
}

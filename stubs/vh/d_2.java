// Stand-in for an RxJava 2 operator (renamed by the shrinker), under the name the app's code uses: hands the work on to the served rxjava 2: Single.onErrorResumeNext.
package vh;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public class d_2<T> extends Single<T> {
    private final Single<T> operator;

    public d_2(Object source, Object resumeFunction) {
        operator = ((Single<T>) source).onErrorResumeNext((io.reactivex.functions.Function) resumeFunction);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        operator.subscribe(observer);
    }
}

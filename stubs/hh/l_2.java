// Stand-in for an RxJava 2 operator (renamed by the shrinker), under the name the app's code uses: hands the work on to the served rxjava 2 (an Observable running the operator it wraps).
package hh;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class l_2<T> extends Observable<T> {
    private final Observable<T> operator;

    public l_2(Observable<T> operator) {
        this.operator = operator;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        operator.subscribe(observer);
    }
}

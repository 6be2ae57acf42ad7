// Stand-in for an RxJava 2 operator (renamed by the shrinker), under the name the app's code uses: hands the work on to the served rxjava 2 (a Maybe running the operator it wraps).
package hh;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;

public class h_2<T> extends Maybe<T> {
    private final Maybe<T> operator;

    public h_2(Maybe<T> operator) {
        this.operator = operator;
    }

    /** empty. */
    public static h_2 f() {
        return new h_2<>(Maybe.empty());
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        operator.subscribe(observer);
    }
}

// Stand-in for an RxJava 2 operator (renamed by the shrinker), under the name the app's code uses: hands the work on to the served rxjava 2: Maybe.just.
package th;

import io.reactivex.Maybe;

public class m_2<T> extends hh.h_2<T> {
    public m_2(T value) {
        super(Maybe.just(value));
    }
}

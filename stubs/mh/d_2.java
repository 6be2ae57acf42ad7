// Stand-in for an RxJava 2 operator (renamed by the shrinker), under the name the app's code uses: hands the work on to the served rxjava 2: a Predicate.
package mh;

public interface d_2 extends io.reactivex.functions.Predicate<Object> {
    boolean i(Object value);

    @Override
    default boolean test(Object value) {
        return i(value);
    }
}

// Stand-in for an RxJava 2 operator (renamed by the shrinker), under the name the app's code uses: hands the work on to the served rxjava 2: a Consumer.
package mh;

public interface b_2<T> extends io.reactivex.functions.Consumer<T> {
    void d(T value);

    @Override
    default void accept(T value) {
        d(value);
    }
}

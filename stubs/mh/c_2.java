// Stand-in for an RxJava 2 operator (renamed by the shrinker), under the name the app's code uses: hands the work on to the served rxjava 2: a Function.
package mh;

public interface c_2 extends io.reactivex.functions.Function<Object, Object> {
    @Override
    Object apply(Object value);
}

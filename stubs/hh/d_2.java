// Stand-in for an RxJava 2 operator (renamed by the shrinker), under the name the app's code uses: hands the work on to the served rxjava 2: Flowable's buffer size.
package hh;

public abstract class d_2 {
    public static final int A = io.reactivex.Flowable.bufferSize();
}

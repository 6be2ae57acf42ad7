// Stand-in for an RxJava 2 operator (renamed by the shrinker), under the name the app's code uses: hands the work on to the served rxjava 2: Observable.empty.
package uh;

public class d_2 extends hh.l_2 {
    public static final d_2 A = new d_2();

    private d_2() {
        super(io.reactivex.Observable.empty());
    }
}

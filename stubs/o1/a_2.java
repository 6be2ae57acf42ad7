// Stand-in for a Firebase In-App Messaging lambda (merged by the shrinker; not served here), under the name the app's code uses: a list as an Observable of its items.
package o1;

public class a_2 implements mh.c_2 {
    public static final a_2 INSTANCE = new a_2();

    @Override
    public Object apply(Object list) {
        return io.reactivex.Observable.fromIterable((Iterable<?>) list);
    }
}

// Stand-in for a Firebase In-App Messaging lambda (merged by the shrinker; not served here), under the name the app's code uses: passes campaigns not shown yet.
package g1;

public class c_2 implements mh.d_2 {
    public static final c_2 INSTANCE = new c_2();

    @Override
    public boolean i(Object impressed) {
        return !(Boolean) impressed;
    }
}

// Stand-in for a Firebase In-App Messaging lambda instance (merged by the shrinker; not served here), under the name the app's code uses: only the members the code calls.
package m1;

public class h0_2 {
    public h0_2(ue.f1_2 owner, ue.d1_2 item) {
    }
}

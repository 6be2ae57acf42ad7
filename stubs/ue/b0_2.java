// Stand-in for a Firebase In-App Messaging lambda instance (merged by the shrinker; not served here), under the name the app's code uses: only the members the code calls.
package ue;

public class b0_2 {
    public b0_2(Object owner, int type) {
    }
}

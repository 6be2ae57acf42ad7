// Stand-in for a Firebase In-App Messaging lambda instance (merged by the shrinker; not served here), under the name the app's code uses: only the members the code calls.
package g1;

public class u_2 {
    public static final u_2 D = new u_2();
}

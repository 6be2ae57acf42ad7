// Stand-in for a Firebase In-App Messaging lambda instance (merged by the shrinker; not served here), under the name the app's code uses: only the members the code calls.
package o1;

public class a_2 {
    public static final a_2 E = new a_2();
}

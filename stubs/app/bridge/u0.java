// Stand-in for a Firebase In-App Messaging lambda instance (merged by the shrinker; not served here), under the name the app's code uses: only the members the code calls.
package app.bridge;

public class u0 {
    public u0(Object owner) {
    }
}

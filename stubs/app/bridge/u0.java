// Stand-in for a Firebase In-App Messaging lambda (merged by the shrinker; not served here), under the name the app's code uses: any value to the campaign it was made with.
package app.bridge;

public class u0 implements mh.c_2 {
    private final Object campaign;

    public u0(Object owner) {
        campaign = owner;
    }

    @Override
    public Object apply(Object ignored) {
        return campaign;
    }
}

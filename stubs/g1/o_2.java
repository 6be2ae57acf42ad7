// Stand-in for a Firebase In-App Messaging lambda (merged by the shrinker; not served here), under the name the app's code uses: the impressions' list.
package g1;

public class o_2 implements mh.c_2 {
    public static final o_2 INSTANCE = new o_2();

    @Override
    public Object apply(Object impressions) {
        return ((com.google.firebase.inappmessaging.internal.ImpressionStorageClient.Impressions) impressions).seen;
    }
}

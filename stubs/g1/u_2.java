// Stand-in for a Firebase In-App Messaging lambda (merged by the shrinker; not served here), under the name the app's code uses: an impression's campaign id.
package g1;

public class u_2 implements mh.c_2 {
    public static final u_2 INSTANCE = new u_2();

    @Override
    public Object apply(Object impression) {
        return ((com.google.firebase.inappmessaging.internal.ImpressionStorageClient.Impression) impression).campaignId;
    }
}

// Stand-in for a Google Mobile Ads internal (not served here), under the name the app's code uses: only the members the code calls.
package androidx.navigation;

public class u_2 {
    public static final Object k = new Object();
    public static final app.core2.SessionKeyProvider l = new app.core2.SessionKeyProvider();
}

// Stand-in for a Google Mobile Ads internal (not served here), under the name the app's code uses: only the members the code calls.
package concurrent;

public class ListenerExecutors {
    public static final app.core2.ListenerExecutorProvider DEFAULT = new app.core2.ListenerExecutorProvider();
}

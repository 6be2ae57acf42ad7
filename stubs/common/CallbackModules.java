// Stand-in for a Google Mobile Ads internal (not served here), under the name the app's code uses: only the members the code calls.
package common;

public class CallbackModules {
    public static final app.core2.ExecutorSource uiExecutor = new app.core2.ExecutorSource();
}

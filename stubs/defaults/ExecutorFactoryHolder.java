// Stand-in for a Google Mobile Ads internal (not served here), under the name the app's code uses: only the members the code calls.
package defaults;

public class ExecutorFactoryHolder {
    public static final app.core2.ExecutorFactory INSTANCE = new app.core2.ExecutorFactory();
}

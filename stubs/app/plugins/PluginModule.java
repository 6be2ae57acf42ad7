// Stand-in for a Google Mobile Ads internal (not served here), under the name the app's code uses: only the members the code calls.
package app.plugins;

public class PluginModule {
    public static final Object INSTANCE = new Object();
}

// Stand-in for a Google Mobile Ads internal (not served here), under the name the app's code uses: only the members the code calls.
package eb;

public class AnalyticsProviders {
    public static final app.core2.Provider DEFAULT = new app.core2.Binding();
}

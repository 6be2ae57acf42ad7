// Stand-in for a Google Mobile Ads internal (not served here), under the name the app's code uses: only the members the code calls.
package app.common;

public class NetworkInputs {
    public static final app.core2.Provider SHARED = new app.core2.Binding();
}

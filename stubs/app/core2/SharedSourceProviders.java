// Stand-in for a Google Mobile Ads internal (not served here), under the name the app's code uses: only the members the code calls.
package app.core2;

public class SharedSourceProviders {
    public static final Provider DEFAULT = new Binding();
}

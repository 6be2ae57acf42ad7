// Stand-in for a Google Mobile Ads internal (not served here), under the name the app's code uses: only the members the code calls.
package app.runtime;

public class RuntimeModule {
    public static final app.core2.WebConfigSupplier WEB_CONFIG = new app.core2.WebConfigSupplier();
}

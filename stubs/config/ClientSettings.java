// Stand-in for a Google Mobile Ads internal (not served here), under the name the app's code uses: only the members the code calls.
package config;

import app.core2.ClientUtils;

public final class ClientSettings {
    public static final ClientSettings instance = new ClientSettings();
    public final ClientUtils clientUtils = new ClientUtils();
}

// Stand-in for a Google Mobile Ads internal (not served here), under the name the app's code uses: only the members the code calls.
package app.core2;

import android.content.Context;

public final class ClientUtils {
    /** Whether the device has the service that hands out the advertising ID: none here. */
    public static boolean isSupported(Context context) {
        return false;
    }
}

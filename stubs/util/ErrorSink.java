// Stand-in for a Google Mobile Ads internal (not served here), under the name the app's code uses: only the members the code calls.
package util;

import android.util.Log;

public final class ErrorSink {
    public static void onJsonError() {
        Log.e("Ads", "Failed to update the request JSON.");
    }
}

// Stand-in for a Google Mobile Ads internal (not served here), under the name the app's code uses: only the members the code calls.
package common;

import android.util.Log;

public class AdLog {
    public static void error(String message) {
        Log.e("Ads", message);
    }
}

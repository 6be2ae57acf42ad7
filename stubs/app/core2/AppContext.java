// Stand-in for a Google Mobile Ads internal (not served here), under the name the app's code uses: only the members the code calls.
package app.core2;

import android.content.Context;

/** The application context the root component graph is built with. */
public class AppContext {
    public final Context context;

    public AppContext(Context context) {
        this.context = context.getApplicationContext();
    }
}

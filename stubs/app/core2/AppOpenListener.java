// Stand-in for a Google Mobile Ads internal (not served here), under the name the app's code uses: only the members the code calls.
package app.core2;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback;

/** The app-open ad's listener: tells the app's load callback when a load fails. */
public final class AppOpenListener {
    public final AppOpenAdLoadCallback callback;
    public AppOpenListener delegate;

    public AppOpenListener(AppOpenAdLoadCallback callback) {
        this.callback = callback;
    }

    public void onAdFailedToLoad(int code, String message) {
        AdLog.error("App open ad failed to load: " + message);
        callback.onAdFailedToLoad(new LoadAdError(code, message));
    }
}

// Stand-in for a Google Mobile Ads internal (not served here), under the name the app's code uses: only the members the code calls.
package app.core2;

import android.content.Context;
import android.os.Build;
import android.util.Log;

/** A loaded app-open ad, and the stand-in's load: a loader for one request, on the main executor. */
public final class AppOpenAd extends com.google.android.gms.ads.appopen.AppOpenAd {
    final ListenerSet listeners;

    AppOpenAd(String adUnitId, ListenerSet listeners) {
        super(adUnitId);
        this.listeners = listeners;
    }

    public static boolean load(Context context, String adUnitId, AppOpenAdLoadCallback callback) {
        return loader(context, callback).loadAd(new app.client.AdRequest(), adUnitId, null, ad -> {
            Log.i("Ads", "App open ad loaded: " + ad.getAdUnitId());
            callback.onAdLoaded(ad);
        });
    }

    static AppOpenAdLoader loader(Context context, AppOpenAdLoadCallback callback) {
        return new AppOpenAdLoader(context, context.getMainExecutor(), new AdSdkComponent(), new AdSource(com.google.android.gms.ads.MobileAds.component(context)),
                new AppOpenListener(callback), new RequestBuilder(), new VersionInfo(Build.VERSION.SDK_INT)) {
            @Override
            public AppOpenAd buildPipeline(AdViewBinding handle, RequestContext pipeline, ListenerSet listeners) {
                return new AppOpenAd(pipeline.config.adUnitId, listeners);
            }
        };
    }
}

// Part of the Google Mobile Ads stand-in (see com/google/android/gms/ads/MobileAds.kt).
package com.google.android.gms.ads.appopen

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenAd
import com.google.android.gms.ads.LoadAdError

abstract class AppOpenAd protected constructor(adUnitId: String) : FullScreenAd("App open", adUnitId) {
    fun show(activity: Activity) = present(activity)

    abstract class AppOpenAdLoadCallback {
        open fun onAdLoaded(ad: AppOpenAd) {}
        open fun onAdFailedToLoad(error: LoadAdError) {}
    }

    companion object {
        /** Loads through the SDK's app-open loader (`app.core2.AppOpenAdLoader`); call it on the main thread. */
        @JvmStatic
        fun load(context: Context, adUnitId: String?, request: AdRequest, callback: AppOpenAdLoadCallback) {
            // The request is not passed on.
            app.core2.AppOpenAd.load(context, adUnitId, callback)
        }
    }
}

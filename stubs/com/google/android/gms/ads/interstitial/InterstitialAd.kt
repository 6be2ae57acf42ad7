// Part of the Google Mobile Ads stand-in (see com/google/android/gms/ads/MobileAds.kt).
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenAd
import com.google.android.gms.ads.LoadAdError

class InterstitialAd private constructor(format: String, adUnitId: String) : FullScreenAd(format, adUnitId) {
    fun show(activity: Activity) = present(activity)

    companion object {
        // Every load succeeds, ignoring the request; onAdFailedToLoad is never called.
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) =
            deliver(InterstitialAd("Interstitial", adUnitId)) { callback.onAdLoaded(it) }
    }
}

abstract class InterstitialAdLoadCallback {
    open fun onAdLoaded(ad: InterstitialAd) {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
}

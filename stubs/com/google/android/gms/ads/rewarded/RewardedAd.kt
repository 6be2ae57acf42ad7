// Part of the Google Mobile Ads stand-in (see com/google/android/gms/ads/MobileAds.kt): showing
// the placeholder counts as watching it, so the reward is earned when it shows.
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenAd
import com.google.android.gms.ads.LoadAdError

class RewardItem(val type: String, val amount: Int)

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(reward: RewardItem)
}

class RewardedAd private constructor(adUnitId: String) : FullScreenAd("Rewarded", adUnitId) {
    /**
     * The fixed reward comes as the dialog opens; the SDK grants the unit's reward after watching.
     */
    fun show(activity: Activity, listener: OnUserEarnedRewardListener) =
        present(activity) { listener.onUserEarnedReward(RewardItem("save", 1)) }

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: RewardedAdLoadCallback) =
            deliver(RewardedAd(adUnitId)) { callback.onAdLoaded(it) }
    }
}

abstract class RewardedAdLoadCallback {
    open fun onAdLoaded(ad: RewardedAd) {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
}

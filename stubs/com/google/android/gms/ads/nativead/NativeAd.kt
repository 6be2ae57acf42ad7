// Part of the Google Mobile Ads stand-in (see com/google/android/gms/ads/MobileAds.kt): a native
// ad with placeholder assets, and the view that shows one.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdRequest

class NativeAd private constructor(val adUnitId: String) {
    class Image(val drawable: Drawable?)

    val headline: String get() = "Ad: a placeholder headline"
    val body: String get() = "Placeholder ad body for $adUnitId"
    val callToAction: String get() = "Open"
    val icon: Image? get() = Image(ColorDrawable(Color.rgb(255, 193, 7)))

    /**
     * The SDK loads native ads through AdLoader; this load never fails.
     */
    companion object {
        /** Loads one placeholder native ad for the unit and hands it to [onLoaded]. */
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, onLoaded: (NativeAd) -> Unit) =
            Handler(Looper.getMainLooper()).post { onLoaded(NativeAd(adUnitId)) }
    }
}

open class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    var headlineView: View? = null
    var bodyView: View? = null
    var callToActionView: View? = null
    var iconView: View? = null
    var nativeAd: NativeAd? = null
        private set

    /**
     * Only stores the ad; the SDK's view also registers asset views for click and impression
     * tracking.
     */
    open fun setNativeAd(ad: NativeAd) {
        nativeAd = ad
    }
}

/** The view a native ad's main image or video is shown in; the placeholder ad has none to show. */
class MediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)

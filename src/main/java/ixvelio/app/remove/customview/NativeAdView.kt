/*
 * Fills its four asset views from a native ad, then hands the ad to the SDK view.
 */
package ixvelio.app.remove.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView as AdsNativeAdView
import ixvelio.app.remove.R

/**
 * A native ad card: its children tvHeadline, tvBody, btnCallToAction and ivIcon show the ad's
 * assets.
 */
class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AdsNativeAdView(context, attrs) {

    override fun setNativeAd(ad: NativeAd) {
        // Each child must exist, since requireViewById throws otherwise; a null headline, body or
        // icon leaves that view empty.
        headlineView = ViewCompat.requireViewById<TextView>(this, R.id.tvHeadline).apply { text = ad.headline }
        bodyView = ViewCompat.requireViewById<TextView>(this, R.id.tvBody).apply { text = ad.body }
        callToActionView = ViewCompat.requireViewById<Button>(this, R.id.btnCallToAction).apply { text = ad.callToAction }
        iconView = ViewCompat.requireViewById<ImageView>(this, R.id.ivIcon).apply { setImageDrawable(ad.icon?.drawable) }
        // The asset views are registered before super, so the SDK already knows them when the ad
        // is attached.
        super.setNativeAd(ad)
    }
}

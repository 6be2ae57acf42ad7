// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served here): the
// members the app calls. It never reaches a network: ads load at once as placeholders, and a
// full-screen ad shows as a dialog that says "Ad", which its close button dismisses.
package com.google.android.gms.ads

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

object MobileAds {
    var isInitialized = false
        private set

    /** The SDK's root component graph, built once with the app's context by [initialize] (or the first ad load). */
    @JvmStatic
    var component: app.core2.RootComponent? = null
        private set

    @JvmStatic
    fun component(context: Context): app.core2.RootComponent = component
        ?: app.core2.RootComponent(app.core2.AppContext(context), app.core2.HostModule(), eb.ServiceEngineModule(),
            eb.AuthGatewayModule(), eb.AuthIndexModule()).also { component = it }

    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        component(context)
        isInitialized = true
        // The listener gets an empty status on the next main-loop turn, where the SDK waits for
        // its mediation adapters and reports each one's state.
        Handler(Looper.getMainLooper()).post { listener.onInitializationComplete(InitializationStatus()) }
    }
}

class InitializationStatus

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(status: InitializationStatus)
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

open class AdError(val code: Int, val message: String)

class LoadAdError(code: Int, message: String) : AdError(code, message)

abstract class FullScreenContentCallback {
    open fun onAdShowedFullScreenContent() {}
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(error: AdError) {}
}

/** What every placeholder full-screen ad shares: a dialog labelled with the ad's format. */
abstract class FullScreenAd internal constructor(private val format: String, val adUnitId: String) {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    protected fun present(activity: Activity, onShown: () -> Unit = {}) {
        if (activity.isFinishing) {
            fullScreenContentCallback?.onAdFailedToShowFullScreenContent(AdError(1, "Activity is finishing"))
            return
        }
        // A plain Dialog over the caller's activity, where the SDK opens its own ad activity; the
        // same ad can be shown again here, which the SDK reports as a failure.
        val dialog = Dialog(activity, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen)
        dialog.setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(TextView(activity).apply { text = "Ad · $format" ; textSize = 28f })
            addView(Button(activity).apply {
                text = "Close"
                setOnClickListener { dialog.dismiss() }
            }, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        })
        dialog.setOnDismissListener { fullScreenContentCallback?.onAdDismissedFullScreenContent() }
        dialog.show()
        fullScreenContentCallback?.onAdShowedFullScreenContent()
        onShown()
    }

    internal companion object {
        private val handler = Handler(Looper.getMainLooper())

        fun <T> deliver(ad: T, onLoaded: (T) -> Unit) {
            handler.post { onLoaded(ad) }
        }
    }
}

/*
 * Drives the splash screen: loadData waits up to 10 s for the ads configuration, initializes the
 * Mobile Ads SDK, may show an app-open ad, then turns isLoading off and navigateReady on. Each ad
 * step wraps a callback in suspendCancellableCoroutine, so the splash coroutine resumes only when
 * that callback fires. The config's shouldShowInterAds flag picks one of two paths: an awaited
 * preload followed by showStartUpAd, or a background preload plus an awaited loadAppOpenAd
 * followed by showOnStartUp. Both paths read the "first_launch" preference to choose between the
 * first-launch and regular start-up flags.
 */
package app.splash.viewmodel

import ads.AdPlacement
import android.app.Activity
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.network.ApiCall
import app.base.BitmapCallBase
import com.google.android.gms.ads.MobileAds
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import manager.AdsConfigHolder
import app.remove.billing.BitmapHandler
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.repository.AdsService
import ixvelio.app.remove.repository.SubscriptionRepository
import utils.isTrue

class SplashScreenViewModel(
    bitmapHandler: BitmapHandler,
    subscriptionRepository: SubscriptionRepository,
    context: Context,
    call: ApiCall
) : BitmapCallBase(bitmapHandler, subscriptionRepository, context, call) {
    /**
     * Starts true so the splash stays up until loadData finishes.
     */
    val isLoading = MutableStateFlow(true)
    /**
     * Becomes true only after every ad step has completed or timed out.
     */
    val navigateReady = MutableStateFlow(false)

    fun loadData(activity: Activity) {
        viewModelScope.launch {
            isLoading.value = true

            // The wait is bounded; after a timeout the code carries on, and isReady() below
            // decides whether ads are skipped.
            withTimeoutOrNull(10000L) {
                AdsConfigHolder.awaitReady()
            }

            // This step has no timeout, so navigation waits until the SDK's initialization
            // callback runs.
            suspendCancellableCoroutine<Unit> { continuation ->
                MobileAds.initialize(context) { continuation.resume(Unit) }
            }

            if (AdsConfigHolder.isReady()) {
                // The refresh runs in its own coroutine so it does not delay navigation.
                viewModelScope.launch {
                    AdsConfigHolder.refresh()
                }
            }
            showAppOpenAds(activity)

            isLoading.value = false
            navigateReady.value = true
        }
    }

    private suspend fun showAppOpenAds(activity: Activity) {
        // Without a ready config no ad is attempted and loadData goes straight to navigation.
        if(!AdsConfigHolder.isReady()) return
        if(!AdsConfigHolder.getAppOpenAdsConfig()?.enable.isTrue()) return

        if(!AdsConfigHolder.getAppOpenAdsConfig()?.shouldShowInterAds.isTrue()) {

            // Preloading is capped at 10 s, and showStartUpAd runs even if it timed out.
            withTimeoutOrNull(10000L) {
                preloadAppOpenAds()
            }

            showStartUpAd()
        } else {

            // On this path the preload is not awaited, while the direct APP_OPEN load is awaited
            // for up to 10 s.
            viewModelScope.launch {
                preloadAppOpenAds()
            }

            withTimeoutOrNull(10000L) {
                loadAppOpenAd()
            }

            showOnStartUp(activity)
        }
    }

    private suspend fun showOnStartUp(activity: Activity) {
        val prefs = IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
        // A missing key counts as a first launch.
        val isFirstLaunch = prefs.getBoolean("first_launch", true)
        val shouldShow = if (isFirstLaunch) {
            AdsConfigHolder.getAppOpenAdsConfig()?.showOnStartUpFirstLaunchEnabled.isTrue()
        } else {
            AdsConfigHolder.getAppOpenAdsConfig()?.showOnStartUpEnabled.isTrue()
        }

        if(shouldShow) {
             // Suspends until AdsService invokes the completion callback, so navigation waits for
             // it.
             suspendCancellableCoroutine<Unit> { continuation ->
                 AdsService.showAd(activity, AdsService.AdsPosition.APP_OPEN) { continuation.resume(Unit) }
             }
         }
    }

    // Start-up ad requested through AdsService; the first launch passes its own placement
    private suspend fun showStartUpAd() {
        // Each branch resumes the continuation once, either from the ad callback or at once when
        // the flag is off.
        suspendCancellableCoroutine<Unit> { continuation ->
            val prefs = IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
            if (prefs.getBoolean("first_launch", true)) {
                if (AdsConfigHolder.getAppOpenAdsConfig()?.showOnStartUpFirstLaunchEnabled.isTrue()) {
                    AdsService.showStartUpAd(AdPlacement("APP_OPEN_ADS_FIRST_LAUNCH")) { continuation.resume(Unit) }
                } else {
                    continuation.resume(Unit)
                }
            } else {
                if (AdsConfigHolder.getAppOpenAdsConfig()?.showOnStartUpEnabled.isTrue()) {
                    AdsService.showStartUpAd(null) { continuation.resume(Unit) }
                } else {
                    continuation.resume(Unit)
                }
            }
        }
    }

    private suspend fun preloadAppOpenAds() {
        suspendCancellableCoroutine<Unit> { continuation ->
            AdsService.preload { continuation.resume(Unit) }
        }
    }

    private suspend fun loadAppOpenAd() {
         suspendCancellableCoroutine<Unit> {  continuation ->
             with(AdsService) {
                 // An ad that is already loaded resumes at once instead of starting another load.
                 if(loadedAd == null) {
                     loadAd(AdsService.AdsPosition.APP_OPEN) { continuation.resume(Unit) }
                 } else {
                     continuation.resume(Unit)
                 }
             }
         }
    }
}

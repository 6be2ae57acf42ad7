/*
 * Keeps at most one loaded full-screen ad and one native ad per position, loaded through the
 * Mobile Ads SDK and skipped entirely for premium users. init must run first: it stores the
 * application that every load uses and registers the tracker that remembers the resumed activity.
 * Loads put the ad in a map and showAd takes it out, so each ad shows only once; by default a new
 * one loads after it is dismissed. Start-up and interstitial calls load on demand when nothing is
 * waiting.
 */
package ixvelio.app.remove.repository

import ads.AdPlacement
import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.remove.billing.UserState
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.FullScreenAd
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import kotlinx.coroutines.runBlocking

/**
 * The app's facade over Mobile Ads: one loaded ad per position, shown on the activity on top.
 */
object AdsService {
    /**
     * The ad format comes from the position in loadAd, not from this string. The reward position
     * loads a rewarded ad, APP_OPEN an app-open ad, and every other position an interstitial; HOME
     * and IMAGE_PICKER also serve native ads.
     */
    enum class AdsPosition(val adUnitId: String) {
        MAX_FREE_REWARD_ADS("reward_max_free_download"),
        ON_REMOVE("interstitial_on_remove"),
        IMAGE_PICKER("native_image_picker"),
        HOME("native_home"),
        APP_OPEN("app_open")
    }

    lateinit var application: Application
        private set

    var updatePromptShown = false
    var isLaunchingExternalActivity = false

    /** Premium users have no ads. */
    val hasRemovedAds: Boolean get() = runBlocking { UserState.isPremium() } == true

    /**
     * Full-screen ads waiting to be shown. A second load for a position replaces the first.
     */
    private val loaded = HashMap<AdsPosition, FullScreenAd>()
    private val nativeAds = HashMap<AdsPosition, NativeAd>()

    /** The last native ad loaded, for a screen that shows one before its own arrives; none for premium. */
    val nativeAd: NativeAd? get() = nativeAds.values.lastOrNull()?.takeUnless { hasRemovedAds }

    /** The app-open ad waiting to be shown, if any. */
    val loadedAd: Any? get() = loaded[AdsPosition.APP_OPEN]

    fun init(application: Application) {
        this.application = application
        application.registerActivityLifecycleCallbacks(activityTracker)
    }

    fun loadAd(position: AdsPosition) = loadAd(position) {}

    /**
     * onLoaded runs only after an ad has loaded, since the callbacks handle only a successful
     * load, or at once with nothing loaded for premium users. Example:
     * showInterstitialWithPosition for ON_REMOVE with nothing loaded waits here and shows the
     * interstitial only when it arrives.
     */
    fun loadAd(position: AdsPosition, onLoaded: () -> Unit) {
        if (hasRemovedAds) return onLoaded()
        val request = AdRequest.Builder().build()
        if (position == AdsPosition.MAX_FREE_REWARD_ADS) {
            RewardedAd.load(application, position.adUnitId, request, object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    loaded[position] = ad
                    onLoaded()
                }
            })
        } else if (position == AdsPosition.APP_OPEN) {
            AppOpenAd.load(application, position.adUnitId, request, object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    loaded[position] = ad
                    onLoaded()
                }
            })
        } else {
            InterstitialAd.load(application, position.adUnitId, request, object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    loaded[position] = ad
                    onLoaded()
                }
            })
        }
    }

    /** Preloads the app-open ad. */
    fun preload(onDone: () -> Unit) = loadAd(AdsPosition.APP_OPEN, onDone)

    /**
     * Shows the ad loaded for the position; [onClosed] runs once it is closed, or at once when there
     * is no ad to show.
     */
    fun showAd(activity: Activity, position: AdsPosition, onClosed: () -> Unit) =
        showAd(activity, position, {}, onClosed, onClosed, true)

    fun showAd(
        activity: Activity,
        position: AdsPosition,
        onRewarded: () -> Unit,
        onError: () -> Unit,
        onClosed: () -> Unit,
        reloadAfterShown: Boolean
    ) {
        // The ad leaves the map before any check, so a premium user's leftover ad is dropped and
        // no ad is ever shown twice.
        val ad = loaded.remove(position)
        // With no ad, or for a premium user, onError runs in place of showing. In the short
        // overload onError is onClosed, so the caller just carries on.
        if (ad == null || hasRemovedAds) return onError()
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Reloading on dismissal keeps the position ready for the next show. A failed show
                // calls onError and does not reload.
                if (reloadAfterShown) loadAd(position)
                onClosed()
            }

            override fun onAdFailedToShowFullScreenContent(error: com.google.android.gms.ads.AdError) = onError()
        }
        // onRewarded runs only for a rewarded ad, when the user earns the reward. The other
        // formats just show.
        when (ad) {
            is RewardedAd -> ad.show(activity) { onRewarded() }
            is InterstitialAd -> ad.show(activity)
            is AppOpenAd -> ad.show(activity)
        }
    }

    /** Loads the interstitial for the position if needed, shows it, then carries on. */
    fun showInterstitialWithPosition(activity: Activity, position: AdsPosition, onDone: () -> Unit) {
        if (loaded[position] != null) return showAd(activity, position, onDone)
        loadAd(position) { showAd(activity, position, onDone) }
    }

    /** The start-up ad: the app-open ad, shown on the activity on top. */
    fun showStartUpAd(placement: AdPlacement?, onDone: () -> Unit) {
        // With no resumed activity, for example before init or between a pause and the next
        // resume, the start-up ad is skipped and onDone runs at once.
        val activity = currentActivity ?: return onDone()
        showInterstitialWithPosition(activity, AdsPosition.APP_OPEN, onDone)
    }

    fun loadNativeAd(position: AdsPosition, onLoaded: ((NativeAd) -> Unit)?) {
        // Premium users get no native ad and onLoaded is not called. After a load the ad is kept,
        // but it is handed on only if the user is still not premium.
        if (hasRemovedAds) return
        NativeAd.load(application, position.adUnitId, AdRequest.Builder().build()) { ad ->
            nativeAds[position] = ad
            if (!hasRemovedAds) onLoaded?.invoke(ad)
        }
    }

    private var currentActivity: Activity? = null

    private val activityTracker = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            currentActivity = activity
            isLaunchingExternalActivity = false
        }

        override fun onActivityPaused(activity: Activity) {
            // Only the activity on top clears it, so a pause that arrives after the next
            // activity's resume does not wipe the new one.
            if (currentActivity === activity) currentActivity = null
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}

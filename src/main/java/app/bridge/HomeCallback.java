/*
 * Bridges four callbacks, each of which reads _owner as a different type. invoke passes a
 * VideoSize to a player listener's s. onSuccess starts a FirebaseMessaging topic sync when one is
 * pending. d puts a loaded native ad into HomeActivity's ad view, shows that view and hides the
 * image banner. i decides whether a cached in-app messaging campaign response is still valid.
 */
package app.bridge;

import androidx.media3.common.VideoSize;
import androidx.media3.common.util.ListenerSet;

import com.google.android.gms.tasks.OnSuccessListener;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.firebase.inappmessaging.internal.CampaignCacheClient;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.TopicsSubscriber;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

import databinding.ActivityHomeBinding;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import ixvelio.app.remove.customview.NativeAdView;
import ixvelio.app.remove.screen.home.HomeActivity;

import views.ViewUtils;

public final class HomeCallback implements ListenerSet.Event, mh.d_2, OnSuccessListener, fi.b_2 {
    public final Object _owner;
    public HomeCallback(Object owner) {_owner = owner;}
    @Override
    public void invoke(Object value) {
    final g1.r0_2.d_2 listener = (g1.r0_2.d_2) value;
    final VideoSize videoSize = (VideoSize) _owner;
    listener.s(videoSize);

    }
    @Override
    public void onSuccess(Object value) {
    // Here _owner is the FirebaseMessaging instance, and the success value is its
    // TopicsSubscriber.
    final FirebaseMessaging firebaseMessaging = (FirebaseMessaging) _owner;
    final TopicsSubscriber subscriber = (TopicsSubscriber) value;
    {
        // Syncing starts only when g.b() is true and the subscriber has a pending topic operation.
        // The running flag is read under the subscriber's monitor.
        if (firebaseMessaging.g.b() && subscriber.store.getNextTopicOperation() != null) {
            boolean running;
            synchronized (subscriber) {
                running = subscriber.syncScheduledOrRunning;
            }
            if (!running) {
                // A delay of 0 asks for the sync to start right away; the check above skips this
                // when a sync is already scheduled or running.
                subscriber.syncWithDelaySecondsInternal(0L);
            }
        }
    }

    }
    @Override
    public void d(Object value) {
    // Here _owner is the activity that shows the ad.
    final HomeActivity activity = (HomeActivity) _owner;
    final com.google.android.gms.ads.nativead.NativeAd it = (com.google.android.gms.ads.nativead.NativeAd) value;
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        ActivityHomeBinding binding = activity.binding;
        if (binding != null) {
            // The binding is re-read before each use. If any read finds null, throwUninitializedPropertyAccessException("binding") is
            // called and null is thrown, so this never returns normally without a binding.
            binding.nativeAdView.setNativeAd(it);
            ActivityHomeBinding binding1 = activity.binding;
            if (binding1 != null) {
                NativeAdView nativeAdView = binding1.nativeAdView;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nativeAdView, "binding.nativeAdView");
                ViewUtils.show(nativeAdView);
                ActivityHomeBinding binding2 = activity.binding;
                if (binding2 != null) {
                    // Once the native ad is visible, the banner root is hidden so that the two
                    // don't show together.
                    ConstraintLayout constraintLayout = (ConstraintLayout) binding2.imgBanner.root;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.imgBanner.root");
                    ViewUtils.hide(constraintLayout);
                    return;
                }
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    }
    @Override
    public boolean i(Object value) {
    // Returns true while the cached campaign response may still be used, and false once it has
    // expired.
    final CampaignCacheClient client = (CampaignCacheClient) _owner;
    final FetchEligibleCampaignsResponse response = (FetchEligibleCampaignsResponse) value;
    {
        boolean isValid;
        Objects.requireNonNull(client);
        long expiration = response.getExpirationEpochTimestampMillis();
        long nowMillis = client.clock.now();
        // The cache file is looked up by a fixed name in the app's files directory.
        File file = new File(client.application.getApplicationContext().getFilesDir(), "fiam_eligible_campaigns_cache_file");
        boolean notExpired = true;
        // A nonzero expiration is valid strictly before that time; for example, with expiration
        // 1000, now 999 is valid and now 1000 is not.
        if (expiration != 0) {
            if (nowMillis >= expiration) {
                notExpired = false;
            }
            isValid = notExpired;
        } else if (file.exists()) {
            // Without an expiration, the cache file is trusted for one day after it was written.
            long lastModified = file.lastModified();
            long delayInMs = TimeUnit.DAYS.toMillis(1L);
            // A file last modified at time t stays valid until t + 86,400,000 ms, exclusive.
            isValid = (nowMillis >= (lastModified + delayInMs)) ? false : true;
        } else {
            // With no expiration and no cache file, the response counts as valid.
            isValid = true;
        }
        
        return isValid;
    }

    }
}

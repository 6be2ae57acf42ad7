/*
 * Dispatches a click by the constructor's kind over an untyped target: player control clicks, a
 * rotating floating button, two dialog actions, an anime result tab, a tutorial close, and, for
 * any kind other than 0 to 5, the premium screen's terms link. Several branches log a named
 * analytics event with an empty Bundle before or after their action. Each target is cast to the
 * class its kind expects, so a mismatch throws ClassCastException on click.
 */
package app.ui.events;

import androidx.media3.ui.PlayerControlViewLayoutManager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import ixvelio.app.remove.R;
import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.customview.RotationFloatingActionButton;
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity;
import ixvelio.app.remove.screen.editor.EditPhotoActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;

import app.remove.ui.EnhanceAnnouncementDialogFragment;
import app.remove.ui.ShareDialogFragment;

public final class ShareClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ShareClickListener(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PlayerControlViewLayoutManager.handleClick((PlayerControlViewLayoutManager) this.target, view);
                return;
            case 1:
                // Clicks during a rotation are dropped entirely, including the forward to the
                // button's own listener. State 1 moves to 2 with a +45 degree turn, and any other
                // state moves to 1 with -45, so two clicks in a row starting from state 1 end back
                // at state 1 with a net rotation of zero.
                if (!((RotationFloatingActionButton) this.target).isAnimating) {
                    if (((RotationFloatingActionButton) this.target).state == 1) {
                        ((RotationFloatingActionButton) this.target).state = 2;
                        ((RotationFloatingActionButton) this.target).rotate(45.0f);
                    } else {
                        ((RotationFloatingActionButton) this.target).state = 1;
                        ((RotationFloatingActionButton) this.target).rotate(-45.0f);
                    }
                    // The button itself is passed to the listener, not the clicked view.
                    View.OnClickListener listener = ((RotationFloatingActionButton) this.target).clickListener;
                    if (listener != null) {
                        listener.onClick(((RotationFloatingActionButton) this.target));
                    }
                }
                return;
            case 2:
                // The callback runs before dismiss is called.
                Function0<Unit> callback = ((EnhanceAnnouncementDialogFragment) this.target).cancelCallback;
                if (callback != null) {
                    callback.invoke();
                }
                ((EnhanceAnnouncementDialogFragment) this.target).dismiss();
                return;
            case 3:
                Intent shareIntent = new Intent();
                shareIntent.setAction("android.intent.action.SEND");
                // The message resource is formatted with the link as its argument, and the chooser
                // gets a null title.
                shareIntent.putExtra("android.intent.extra.TEXT", ((ShareDialogFragment) this.target).getString(R.string.popup_sharing_message, "https://share.example/link"));
                shareIntent.setType("text/plain");
                ((ShareDialogFragment) this.target).startActivity(Intent.createChooser(shareIntent, null));
                Bundle bundle = new Bundle();
                // Lazily creates the shared analytics instance
                FirebaseAnalytics firebaseAnalytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                Intrinsics.checkNotNull(firebaseAnalytics);
                firebaseAnalytics.logEvent("POPUP_SHARE_APP_CLICK_SHARE", bundle);
                // Runs after the chooser has been started and the event logged, but before the
                // dialog is dismissed.
                Function0<Unit> shareCallback = ((ShareDialogFragment) this.target).dismissCallback;
                if (shareCallback != null) {
                    shareCallback.invoke();
                }
                // IxveLioApplication.instance must already be set, or the next line throws
                // NullPointerException.
                Context context = IxveLioApplication.instance;
                // Sets submitted_sharing in the private (mode 0) snap_edit file; apply writes to
                // disk asynchronously.
                context.getSharedPreferences("snap_edit", 0).edit().putBoolean("submitted_sharing", true).apply();
                ((ShareDialogFragment) this.target).dismiss();
                return;
            case 4:
                ((AnimeResultActivity) this.target).getViewModel().selectTab(1);
                return;
            case 5:
                Bundle bundle2 = new Bundle();
                FirebaseAnalytics firebaseAnalytics2 = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                Intrinsics.checkNotNull(firebaseAnalytics2);
                firebaseAnalytics2.logEvent("TUTORIAL_VIEW_AUTO_AI_CLICK_DISMISS", bundle2);
                ((EditPhotoActivity) this.target).hideTutorial();
                return;
        }
        // The terms click is logged before the browser is opened, so it is counted even when the
        // launch below fails.
        Bundle bundle3 = new Bundle();
        FirebaseAnalytics firebaseAnalytics3 = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
        Intrinsics.checkNotNull(firebaseAnalytics3);
        firebaseAnalytics3.logEvent("PREMIUM_PLAN_CLICK_TERMS_AND_POLICY", bundle3);
        Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(((PremiumPlanActivity) this.target).getString(R.string.terms_and_policy_url)));
        // Catches failures such as ActivityNotFoundException when no app handles the view intent,
        // logging the error instead of crashing the click.
        try {
            ((PremiumPlanActivity) this.target).startActivity(viewIntent);
        }
        catch (Exception e) {
            // Logs the failure at error level to every log tree
            Timber.e(e);
        }
    }
}

package app.ui.events;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import ixvelio.app.remove.R;
import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.customview.RotationFloatingActionButton;
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity;
import ixvelio.app.remove.screen.editor.EditPhotoActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;

import app.remove.ui.EnhanceAnnouncementDialogFragment;
import app.remove.ui.ShareDialogFragment;

/**
 * Click listener selected by kind. target must be the type that branch casts to. Unlisted kinds
 * treat it as PremiumPlanActivity and open the terms page.
 */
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
                // Hands the click and the clicked view to the manager.
                ControlsLayoutManager.handleClick((ControlsLayoutManager) this.target, view);
                return;
            case 1:
                // Clicks during the rotation animation are ignored, so state and the button's
                // angle can't drift apart.
                if (!((RotationFloatingActionButton) this.target).isAnimating) {
                    // state toggles between 1 and 2. Going from 1 to 2 rotates +45°, anything else
                    // resets to 1 with −45°, so two clicks return to the start angle.
                    if (((RotationFloatingActionButton) this.target).state == 1) {
                        ((RotationFloatingActionButton) this.target).state = 2;
                        ((RotationFloatingActionButton) this.target).rotate(45.0f);
                    } else {
                        ((RotationFloatingActionButton) this.target).state = 1;
                        ((RotationFloatingActionButton) this.target).rotate(-45.0f);
                    }
                    // The outside listener runs after state has flipped, so it sees the new state.
                    // It is not called for ignored clicks.
                    View.OnClickListener listener = ((RotationFloatingActionButton) this.target).clickListener;
                    if (listener != null) {
                        listener.onClick(((RotationFloatingActionButton) this.target));
                    }
                }
                return;
            case 2:
                // The cancel callback is optional. The dialog is dismissed whether or not it is
                // set.
                aj.a_2<pi.k_2> callback = ((EnhanceAnnouncementDialogFragment) this.target).cancelCallback;
                if (callback != null) {
                    callback.c();
                }
                ((EnhanceAnnouncementDialogFragment) this.target).w0(false, false);
                return;
            case 3:
                // A plain-text ACTION_SEND share, shown through a chooser with no title.
                Intent shareIntent = new Intent();
                shareIntent.setAction("android.intent.action.SEND");
                // The link is passed as the format argument of the sharing message string.
                shareIntent.putExtra("android.intent.extra.TEXT", ((ShareDialogFragment) this.target).D(R.string.popup_sharing_message, "https://share.example/link"));
                shareIntent.setType("text/plain");
                ((ShareDialogFragment) this.target).s0(Intent.createChooser(shareIntent, null));
                // The share event is logged once the chooser is launched, not after the user
                // actually shares.
                Bundle bundle = new Bundle();
                // Lazily creates the shared analytics instance
                if (fd.a_2.a == null) {
                    synchronized (fd.a_2.b) {
                        if (fd.a_2.a == null) {
                            zc.d_2 firebaseApp = zc.d_2.b();
                            firebaseApp.a();
                            fd.a_2.a = FirebaseAnalytics.getInstance(firebaseApp.a);
                        }
                    }
                }
                FirebaseAnalytics firebaseAnalytics = fd.a_2.a;
                mf.c_2.j(firebaseAnalytics);
                firebaseAnalytics.a.d(null, "POPUP_SHARE_APP_CLICK_SHARE", bundle, false, true, null);
                // The dismiss callback is optional and runs before the preference is saved and the
                // dialog closes.
                aj.a_2<pi.k_2> shareCallback = ((ShareDialogFragment) this.target).dismissCallback;
                if (shareCallback != null) {
                    shareCallback.c();
                }
                // IxveLioApplication.instance must already be set, or the next line throws
                // NullPointerException.
                Context context = IxveLioApplication.instance;
                // Marks sharing as done in the "snap_edit" preferences in private mode (0).
                // apply() writes to disk in the background.
                context.getSharedPreferences("snap_edit", 0).edit().putBoolean("submitted_sharing", true).apply();
                ((ShareDialogFragment) this.target).v0();
                return;
            case 4:
                ((AnimeResultActivity) this.target).getViewModel().selectTab(1);
                return;
            case 5:
                Bundle bundle2 = new Bundle();
                if (fd.a_2.a == null) {
                    synchronized (fd.a_2.b) {
                        if (fd.a_2.a == null) {
                            zc.d_2 firebaseApp = zc.d_2.b();
                            firebaseApp.a();
                            fd.a_2.a = FirebaseAnalytics.getInstance(firebaseApp.a);
                        }
                    }
                }
                FirebaseAnalytics firebaseAnalytics2 = fd.a_2.a;
                mf.c_2.j(firebaseAnalytics2);
                firebaseAnalytics2.a.d(null, "TUTORIAL_VIEW_AUTO_AI_CLICK_DISMISS", bundle2, false, true, null);
                ((EditPhotoActivity) this.target).hideTutorial();
                return;
        }
        // The terms event is logged before the browser is opened, so it is counted even if opening
        // fails.
        Bundle bundle3 = new Bundle();
        if (fd.a_2.a == null) {
            synchronized (fd.a_2.b) {
                if (fd.a_2.a == null) {
                    zc.d_2 firebaseApp = zc.d_2.b();
                    firebaseApp.a();
                    fd.a_2.a = FirebaseAnalytics.getInstance(firebaseApp.a);
                }
            }
        }
        FirebaseAnalytics firebaseAnalytics3 = fd.a_2.a;
        mf.c_2.j(firebaseAnalytics3);
        firebaseAnalytics3.a.d(null, "PREMIUM_PLAN_CLICK_TERMS_AND_POLICY", bundle3, false, true, null);
        // The page address comes from a string resource.
        Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(((PremiumPlanActivity) this.target).getString(R.string.terms_and_policy_url)));
        // startActivity throws when no app can handle the VIEW intent. The error is caught and
        // logged so the click doesn't crash the screen.
        try {
            ((PremiumPlanActivity) this.target).startActivity(viewIntent);
        }
        catch (Exception e) {
            // Logs the failure at error level to every log tree
            zm.a_2.c_2[] trees = zm.a_2.c;
            int length = trees.length;
            for (int index = 0; index < length; index++) {
                trees[index].i(6, e);
            }
        }
    }
}

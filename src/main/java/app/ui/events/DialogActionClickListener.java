/*
 * Uses the same kind-and-target dispatch as the other click listeners here, for player controls,
 * the announcement and share dialogs, the anime result retry, the home tab and the premium
 * screen's back action. Kinds 0 to 4 return from the switch, and every other kind treats the
 * target as PremiumPlanActivity and runs its back handling.
 */
package app.ui.events;

import androidx.media3.ui.PlayerControlViewLayoutManager;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.screen.anime.result.AnimeResultActivity;
import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;

import app.remove.ui.EnhanceAnnouncementDialogFragment;
import app.remove.ui.ShareDialogFragment;

public final class DialogActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogActionClickListener(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Forwards the clicked view unchanged, and the layout manager's static handler
                // does the work.
                PlayerControlViewLayoutManager.handleClick((PlayerControlViewLayoutManager) this.target, view);
                return;
            case 1:
                // Nothing happens when getDialog returns null.
                Dialog dialog = ((EnhanceAnnouncementDialogFragment) this.target).getDialog();
                if (dialog != null) {
                    dialog.cancel();
                }
                return;
            case 2:
                // The close event is logged with an empty Bundle before the dialog is dismissed.
                Bundle bundle = new Bundle();
                // Lazily creates the shared analytics instance
                FirebaseAnalytics firebaseAnalytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                Intrinsics.checkNotNull(firebaseAnalytics);
                firebaseAnalytics.logEvent("POPUP_SHARE_APP_CLICK_CLOSE", bundle);
                ((ShareDialogFragment) this.target).dismiss();
                return;
            case 3:
                ((AnimeResultActivity) this.target).getViewModel().retry();
                return;
            case 4:
                ((HomeActivity) this.target).openTab(2);
                Bundle bundle2 = new Bundle();
                FirebaseAnalytics firebaseAnalytics2 = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                Intrinsics.checkNotNull(firebaseAnalytics2);
                firebaseAnalytics2.logEvent("HOMEPAGE_CLICK_TRY_NOW", bundle2);
                return;
        }
        ((PremiumPlanActivity) this.target).onBackPressed();
    }
}

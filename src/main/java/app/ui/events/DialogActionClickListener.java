package app.ui.events;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import ixvelio.app.remove.screen.anime.result.AnimeResultActivity;
import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;

import app.remove.ui.EnhanceAnnouncementDialogFragment;
import app.remove.ui.ShareDialogFragment;

/**
 * A click listener shared by dialogs and screens, selected by kind. target must match the type
 * that branch casts to. Unlisted kinds treat it as PremiumPlanActivity.
 */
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
                // Delegates to the manager and passes the clicked view, so it can tell which
                // control was hit.
                ControlsLayoutManager.handleClick((ControlsLayoutManager) this.target, view);
                return;
            case 1:
                Dialog dialog = ((EnhanceAnnouncementDialogFragment) this.target).F0;
                // The dialog may be null. Cancel only runs when one exists.
                if (dialog != null) {
                    dialog.cancel();
                }
                return;
            case 2:
                Bundle bundle = new Bundle();
                // Lazily creates the shared analytics instance
                if (fd.a_2.a == null) {
                    synchronized (fd.a_2.b) {
                        // Re-checked under the lock so only one analytics instance is ever stored.
                        if (fd.a_2.a == null) {
                            zc.d_2 firebaseApp = zc.d_2.b();
                            firebaseApp.a();
                            fd.a_2.a = FirebaseAnalytics.getInstance(firebaseApp.a);
                        }
                    }
                }
                FirebaseAnalytics firebaseAnalytics = fd.a_2.a;
                mf.c_2.j(firebaseAnalytics);
                // The close event is logged before the dialog is dismissed.
                firebaseAnalytics.a.d(null, "POPUP_SHARE_APP_CLICK_CLOSE", bundle, false, true, null);
                ((ShareDialogFragment) this.target).w0(false, false);
                return;
            case 3:
                ((AnimeResultActivity) this.target).getViewModel().retry();
                return;
            case 4:
                ((HomeActivity) this.target).openTab(2);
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
                firebaseAnalytics2.a.d(null, "HOMEPAGE_CLICK_TRY_NOW", bundle2, false, true, null);
                return;
        }
        ((PremiumPlanActivity) this.target).onBackPressed();
    }
}

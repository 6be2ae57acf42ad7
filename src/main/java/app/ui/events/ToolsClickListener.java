/*
 * Routes a click to one of four handlers, chosen by the tag given at construction, and casts the
 * stored target to the type each handler needs. Tag 0 forwards to the player control view's
 * full-screen handler. Tag 1 closes the tools sheet without reporting a tool. Tag 2 logs a
 * rate-app close event and runs the fragment's dismiss callback. Any other tag ends the enhance
 * tutorial and logs a before/after dismiss event.
 */
package app.ui.events;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.functions.Function0;

import androidx.media3.ui.PlayerControlView;

import kotlin.jvm.internal.Intrinsics;

import app.remove.ui.EditFragment;

import com.google.firebase.analytics.ktx.AnalyticsKt;

import kotlin.Unit;

import ixvelio.app.remove.customview.BottomSheetToolsView;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;

import com.google.firebase.ktx.Firebase;

public final class ToolsClickListener implements View.OnClickListener {
    public final Object target;
    public final int tag;

    public ToolsClickListener(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The tag selects which of the grouped click handlers runs.
        switch (tag) {
            case 0: {
                PlayerControlView.onFullScreenButtonClicked((PlayerControlView) target, view);
                break;
            }

            case 1: {
                BottomSheetToolsView sheet = (BottomSheetToolsView) target;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                // Unlike the anime and enhance handlers, this closes the sheet without telling its
                // listener anything.
                sheet.dismiss();
                break;
            }

            case 2: {
                EditFragment fragment = (EditFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Bundle data = new Bundle();
                // Lazily creates the shared analytics instance.
                FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                Intrinsics.checkNotNull(analytics);
                analytics.logEvent("POPUP_RATE_APP_CLICK_CLOSE", data);
                // The fragment is not dismissed here; whatever closes it is left to the callback,
                // and with no callback set only the event is logged.
                Function0<Unit> callback = fragment.dismissCallback;
                if (callback != null) {
                    callback.invoke();
                }
                break;
            }

            default: {
                EnhanceImageActivity activity = (EnhanceImageActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The tutorial closes before the dismiss event is logged.
                activity.dismissTutorial();
                Bundle data = new Bundle();
                // Lazily creates the shared analytics instance.
                FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                Intrinsics.checkNotNull(analytics);
                analytics.logEvent("TUTORIAL_VIEW_BEFORE_AFTER_CLICK_DISMISS", data);
                break;
            }
        }
    }
}

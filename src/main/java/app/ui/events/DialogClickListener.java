/*
 * Routes a click to one of four handlers, chosen by the tag given at construction. The stored
 * target is cast to the type that handler expects, so the tag and the target must be paired
 * correctly or the cast throws ClassCastException. Tag 0 forwards to the player control view's
 * full-screen handler. Tag 1 logs a rate-app close event and dismisses an edit fragment. Tag 2
 * moves the enhance screen's view model to a state that depends on a toggle button. Any other tag
 * logs a share event and opens the share dialog.
 */
package app.ui.events;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.media3.ui.PlayerControlView;

import kotlin.jvm.internal.Intrinsics;

import app.enhance.flow.FlowNavigator;

import app.remove.ui.EditFragment;
import app.remove.ui.ShareDialogFragment;

import com.google.firebase.analytics.ktx.AnalyticsKt;

import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.setting.SettingActivity;

import databinding.EnhanceBinding;

import com.google.firebase.ktx.Firebase;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Object the selected handler acts on; its runtime type must match the cast in the case that
     * the tag picks.
     */
    public final Object target;
    public final int tag;

    public DialogClickListener(Object target, int tag) {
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
                EditFragment fragment = (EditFragment) target;
                // Throws when the target is null, before any event is logged.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Bundle data = new Bundle();
                // Lazily creates the shared analytics instance.
                FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                Intrinsics.checkNotNull(analytics);
                analytics.logEvent("POPUP_RATE_APP_CLICK_CLOSE", data);
                // The fragment is dismissed only after the event is logged, so the close click is
                // still recorded.
                fragment.dismiss();
                break;
            }

            case 2: {
                EnhanceImageActivity activity = (EnhanceImageActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                EnhanceBinding binding = activity.binding;
                Intrinsics.checkNotNull(binding);
                boolean isEnabled = binding.toggleButton.isEnabled();
                // An enabled toggle button selects state 4 and a disabled one selects state 2; for
                // example, a disabled button navigates to 2.
                int stateId = isEnabled ? 4 : 2;
                boolean force = false;
                FlowNavigator.navigate$default(activity.getViewModel(), stateId, force, 2);
                break;
            }

            default: {
                SettingActivity activity = (SettingActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Bundle data = new Bundle();
                // Lazily creates the shared analytics instance.
                FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                Intrinsics.checkNotNull(analytics);
                analytics.logEvent("SETTING_CLICK_SHARE", data);

                ShareDialogFragment dialog = new ShareDialogFragment();
                // The fragment manager is the activity's, so the dialog's lifetime follows that
                // activity.
                dialog.show(activity.getSupportFragmentManager(), "ShareDialogFragment");
                break;
            }
        }
    }
}

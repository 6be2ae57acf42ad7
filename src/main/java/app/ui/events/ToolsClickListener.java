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

/**
 * A single listener shared by several screens. The target's class must match the tag, or the cast
 * throws ClassCastException.
 */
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
                BottomSheetToolsView thiz = (BottomSheetToolsView) target;
                // Throws if the listener was built with a null target.
                Intrinsics.checkNotNullParameter(thiz, "this$0");
                thiz.dismiss();
                break;
            }

            case 2: {
                EditFragment thiz = (EditFragment) target;
                Intrinsics.checkNotNullParameter(thiz, "this$0");
                Bundle data = new Bundle();
                // Lazily creates the shared analytics instance.
                FirebaseAnalytics aAnalytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                Intrinsics.checkNotNull(aAnalytics);
                // The close event is logged, with an empty bundle, before the dismiss callback
                // runs.
                aAnalytics.logEvent("POPUP_RATE_APP_CLICK_CLOSE", data);
                Function0<Unit> aCallback = thiz.dismissCallback;
                // The callback is optional. Without it, the click only logs the event.
                if (aCallback != null) {
                    aCallback.invoke();
                }
                break;
            }

            // Every tag other than 0 to 2 lands here, so an unexpected tag is cast to
            // EnhanceImageActivity.
            default: {
                EnhanceImageActivity thiz = (EnhanceImageActivity) target;
                Intrinsics.checkNotNullParameter(thiz, "this$0");
                // The tutorial is dismissed before the event is logged.
                thiz.dismissTutorial();
                Bundle data = new Bundle();
                // Lazily creates the shared analytics instance.
                FirebaseAnalytics aAnalytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                Intrinsics.checkNotNull(aAnalytics);
                aAnalytics.logEvent("TUTORIAL_VIEW_BEFORE_AFTER_CLICK_DISMISS", data);
                break;
            }
        }
    }
}

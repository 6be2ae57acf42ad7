/*
 * One click listener serves three screens, and kind chooses which type the target is cast to and
 * what the click does. Kind 0 logs the share popup's close event. Kind 1 asks the anime result
 * screen's view model to update its state. Every other kind handles the editor's tutorial buttons:
 * it logs an analytics event and calls back into the editor.
 */
package app.remove.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import databinding.LottieSliderBinding;
import utils.BooleanUtils;
import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity;
import ixvelio.app.remove.screen.editor.EditPhotoActivity;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Cast to ShareDialogFragment, AnimeResultActivity or EditPhotoActivity according to kind. A
     * target whose type does not match its kind fails with ClassCastException on click.
     */
    public final Object target;
    /**
     * Only 0 and 1 have their own cases. Any other value, including a negative one, falls through
     * to the editor case.
     */
    public final int kind;

    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ShareDialogFragment shareDialog = (ShareDialogFragment) this.target;
                // Throws NullPointerException when the listener was built with a null target,
                // before anything is logged.
                Intrinsics.checkNotNullParameter(shareDialog, "this$0");
                Bundle closeBundle = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("POPUP_SHARE_APP_CLICK_CLOSE", closeBundle);
                return;
            case 1:
                AnimeResultActivity animeActivity = (AnimeResultActivity) this.target;
                Intrinsics.checkNotNullParameter(animeActivity, "this$0");
                animeActivity.getViewModel().updateState(2);
                return;
            default:
                EditPhotoActivity editActivity = (EditPhotoActivity) this.target;
                Intrinsics.checkNotNullParameter(editActivity, "this$0");
                LottieSliderBinding lottieSliderBinding = editActivity.lottieSliderBinding;
                View rightPanel;
                // If the binding or rightPanel is missing, or rightPanel is not VISIBLE, the brush
                // tutorial runs. Otherwise the auto-AI tutorial runs.
                if (!BooleanUtils.isTrue((lottieSliderBinding == null || (rightPanel = lottieSliderBinding.rightPanel) == null) ? null : Boolean.valueOf(rightPanel.getVisibility() == View.VISIBLE))) {
                    Bundle brushBundle = new Bundle();
                    AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("TUTORIAL_VIEW_BRUSH_CLICK_BUTTON", brushBundle);
                    editActivity.onBrushTutorialClicked();
                    return;
                }
                // When the application instance is null, throwUninitializedPropertyAccessException
                // always throws, so the throw null after it is never reached and nothing is
                // written.
                Context context = IxveLioApplication.instance;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
                // The flag is queued with apply, which saves in the background, and this happens
                // before the editor's auto-AI callback runs.
                context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putBoolean("SHOWN_AI_TUTORIAL", true).apply();
                Bundle aiBundle = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("TUTORIAL_VIEW_AUTO_AI_CLICK_BUTTON", aiBundle);
                editActivity.onAutoAiTutorialClicked();
                return;
        }
    }
}

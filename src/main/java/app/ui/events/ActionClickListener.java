/*
 * Routes a click to one of seven actions chosen by the kind fixed at construction, casting the
 * untyped target to the class that action needs. Kinds 0 to 5 each end with a return, so only a
 * kind outside that range reaches the code after the switch, which opens the premium plan screen
 * from settings. A target whose class does not match its kind throws ClassCastException on the
 * first click.
 */
package app.ui.events;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.media3.ui.PlayerControlView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import kotlin.jvm.internal.Intrinsics;

import media.TrackSelectionParameters;
import g1.r0_2;

import ixvelio.app.remove.screen.anime.effects.EffectSelectionActivity;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.picker.ImagePickerActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.setting.SettingActivity;

import ui.CloseableDialogFragment;
import app.remove.ui.EditFragment;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the action in onClick; the constructor takes it second, after the target.
     */
    public final int kind;
    public final Object target;

    public ActionClickListener(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // When the control view has no player, nothing happens and the settings window
                // stays open; the player field is read again for the write on the next step.
                PlayerControlView.TextTrackSelectionAdapter adapter = (PlayerControlView.TextTrackSelectionAdapter) this.target;
                r0_2 player = adapter.controlView.player;
                if (player != null) {
                    TrackSelectionParameters parameters = player.Q();
                    adapter.controlView.player.x(parameters.buildUpon().clearOverridesOfType(3).setIgnoredTextSelectionFlags(-3).build());
                    adapter.controlView.settingsWindow.dismiss();
                }
                return;
            case 1:
                // Cancels rather than dismisses, and skips the call when getDialog returns null.
                Dialog dialog = ((CloseableDialogFragment) this.target).getDialog();
                if (dialog != null) {
                    dialog.cancel();
                }
                return;
            case 2:
                ((EditFragment) this.target).selectOption(4);
                return;
            case 3:
                ((EffectSelectionActivity) this.target).getViewModel().dismissTutorial();
                Bundle bundle = new Bundle();
                // Lazily creates the shared analytics instance
                FirebaseAnalytics firebaseAnalytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                // Throws NullPointerException if no analytics instance is returned, so the event
                // below is then never logged.
                Intrinsics.checkNotNull(firebaseAnalytics);
                firebaseAnalytics.logEvent("TUTORIAL_VIEW_ANIME_STYLE_PICKER_CLICK_DISMISS", bundle);
                return;
            // Logs before hiding the tutorial, the reverse of kind 3, which updates the view model
            // first.
            case 4:
                Bundle bundle2 = new Bundle();
                FirebaseAnalytics firebaseAnalytics2 = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                Intrinsics.checkNotNull(firebaseAnalytics2);
                firebaseAnalytics2.logEvent("TUTORIAL_VIEW_SELECT_MODEL_CLICK_BUTTON", bundle2);
                ((EnhanceImageActivity) this.target).hideTutorial();
                return;
            case 5:
                ((ImagePickerActivity) this.target).setAlbumVisible(false);
                return;
        }
        // Reached for every kind above 5 or below 0; the source extra tells the premium screen
        // where it was opened from.
        Intent intent = new Intent(((SettingActivity) this.target), PremiumPlanActivity.class);
        intent.putExtra("source", "setting_premium_plan");
        ((SettingActivity) this.target).startActivity(intent);
    }
}

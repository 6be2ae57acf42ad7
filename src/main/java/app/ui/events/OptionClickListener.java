/*
 * Routes a click to one of six handlers, chosen by the tag given at construction. Each handler
 * casts the stored target to its own type, so the tag and the target must be paired correctly. Tag
 * 0 puts the player's audio back on automatic track selection and updates the settings list to
 * match. Tag 1 reports the enhance tool from the tools sheet, and tag 2 switches an edit fragment
 * to page 1. Tag 3 sends back navigation to the effect selection screen. Tag 4 ends the enhance
 * tutorial and logs it. Any other tag logs a terms event and opens the terms link.
 */
package app.ui.events;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.media3.ui.PlayerControlView;

import media.Player;
import media.TrackSelectionParameters;

import kotlin.jvm.internal.Intrinsics;

import app.remove.ui.EditFragment;

import com.google.firebase.analytics.ktx.AnalyticsKt;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.BottomSheetToolsView;
import ixvelio.app.remove.screen.anime.effects.EffectSelectionActivity;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.setting.SettingActivity;

import com.google.firebase.ktx.Firebase;

public final class OptionClickListener implements View.OnClickListener {
    public final Object target;
    public final int tag;

    public OptionClickListener(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The tag selects which of the grouped click handlers runs.
        switch (tag) {
            case 0: {
                PlayerControlView.AudioTrackSelectionAdapter adapter = (PlayerControlView.AudioTrackSelectionAdapter) target;

                // Configuring track selection parameters to enable automatic audio track selection
                Player player = adapter.controlView.player;
                // With no player attached, nothing changes and the settings window stays open.
                if (player != null) {
                    // Building on the current parameters keeps every setting for other track
                    // types; only the audio overrides and the audio enable flag change.
                    TrackSelectionParameters parameters = player.getTrackSelectionParameters();
                    // Track type 1 is audio.
                    TrackSelectionParameters trackSelectionParameters =
                            parameters.buildUpon()
                                    .clearOverridesOfType(1)
                                    .setTrackTypeDisabled(1, false)
                                    .build();

                    // Setting the updated track selection parameters to the player
                    adapter.controlView.player.setTrackSelectionParameters(trackSelectionParameters);
                    // Showing the automatic selection in the settings list.
                    PlayerControlView.SettingsAdapter settingsAdapter = adapter.controlView.settingsAdapter;

                    String targetString = adapter.controlView.getResources().getString(R.string.exo_track_selection_auto);
                    // Index 1 is the audio row, the same position that the menu listener maps to
                    // the audio track list, so the row's subtitle now shows the automatic label.
                    settingsAdapter.subTexts[1] = targetString;
                    adapter.controlView.settingsWindow.dismiss();
                }
                break;
            }

            case 1: {
                BottomSheetToolsView sheet = (BottomSheetToolsView) target;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                BottomSheetToolsView.Tool tool = BottomSheetToolsView.Tool.ENHANCE;
                // As with the anime tool, the sheet closes before a listener, if one is set,
                // receives the enhance tool.
                sheet.dismiss();
                BottomSheetToolsView.OnToolSelectedListener onToolSelectedListener = sheet.listener;
                if (onToolSelectedListener != null) {
                    onToolSelectedListener.onToolSelected(tool);
                }
                break;
            }

            case 2: {
                EditFragment fragment = (EditFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.showPage(1);
                break;
            }

            case 3: {
                EffectSelectionActivity activity = (EffectSelectionActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Delegates to the activity's normal back handling rather than finishing it
                // directly.
                activity.onBackPressed();
                break;
            }

            case 4: {
                EnhanceImageActivity activity = (EnhanceImageActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The tutorial closes before the event is logged; the menu listener's tag 3 logs
                // the same event name in the opposite order.
                activity.dismissTutorial();
                Bundle data = new Bundle();
                // Lazily creates the shared analytics instance.
                FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                Intrinsics.checkNotNull(analytics);
                analytics.logEvent("TUTORIAL_VIEW_SELECT_MODEL_CLICK_SPOTLIGHT", data);
                break;
            }

            default: {
                SettingActivity activity = (SettingActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Bundle data = new Bundle();
                // Lazily creates the shared analytics instance.
                FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                Intrinsics.checkNotNull(analytics);
                analytics.logEvent("SETTING_CLICK_TOS", data);

                // The link comes from a string resource and is opened with a view intent, so the
                // system picks the app that handles it.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.terms_of_service_url)));
                // Any exception from starting the activity, for example when no app can view the
                // link, is caught. The click then ends after logging the event.
                try {
                    activity.startActivity(intent);
                } catch (Exception ignore) {
                }
                break;
            }
        }
    }


}

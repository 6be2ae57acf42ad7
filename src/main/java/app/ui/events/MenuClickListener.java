/*
 * Routes a click to one of six handlers, chosen by the tag given at construction. Each handler
 * casts the stored target to the type it expects, so a mismatched tag and target throws
 * ClassCastException. Tag 0 handles a row in the player's settings list. Tag 1 reports the anime
 * tool from the tools sheet. Tag 2 switches an edit fragment's page. Tag 3 presses the enhance
 * action button and ends the tutorial. Tag 4 toggles the image picker's album list. Any other tag
 * logs a feedback event and starts an email to support.
 */
package app.ui.events;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.media3.ui.PlayerControlView;

import kotlin.jvm.internal.Intrinsics;

import app.remove.ui.EditFragment;

import helpers.EmailUtil;

import com.google.firebase.analytics.ktx.AnalyticsKt;

import ixvelio.app.remove.BuildConfig;
import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.BottomSheetToolsView;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.picker.ImagePickerActivity;
import ixvelio.app.remove.screen.setting.SettingActivity;

import databinding.EnhanceBinding;
import databinding.ImagePickerBinding;

import com.google.firebase.ktx.Firebase;

public final class MenuClickListener implements View.OnClickListener {
    public final Object target;
    public final int tag;

    public MenuClickListener(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The tag selects which of the grouped click handlers runs.
        switch (tag) {
            case 0: {
                // The holder's position in its adapter decides which settings list opens.
                PlayerControlView.SettingViewHolder holder = (PlayerControlView.SettingViewHolder) target;
                PlayerControlView controlView = holder.controlView;
                int selectedPosition = holder.getBindingAdapterPosition();
                // Row 0 opens the playback speed list and row 1 opens the audio track list. Any
                // other position, such as 2, closes the settings window.
                if (selectedPosition == 0) {
                    controlView.displaySettingsWindow(controlView.playbackSpeedAdapter);
                    return;
                } else if (selectedPosition == 1) {
                    controlView.displaySettingsWindow(controlView.audioTrackSelectionAdapter);
                    return;
                }
                controlView.settingsWindow.dismiss();
                break;
            }

            case 1: {
                BottomSheetToolsView sheet = (BottomSheetToolsView) target;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                BottomSheetToolsView.Tool tool = BottomSheetToolsView.Tool.ANIME;
                // The sheet is dismissed before the listener hears about the tool, so the listener
                // runs while the sheet is already closing.
                sheet.dismiss();
                BottomSheetToolsView.OnToolSelectedListener onToolSelectedListener = sheet.listener;
                // With no listener set, the click only closes the sheet and the tool choice goes
                // nowhere.
                if (onToolSelectedListener != null) {
                    onToolSelectedListener.onToolSelected(tool);
                }
                break;
            }

            case 2: {
                EditFragment fragment = (EditFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Shows page 3 of the edit fragment; the matching handler in the option listener
                // shows page 1.
                fragment.showPage(3);
                break;
            }

            case 3: {
                EnhanceImageActivity activity = (EnhanceImageActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                EnhanceBinding binding = activity.binding;
                Intrinsics.checkNotNull(binding);
                // Runs the action button's own click handling as if the user had tapped it, before
                // the event is logged and the tutorial closes.
                binding.actionButton.performClick();
                Bundle data = new Bundle();
                // Lazily creates the shared analytics instance.
                FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                Intrinsics.checkNotNull(analytics);
                analytics.logEvent("TUTORIAL_VIEW_SELECT_MODEL_CLICK_SPOTLIGHT", data);
                activity.dismissTutorial();
                break;
            }

            case 4: {
                ImagePickerActivity activity = (ImagePickerActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ImagePickerBinding binding = activity.binding;
                Intrinsics.checkNotNull(binding);
                View layoutAlbum = binding.layoutAlbum;
                Intrinsics.checkNotNullExpressionValue(layoutAlbum, "binding.layoutAlbum");
                // Toggles the album list.
                boolean albumVisible = !(layoutAlbum.getVisibility() == View.VISIBLE);
                activity.setAlbumVisible(albumVisible);
                break;
            }

            default: {
                SettingActivity activity = (SettingActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Bundle data = new Bundle();
                // Lazily creates the shared analytics instance.
                FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                Intrinsics.checkNotNull(analytics);
                analytics.logEvent("SETTING_CLICK_FEEDBACK", data);
                // The subject string is formatted with the app's version name as its argument.
                String emailSubject = activity.getString(R.string.rating_email_subject, BuildConfig.VERSION_NAME);
                Intrinsics.checkNotNullExpressionValue(emailSubject, "getString(R.string.ratin\u2026BuildConfig.VERSION_NAME)");
                // Opens the email through the helper, addressed to the fixed support address with
                // that subject.
                EmailUtil.sendEmail(activity, "support@vendor.example", emailSubject);
                break;
            }
        }
    }
}

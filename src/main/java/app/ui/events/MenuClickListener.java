package app.ui.events;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.media3.ui.PlayerControlView;

import kotlin.jvm.internal.Intrinsics;

import app.remove.ui.EditFragment;

import helpers.EmailUtil;

import com.google.firebase.analytics.ktx.AnalyticsKt;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.BottomSheetToolsView;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.picker.ImagePickerActivity;
import ixvelio.app.remove.screen.setting.SettingActivity;

import databinding.EnhanceBinding;
import databinding.ImagePickerBinding;

import com.google.firebase.ktx.Firebase;

/**
 * A single listener shared by several screens. The target's class must match the tag, or the cast
 * throws ClassCastException.
 */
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
                PlayerControlView.SettingViewHolder holder = (PlayerControlView.SettingViewHolder) target;
                PlayerControlView controlView = holder.controlView;
                int selectedPosition = holder.getBindingAdapterPosition();
                // Positions 0 and 1 open a sub-list and return early, leaving the popup open. Any
                // other position closes it.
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
                BottomSheetToolsView thiz = (BottomSheetToolsView) target;
                Intrinsics.checkNotNullParameter(thiz, "this$0");
                BottomSheetToolsView.Tool tool = BottomSheetToolsView.Tool.ANIME;
                // The sheet is closed before the listener hears about the chosen tool. The
                // listener is optional.
                thiz.dismiss();
                BottomSheetToolsView.OnToolSelectedListener onToolSelectedListener = thiz.listener;
                if (onToolSelectedListener != null) {
                    onToolSelectedListener.onToolSelected(tool);
                }
                break;
            }

            case 2: {
                EditFragment thiz = (EditFragment) target;
                Intrinsics.checkNotNullParameter(thiz, "this$0");
                // Shows page 3 of the edit fragment.
                thiz.showPage(3);
                break;
            }

            case 3: {
                EnhanceImageActivity thiz = (EnhanceImageActivity) target;
                Intrinsics.checkNotNullParameter(thiz, "this$0");
                EnhanceBinding binding = thiz.binding;
                Intrinsics.checkNotNull(binding);
                // The action button's click runs first. The event is logged next, and the tutorial
                // is dismissed last.
                binding.actionButton.performClick();
                Bundle data = new Bundle();
                // Lazily creates the shared analytics instance.
                FirebaseAnalytics aAnalytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                Intrinsics.checkNotNull(aAnalytics);
                aAnalytics.logEvent("TUTORIAL_VIEW_SELECT_MODEL_CLICK_SPOTLIGHT", data);
                thiz.dismissTutorial();
                break;
            }

            case 4: {
                ImagePickerActivity thiz = (ImagePickerActivity) target;
                Intrinsics.checkNotNullParameter(thiz, "this$0");
                ImagePickerBinding binding = thiz.binding;
                Intrinsics.checkNotNull(binding);
                View aLayoutAlbum = binding.layoutAlbum;
                Intrinsics.checkNotNullExpressionValue(aLayoutAlbum, "binding.layoutAlbum");
                // Toggles the album list.
                boolean selectBoolean = !(aLayoutAlbum.getVisibility() == View.VISIBLE);
                thiz.setAlbumVisible(selectBoolean);
                break;
            }

            // Every tag other than 0 to 4 lands here, so an unexpected tag is cast to
            // SettingActivity.
            default: {
                SettingActivity thiz = (SettingActivity) target;
                Intrinsics.checkNotNullParameter(thiz, "this$0");
                Bundle data = new Bundle();
                // Lazily creates the shared analytics instance.
                FirebaseAnalytics aAnalytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                Intrinsics.checkNotNull(aAnalytics);
                aAnalytics.logEvent("SETTING_CLICK_FEEDBACK", data);
                // The email subject is formatted with the app's version name.
                String selectString = thiz.getString(R.string.rating_email_subject, "3.5.2");
                Intrinsics.checkNotNullExpressionValue(selectString, "getString(R.string.ratin\u2026BuildConfig.VERSION_NAME)");
                EmailUtil.sendEmail(thiz, "support@vendor.example", selectString);
                break;
            }
        }
    }
}

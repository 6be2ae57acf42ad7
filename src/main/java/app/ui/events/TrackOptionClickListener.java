package app.ui.events;

import android.view.View;

import androidx.media3.ui.PlayerControlView;

/**
 * Applies a chosen entry from a settings list and closes the popup.
 */
public final class TrackOptionClickListener implements View.OnClickListener {

    public final PlayerControlView.e_2 option;
    public final int index;

    public TrackOptionClickListener(PlayerControlView.e_2 option, int index) {
        this.option = option;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        // Choosing the entry that is already current changes nothing, but the popup is still
        // closed.
        if (index != option.f) {
            PlayerControlView.b(option.this$0, option.e[index]);
        }
        option.this$0.settingsWindow.dismiss();
    }
}

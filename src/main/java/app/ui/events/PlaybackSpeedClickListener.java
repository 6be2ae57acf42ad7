/*
 * Bound to one row of the speed list: position is that row's index into the adapter's
 * playbackSpeeds. A click applies that speed through PlayerControlView's static setPlaybackSpeed.
 */
package app.ui.events;

import android.view.View;

import androidx.media3.ui.PlayerControlView;

/**
 * Applies a chosen entry from the playback speed list and closes the popup.
 */
public final class PlaybackSpeedClickListener implements View.OnClickListener {

    public final PlayerControlView.PlaybackSpeedAdapter adapter;
    /**
     * Must lie within playbackSpeeds, or the array read throws ArrayIndexOutOfBoundsException.
     */
    public final int position;

    public PlaybackSpeedClickListener(PlayerControlView.PlaybackSpeedAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Choosing the entry that is already current changes nothing, but the popup is still
        // closed.
        if (position != adapter.selectedIndex) {
            PlayerControlView.setPlaybackSpeed(adapter.controlView, adapter.playbackSpeeds[position]);
        }
        adapter.controlView.settingsWindow.dismiss();
    }
}

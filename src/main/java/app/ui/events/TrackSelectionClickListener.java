/*
 * Bound to one track row. A click builds new parameters from player.Q() with a single-track
 * override for mediaTrackGroup and hands them to player.x(). It then tells the adapter the chosen
 * track's name and closes the control view's settings window.
 */
package app.ui.events;

import android.view.View;

import com.google.common.collect.ImmutableList;

import androidx.media3.ui.PlayerControlView;

import g1.TrackGroup;
import g1.TrackSelectionOverride;
import g1.r0_2;

/**
 * Applies the chosen track selection to the player, then marks it in the adapter and closes the
 * menu.
 */
public final class TrackSelectionClickListener implements View.OnClickListener {
    public final PlayerControlView.TrackSelectionAdapter adapter;
    /**
     * Supplies trackIndex for the override and trackName for the adapter; through tracksGroup it
     * also gives the track type that gets enabled.
     */
    public final PlayerControlView.TrackInformation track;
    public final r0_2 player;
    /**
     * Passed in separately from track, so the caller decides which group the override names.
     */
    public final TrackGroup mediaTrackGroup;

    public TrackSelectionClickListener(PlayerControlView.TrackSelectionAdapter adapter, r0_2 player, TrackGroup mediaTrackGroup, PlayerControlView.TrackInformation track) {
        super();
        this.adapter = adapter;
        this.player = player;
        this.mediaTrackGroup = mediaTrackGroup;
        this.track = track;
    }

    @Override
    public final void onClick(View view) {
        // Starts from the current parameters, so only the override for mediaTrackGroup (holding just
        // track.trackIndex) and the flag on the track's type change.
        player.x(player.Q().buildUpon().addOverride(new TrackSelectionOverride(mediaTrackGroup, ImmutableList.of(track.trackIndex))).setTrackTypeDisabled(track.tracksGroup.B.type, false).build());
        adapter.onTrackSelection(track.trackName);
        // The menu is dismissed only after the new parameters are applied.
        adapter.controlView.settingsWindow.dismiss();
    }
}

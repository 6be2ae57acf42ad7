/*
 * Applies a newly known SeekMap to a PlayerImpl and reports duration, seekability and live status
 * to the player's listener. If the player is not yet prepared, it also asks the player to finish
 * preparing.
 */
package app.media.playback;

import app.media.extractor.SeekMap;

public final class TimelineUpdater implements Runnable {

    public final PlayerImpl player;

    public final SeekMap seekMap;

    public TimelineUpdater(PlayerImpl player, SeekMap seekMap) {
        this.player = player;
        this.seekMap = seekMap;
    }

    @Override
    public final void run() {
        PlayerImpl player = this.player;
        // TIME_UNSET marks an unknown duration.
        player.seekMap = player.streamMetadata == null ? seekMap : new SeekMap.Unseekable(PlayerImpl.TIME_UNSET, 0);
        // Duration comes from the passed map, even when metadata caused player.seekMap to be
        // replaced with an unseekable one.
        player.durationUs = seekMap.getDurationUs();
        // The source counts as live only when no length was recorded and the duration is unset.
        // For example, an unknown duration with lengthKnown true gives isLive false.
        player.isLive =
                !player.lengthKnown && seekMap.getDurationUs() == PlayerImpl.TIME_UNSET;
        player.dataType = player.isLive ? 7 : 1;
        ((TimelineListener) player.listener)
                .onSourceInfoRefreshed(player.durationUs, seekMap.isSeekable(), this.player.isLive);
        if (!this.player.prepared) {
            this.player.maybeFinishPrepare();
        }
    }
}

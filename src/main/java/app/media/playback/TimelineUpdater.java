package app.media.playback;

import app.media.extractor.SeekMap;

public final class TimelineUpdater implements Runnable {

    public final PlayerImpl player;

    public final SeekMap newTimeline;

    public TimelineUpdater(PlayerImpl player, SeekMap seekMap) {
        this.player = player;
        this.newTimeline = seekMap;
    }

    @Override
    public final void run() {
        PlayerImpl player = this.player;
        SeekMap timeline = this.newTimeline;
        // -9223372036854775807L marks an unknown duration.
        player.seekMap = player.streamMetadata == null ? timeline : new SeekMap.Unseekable(-9223372036854775807L, 0);
        player.durationUs = timeline.getDurationUs();
        player.isLive =
                !player.lengthKnown && timeline.getDurationUs() == -9223372036854775807L;
        player.dataType = player.isLive ? 7 : 1;
        ((TimelineListener) player.listener)
                .onSourceInfoRefreshed(player.durationUs, timeline.isSeekable(), this.player.isLive);
        // Preparation finishes once. Later timeline updates only refresh the values.
        if (!this.player.prepared) {
            this.player.maybeFinishPrepare();
        }
    }
}

// Stand-in for Media3's ProgressiveMediaSource (androidx.media3 is not served here): one item read
// from its URI by a PlayerImpl period; its timeline is one window, reported once the period knows
// the duration.
package app.media.playback;

import android.content.Context;
import android.os.Handler;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.PlaylistTimeline;

import app.media.datasource.TransferListener;

import java.util.Collections;

public final class ProgressiveSource extends BaseMediaSource implements TimelineListener {
    private final MediaItem mediaItem;

    public ProgressiveSource(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    /** Built by the media source factory through ConstructorSupplier, so it has a no-arg constructor. */
    public static final class Factory implements MediaSource.Factory {
        @Override
        public MediaSource createMediaSource(MediaItem mediaItem) {
            return new ProgressiveSource(mediaItem);
        }
    }

    @Override
    public PlayerImpl createPeriod(Context context, Handler handler) {
        return new PlayerImpl(context, handler, mediaItem.localConfiguration.uri, this);
    }

    @Override
    public void onSourceInfoRefreshed(long durationUs, boolean isSeekable, boolean isLive) {
        // Ignores durationUs, isSeekable and isLive, unlike Media3's ProgressiveMediaSource, which
        // builds its timeline from them.
        refreshSourceInfo(new PlaylistTimeline(Collections.singletonList(mediaItem)));
    }

    /**
     * Media3's ProgressiveMediaSource reports a first timeline here at once.
     */
    @Override
    public void prepareSourceInternal(TransferListener transferListener) {
        // The timeline comes once the period has read the duration.
    }

    @Override
    public void releaseInternal() {
    }

    @Override
    public void maybeThrowError() {
        // A progressive source has no source-level errors; the period reports load errors.
    }
}

// Stand-in for Media3's DefaultMediaSourceFactory (androidx.media3 is not served here): every item
// gets a progressive source, its factory loaded by class as Media3 loads its optional factories.
package androidx.media3.exoplayer.source;

import androidx.media3.common.MediaItem;

import app.media.playback.ConstructorSupplier;
import app.media.playback.MediaSource;
import app.media.playback.ProgressiveSource;

/**
 * Ignores the item's content type; Media3 picks DASH, HLS or RTSP sources where the item calls for
 * them.
 */
public final class DefaultMediaSourceFactory implements MediaSource.Factory {
    private final MediaSource.Factory progressiveFactory =
            (MediaSource.Factory) new ConstructorSupplier(ProgressiveSource.Factory.class).get();

    @Override
    public MediaSource createMediaSource(MediaItem mediaItem) {
        return progressiveFactory.createMediaSource(mediaItem);
    }
}

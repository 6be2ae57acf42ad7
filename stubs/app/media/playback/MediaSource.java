// Stand-in for a Media3 internal (androidx.media3 is not served here), under the name the app's
// code uses: only the members the code calls.
package app.media.playback;

import android.content.Context;
import android.os.Handler;

import androidx.media3.common.MediaItem;

import app.media.analytics.PlayerId;
import app.media.common.Timeline;
import app.media.datasource.TransferListener;
import app.media.drm.DrmEventListener;

/**
 * Declares no getMediaItem or createPeriod(MediaPeriodId, Allocator, long), though Media3's
 * MediaSource has both.
 */
public interface MediaSource {
    /** Told each time the source's timeline changes. */
    interface SourceCaller {
        void onSourceInfoRefreshed(MediaSource source, Timeline timeline);
    }

    /** Names a period of a source's timeline. */
    final class PeriodId {
    }

    interface Factory {
        MediaSource createMediaSource(MediaItem mediaItem);
    }

    void addEventListener(Handler handler, SourceEventListener listener);

    void removeEventListener(SourceEventListener listener);

    void addDrmEventListener(Handler handler, DrmEventListener listener);

    void removeDrmEventListener(DrmEventListener listener);

    void prepareSource(SourceCaller caller, TransferListener transferListener, PlayerId playerId);

    void enable(SourceCaller caller);

    void disable(SourceCaller caller);

    void releaseSource(SourceCaller caller);

    void maybeThrowError();

    /** The period that loads this source's media, reporting on the handler's thread. */
    PlayerImpl createPeriod(Context context, Handler handler);
}

// Stand-in for Media3's ProgressiveMediaPeriod (androidx.media3 is not served here), under the name
// the app's code uses. Nothing decodes: a loader thread reads the item's bytes to their end, then
// the platform's retriever gives its duration and tracks; the results come back on the handler.
package app.media.playback;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;

import app.media.extractor.SeekMap;

import g1.TrackGroup;
import media.Format;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public final class PlayerImpl implements Dispatcher {
    /** C.TIME_UNSET. */
    public static final long TIME_UNSET = -9223372036854775807L;

    private final Context context;
    private final Handler handler;
    private final Uri uri;
    public final Listeners.Listener listener;
    public Dispatcher.Callback callback;
    public volatile boolean released;
    private Thread loader;
    public boolean prepared;
    public boolean lengthKnown;
    public boolean isLive;
    public int dataType;
    public SeekMap seekMap;
    /** Stream (ICY) metadata; none is read here. */
    public Object streamMetadata;
    public long durationUs = TIME_UNSET;
    /** The media's track groups, filled on the loader thread before the duration is posted. */
    public final List<TrackGroup> trackGroups = new ArrayList<>();

    public PlayerImpl(Context context, Handler handler, Uri uri, TimelineListener listener) {
        this.context = context;
        this.handler = handler;
        this.uri = uri;
        this.listener = listener;
    }

    @Override
    public void prepare(Dispatcher.Callback callback) {
        this.callback = callback;
        // The whole stream is read before any duration or track is known, unlike Media3's
        // ProgressiveMediaPeriod, which runs extractors on the bytes as they load and can finish
        // preparing before the load ends.
        loader = new Thread(() -> {
            try {
                readStream();
                if (released) {
                    return;
                }
                // The whole stream is read, so its length is known.
                handler.post(new DeferredAction(this, 0));
                handler.post(new ActionRunnable(this, 0));
                // Duration and tracks come from the platform's retriever opening the URI again,
                // not from the bytes just read.
                long durationMs = readDurationAndTracks();
                handler.post(new TimelineUpdater(this,
                        new SeekMap.Unseekable(durationMs == TIME_UNSET ? TIME_UNSET : durationMs * 1000, 0)));
            } catch (IOException | RuntimeException e) {
                handler.post(() -> {
                    if (!released) {
                        callback.onLoadError(this, e);
                    }
                });
            }
        }, "ExoPlayer:Loader");
        loader.start();
    }

    /** Preparation ends once the seek map is known. */
    public void maybeFinishPrepare() {
        // Preparation waits only for the seek map, where Media3 also waits for every track's
        // format.
        if (released || prepared || seekMap == null) {
            return;
        }
        prepared = true;
        callback.onPrepared(this);
    }

    @Override
    public void release() {
        released = true;
        if (loader != null) {
            loader.interrupt();
        }
    }

    /** Whether the loader thread has stopped within [timeoutMs] of release. */
    public boolean awaitRelease(long timeoutMs) {
        try {
            loader.join(timeoutMs);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return !loader.isAlive();
    }

    /** Reads the whole stream, as a progressive load would. */
    private void readStream() throws IOException {
        String scheme = uri.getScheme();
        try (InputStream in = "http".equals(scheme) || "https".equals(scheme) || "file".equals(scheme)
                ? new URL(uri.toString()).openStream()
                : context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            while (!released && in.read(buffer) != -1) {
                // Read to the end, or until released.
            }
        }
    }

    /** The duration in ms and the tracks, as the platform's retriever reports them. */
    private long readDurationAndTracks() throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            String container = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
            String subtype = container == null ? "mp4" : container.substring(container.indexOf('/') + 1);
            if ("yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO))) {
                Format video = new Format();
                video.sampleMimeType = "video/" + subtype;
                video.width = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                video.height = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                trackGroups.add(new TrackGroup(2, video));
            }
            if ("yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO))) {
                Format audio = new Format();
                audio.sampleMimeType = "audio/" + subtype;
                audio.bitrate = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
                trackGroups.add(new TrackGroup(1, audio));
            }
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? TIME_UNSET : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return TIME_UNSET;
        } finally {
            retriever.release();
        }
    }

    private static int parseInt(String value) {
        return value == null ? -1 : Integer.parseInt(value);
    }
}

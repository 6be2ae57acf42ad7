// Stand-in for Media3's ExoPlayerImpl under its shrunk name (androidx.media3 is not served here):
// the player ExoPlayer.Builder builds. Nothing decodes or renders: the item is loaded from its URI
// on a loading thread, its duration read, and the position then follows the clock while playing.
package app.bridge;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.exoplayer.ExoPlayer;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import app.media.common.Timeline;
import g1.j1_2;
import media.TrackSelectionParameters;

public class p0_2 implements ExoPlayer {
    /** C.TIME_UNSET. */
    public static final long TIME_UNSET = -9223372036854775807L;

    private final Context context;
    private final Handler handler;
    private final i1.l_2 listeners = new i1.l_2();
    private MediaItem mediaItem;
    private j1_2 trackSelectionParameters = j1_2.DEFAULT;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private boolean isPlaying;
    private boolean released;
    private int mediaItemIndex;
    private long positionMs;
    private long positionRealtimeMs;
    private long durationMs = TIME_UNSET;
    private int loadGeneration;
    private final Runnable endOfMedia = () -> setPlaybackState(STATE_ENDED);

    public p0_2(Context context) {
        this.context = context.getApplicationContext();
        Looper looper = Looper.myLooper();
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /** Replaces the playlist with the item. A position sought before there was any item is kept. */
    @Override
    public void setMediaItem(MediaItem item) {
        if (mediaItem != null) {
            seekTo(0, 0);
        }
        mediaItem = item;
        durationMs = TIME_UNSET;
        loadGeneration++;
        if (playbackState != STATE_IDLE) {
            setPlaybackState(STATE_BUFFERING);
            load();
        }
    }

    @Override
    public void prepare() {
        if (playbackState != STATE_IDLE || released) {
            return;
        }
        if (mediaItem == null) {
            setPlaybackState(STATE_ENDED);
            return;
        }
        setPlaybackState(STATE_BUFFERING);
        load();
    }

    /** Reads the item's bytes on a loading thread, then reports its duration on the player's thread. */
    private void load() {
        final int generation = loadGeneration;
        final Uri uri = mediaItem.localConfiguration.uri;
        new Thread(() -> {
            try {
                long loadedMs = readDuration(uri);
                handler.post(() -> onLoaded(generation, loadedMs));
            } catch (IOException | RuntimeException e) {
                handler.post(() -> onLoadError(generation, e));
            }
        }, "ExoPlayer:Loader").start();
    }

    private long readDuration(Uri uri) throws IOException {
        String scheme = uri.getScheme();
        try (InputStream in = "http".equals(scheme) || "https".equals(scheme) || "file".equals(scheme)
                ? new URL(uri.toString()).openStream()
                : context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            while (in.read(buffer) != -1) {
                // The whole stream is read, as a progressive load would.
            }
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? TIME_UNSET : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return TIME_UNSET;
        } finally {
            retriever.release();
        }
    }

    private void onLoaded(int generation, long loadedDurationMs) {
        if (released || generation != loadGeneration || playbackState != STATE_BUFFERING) {
            return;
        }
        durationMs = loadedDurationMs;
        setPlaybackState(STATE_READY);
    }

    private void onLoadError(int generation, Exception cause) {
        if (released || generation != loadGeneration) {
            return;
        }
        setPlaybackState(STATE_IDLE);
        PlaybackException error = new PlaybackException(
                "Source error", cause, PlaybackException.ERROR_CODE_IO_UNSPECIFIED);
        listeners.send(listener -> ((Listener) listener).onPlayerError(error));
    }

    @Override
    public void play() {
        setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        setPlayWhenReady(false);
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        syncPosition();
        this.playWhenReady = playWhenReady;
        updateIsPlaying();
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public boolean isPlaying() {
        return isPlaying;
    }

    @Override
    public void seekTo(int index, long positionMs) {
        mediaItemIndex = index;
        this.positionMs = Math.max(0, positionMs);
        positionRealtimeMs = SystemClock.elapsedRealtime();
        if (playbackState == STATE_ENDED && mediaItem != null) {
            setPlaybackState(STATE_READY);
        } else {
            updateIsPlaying();
        }
    }

    @Override
    public long getCurrentPosition() {
        long position = positionMs;
        if (isPlaying) {
            position += SystemClock.elapsedRealtime() - positionRealtimeMs;
        }
        return durationMs == TIME_UNSET ? position : Math.min(position, durationMs);
    }

    @Override
    public long getDuration() {
        return durationMs;
    }

    @Override
    public int getCurrentMediaItemIndex() {
        return mediaItemIndex;
    }

    @Override
    public Timeline getCurrentTimeline() {
        final int windowCount = mediaItem == null ? 0 : 1;
        return new Timeline() {
            @Override
            public int getWindowCount() {
                return windowCount;
            }
        };
    }

    @Override
    public void release() {
        syncPosition();
        released = true;
        loadGeneration++;
        handler.removeCallbacks(endOfMedia);
        listeners.release();
        playbackState = STATE_IDLE;
        isPlaying = false;
    }

    @Override
    public j1_2 Q() {
        return trackSelectionParameters;
    }

    @Override
    public void x(j1_2 parameters) {
        trackSelectionParameters = parameters;
    }

    @Override
    public TrackSelectionParameters getTrackSelectionParameters() {
        return trackSelectionParameters;
    }

    @Override
    public void setTrackSelectionParameters(TrackSelectionParameters parameters) {
        x((j1_2) parameters);
    }

    private void syncPosition() {
        positionMs = getCurrentPosition();
        positionRealtimeMs = SystemClock.elapsedRealtime();
    }

    private void setPlaybackState(int state) {
        syncPosition();
        if (playbackState != state) {
            playbackState = state;
            listeners.send(listener -> ((Listener) listener).onPlaybackStateChanged(state));
        }
        updateIsPlaying();
    }

    /** Playing means ready and wanted; each change is reported and the end of the media scheduled. */
    private void updateIsPlaying() {
        boolean playing = !released && playWhenReady && playbackState == STATE_READY;
        handler.removeCallbacks(endOfMedia);
        if (playing && durationMs != TIME_UNSET) {
            handler.postDelayed(endOfMedia, Math.max(0, durationMs - positionMs));
        }
        if (playing != isPlaying) {
            isPlaying = playing;
            listeners.send(listener -> ((Listener) listener).onIsPlayingChanged(playing));
        }
    }
}

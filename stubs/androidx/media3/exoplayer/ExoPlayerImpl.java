// Stand-in for Media3's ExoPlayerImpl (androidx.media3 is not served here):
// the player ExoPlayer.Builder builds. Nothing decodes or renders: the item is loaded from its URI
// on a loading thread, its duration read, and the position then follows the clock while playing.
package androidx.media3.exoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.ListenerSet;

import app.bridge.HomeCallback;
import app.bridge.PickerResultHandler;
import app.bridge.ResultCallback;
import app.bridge.SwitchCallback;
import app.bridge.WakeLockManager;
import app.core2.Timeline;
import app.media.analytics.PlayerId;
import app.media.playback.Dispatcher;
import app.media.playback.MediaSource;
import app.media.playback.PlayerImpl;
import app.media.playback.PlaylistSource;
import androidx.media3.common.Tracks;
import g1.TrackGroup;
import g1.TrackSelectionOverride;
import media.Format;
import media.TrackSelectionParameters;

/**
 * Differs from Media3's player in ways a caller can notice. It takes a partial wake lock from the
 * start, gives every group its first track, reports every load failure with one error code, and
 * never passes through buffering on a seek.
 */
public class ExoPlayerImpl implements ExoPlayer, Dispatcher.Callback {
    /** The player's media metadata, as its listeners read it (none is parsed here). */
    public Object mediaMetadata;
    /** C.TIME_UNSET. */
    public static final long TIME_UNSET = -9223372036854775807L;

    private final Context context;
    private final Handler handler;
    private final ListenerSet listeners = new ListenerSet();
    private MediaItem mediaItem;
    private TrackSelectionParameters trackSelectionParameters = TrackSelectionParameters.DEFAULT;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private boolean isPlaying;
    private boolean released;
    private int mediaItemIndex;
    private long positionMs;
    private long positionRealtimeMs;
    private long durationMs = TIME_UNSET;
    private final MediaSource.Factory mediaSourceFactory = new DefaultMediaSourceFactory();
    private PlaylistSource playlist;
    private PlayerImpl period;
    /** The playlist source's timeline, once its child has reported one. */
    private Timeline sourceTimeline;
    private final MediaSource.SourceCaller sourceCaller = (source, timeline) -> sourceTimeline = timeline;
    private final Runnable endOfMedia = () -> setPlaybackState(STATE_ENDED);
    private PlaybackParameters playbackParameters = PlaybackParameters.DEFAULT;
    /** The loaded media's track groups, and the tracks as selected from them. */
    private List<TrackGroup> trackGroups = Collections.emptyList();
    private Tracks tracks = new Tracks(Collections.emptyList());
    private final WakeLockManager wakeLockManager;

    public ExoPlayerImpl(Context context) {
        this.context = context.getApplicationContext();
        Looper looper = Looper.myLooper();
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        wakeLockManager = new WakeLockManager(context);
        // Media3's player starts with WAKE_MODE_NONE and holds no wake lock unless a wake mode is
        // set; this one enables a partial wake lock as soon as it is built.
        setWakeMode(WAKE_MODE_LOCAL);
    }

    /** The stand-in keeps the CPU awake while it plays, so its default is WAKE_MODE_LOCAL. */
    public static final int WAKE_MODE_NONE = 0;
    public static final int WAKE_MODE_LOCAL = 1;

    public void setWakeMode(int wakeMode) {
        if (wakeMode != WAKE_MODE_NONE && wakeLockManager.wakeLock == null) {
            android.os.PowerManager.WakeLock lock = wakeLockManager.powerManager.newWakeLock(
                    android.os.PowerManager.PARTIAL_WAKE_LOCK, "ExoPlayer:WakeLockManager");
            lock.setReferenceCounted(false);
            wakeLockManager.wakeLock = lock;
        }
        wakeLockManager.isEnabled = wakeMode != WAKE_MODE_NONE;
        updateWakeLock();
    }

    /** The lock is held while the player wants to play and is buffering or ready. */
    private void updateWakeLock() {
        wakeLockManager.isActive = !released && playWhenReady
                && (playbackState == STATE_BUFFERING || playbackState == STATE_READY);
        wakeLockManager.updateWakeLock();
    }

    public WakeLockManager getWakeLockManager() {
        return wakeLockManager;
    }

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /** Replaces the playlist with the item, from its start. */
    @Override
    public void setMediaItem(MediaItem item) {
        setMediaItem(item, true);
    }

    /** Replaces the playlist with the item; without resetPosition the position sought before is kept. */
    @Override
    public void setMediaItem(MediaItem item, boolean resetPosition) {
        if (resetPosition) {
            seekTo(0, 0);
        }
        mediaItem = item;
        durationMs = TIME_UNSET;
        setTrackGroups(Collections.emptyList());
        releaseSource();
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

    /**
     * Loads the item as Media3 does: a playlist source whose child comes from the media source
     * factory, and the child's period, which reports back on the player's thread.
     */
    private void load() {
        playlist = new PlaylistSource(handler, Collections.singletonList(mediaSourceFactory.createMediaSource(mediaItem)));
        playlist.prepareSource(sourceCaller, null, new PlayerId());
        period = playlist.createPeriod(context, handler);
        period.prepare(this);
    }

    /** Releases the loading period and the source, so a late report is dropped. */
    private void releaseSource() {
        if (period != null) {
            period.release();
            playlist.releaseSource(sourceCaller);
            period = null;
        }
        sourceTimeline = null;
    }

    @Override
    public void onPrepared(Dispatcher prepared) {
        if (released || playbackState != STATE_BUFFERING) {
            return;
        }
        long durationUs = period.durationUs;
        durationMs = durationUs == TIME_UNSET ? TIME_UNSET : durationUs / 1000;
        List<TrackGroup> groups = period.trackGroups;
        setTrackGroups(groups);
        boolean hasVideo = false;
        for (TrackGroup group : groups) {
            if (group.type == 2) {
                Format video = group.formats[0];
                listeners.send(new HomeCallback(new VideoSize(video.width, video.height)));
                hasVideo = true;
            }
        }
        setPlaybackState(STATE_READY);
        if (hasVideo) {
            // Nothing renders here: the first frame counts as shown once a video is ready.
            listeners.send(SwitchCallback.INDEX_1);
        }
    }

    @Override
    public void onContinueLoadingRequested(Dispatcher loading) {
        // The period reads the whole stream in one load, so there is nothing more to ask for.
    }

    private void setTrackGroups(List<TrackGroup> groups) {
        trackGroups = groups;
        selectTracks();
    }

    /**
     * Selects the tracks of each group from the parameters: none of a disabled type, an override's
     * tracks where the group has one, else its first track. The new tracks go to the listeners.
     */
    private void selectTracks() {
        List<Tracks.Group> selected = new ArrayList<>();
        for (TrackGroup group : trackGroups) {
            boolean[] flags = new boolean[group.formats.length];
            if (!trackSelectionParameters.disabledTrackTypes.contains(group.type)) {
                TrackSelectionOverride override = null;
                for (TrackSelectionOverride candidate : trackSelectionParameters.overrides) {
                    // An override here touches only its own group; in Media3 an override for a
                    // group also deselects the other groups of the same type.
                    override = candidate.mediaTrackGroup == group ? candidate : override;
                }
                if (override == null) {
                    // Media3's default selector scores the formats and picks one group per track
                    // type. Here every group whose type is not disabled gets its first track, so
                    // two audio groups both show a selected track.
                    flags[0] = true;
                } else {
                    for (int index : override.trackIndices) {
                        flags[index] = true;
                    }
                }
            }
            selected.add(new Tracks.Group(group, flags));
        }
        tracks = new Tracks(selected);
        listeners.send(new PickerResultHandler(new PlaybackInfo(playbackParameters, tracks)));
    }

    @Override
    public Tracks getCurrentTracks() {
        return tracks;
    }

    @Override
    public void setPlaybackSpeed(float speed) {
        syncPosition();
        playbackParameters = new PlaybackParameters(speed);
        updateIsPlaying();
        listeners.send(new ResultCallback(new PlaybackInfo(playbackParameters, tracks)));
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return playbackParameters;
    }

    @Override
    public void onLoadError(Dispatcher failed, Exception cause) {
        setPlaybackState(STATE_IDLE);
        // Every load failure gets ERROR_CODE_IO_UNSPECIFIED here; Media3 derives the code from the
        // failure, such as ERROR_CODE_IO_FILE_NOT_FOUND.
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
        // This stub stores any index. Media3 rejects a negative index and throws
        // IllegalSeekPositionException for an index past a non-empty timeline.
        mediaItemIndex = index;
        this.positionMs = Math.max(0, positionMs);
        positionRealtimeMs = SystemClock.elapsedRealtime();
        // A seek here goes straight to STATE_READY, even from STATE_ENDED; Media3 reports
        // STATE_BUFFERING until the new position has loaded.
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
            position += (long) ((SystemClock.elapsedRealtime() - positionRealtimeMs) * playbackParameters.speed);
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
        return sourceTimeline != null ? sourceTimeline : new PlaylistTimeline(
                mediaItem == null ? Collections.emptyList() : Collections.singletonList(mediaItem));
    }

    /** How long release waits for the loading to stop (ExoPlayer's default release timeout). */
    private static final long RELEASE_TIMEOUT_MS = 500;

    /** A loading that does not stop in time is reported as a release timeout, as ExoPlayer does. */
    @Override
    public void release() {
        syncPosition();
        released = true;
        PlayerImpl loading = period;
        releaseSource();
        if (loading != null && !loading.awaitRelease(RELEASE_TIMEOUT_MS)) {
            listeners.send(SwitchCallback.INDEX_0);
        }
        handler.removeCallbacks(endOfMedia);
        listeners.release();
        playbackState = STATE_IDLE;
        isPlaying = false;
        updateWakeLock();
    }

    @Override
    public TrackSelectionParameters Q() {
        return trackSelectionParameters;
    }

    @Override
    public void x(TrackSelectionParameters parameters) {
        trackSelectionParameters = parameters;
        selectTracks();
    }

    @Override
    public TrackSelectionParameters getTrackSelectionParameters() {
        return trackSelectionParameters;
    }

    @Override
    public void setTrackSelectionParameters(TrackSelectionParameters parameters) {
        x(parameters);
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
            handler.postDelayed(endOfMedia,
                    (long) (Math.max(0, durationMs - positionMs) / playbackParameters.speed));
        }
        updateWakeLock();
        if (playing != isPlaying) {
            isPlaying = playing;
            listeners.send(listener -> ((Listener) listener).onIsPlayingChanged(playing));
        }
    }
}

// Stand-in for Media3 common's Player (androidx.media3 is not served here). It is also media.Player
// and g1.r0_2, the names the control view and the track rows use, so one player answers to all.
package androidx.media3.common;

import app.core2.Timeline;

public interface Player extends media.Player, g1.r0_2 {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    void addListener(Listener listener);

    void removeListener(Listener listener);

    void setMediaItem(MediaItem mediaItem);

    void setMediaItem(MediaItem mediaItem, boolean resetPosition);

    void prepare();

    void play();

    void pause();

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    int getPlaybackState();

    boolean isPlaying();

    void seekTo(int mediaItemIndex, long positionMs);

    long getCurrentPosition();

    long getDuration();

    int getCurrentMediaItemIndex();

    Timeline getCurrentTimeline();

    void release();

    void setPlaybackSpeed(float speed);

    PlaybackParameters getPlaybackParameters();

    Tracks getCurrentTracks();

    /** Player.Listener: every event has a default, so a listener overrides only what it needs. */
    interface Listener extends g1.r0_2.d_2 {
        default void onIsPlayingChanged(boolean isPlaying) {
        }

        default void onPlaybackStateChanged(int playbackState) {
        }

        default void onPlayerError(PlaybackException error) {
        }

        default void onPlaybackParametersChanged(PlaybackParameters parameters) {
        }

        default void onTracksChanged(Tracks tracks) {
        }

        default void onVideoSizeChanged(VideoSize videoSize) {
        }

        /** onMediaMetadataChanged; the stand-in parses no metadata. */
        default void onMediaMetadataChanged(Object mediaMetadata) {
        }

        default void onRenderedFirstFrame() {
        }

        @Override
        default void h0(Object error) {
            onPlayerError((PlaybackException) error);
        }

        @Override
        default void e0() {
            onRenderedFirstFrame();
        }

        @Override
        default void U(Object value) {
            onMediaMetadataChanged(value);
        }

        @Override
        default void I(Object value) {
            onPlaybackParametersChanged((PlaybackParameters) value);
        }

        @Override
        default void n0(Object value) {
            onTracksChanged((Tracks) value);
        }

        @Override
        default void s(VideoSize info) {
            onVideoSizeChanged(info);
        }
    }
}

// Stand-in for Media3's PlaybackInfo (androidx.media3 is not served here): the player's state
// that its events carry.
package androidx.media3.exoplayer;

/**
 * Carries only speed and tracks; Media3's PlaybackInfo also holds timeline, state, position and
 * error.
 */
public class PlaybackInfo {
    public Object playbackParameters;
    public TrackSelectorResult trackSelectorResult;

    public PlaybackInfo(Object playbackParameters, Object tracks) {
        this.playbackParameters = playbackParameters;
        this.trackSelectorResult = new TrackSelectorResult();
        this.trackSelectorResult.tracks = tracks;
    }

    /** TrackSelectorResult. */
    public static class TrackSelectorResult {
        public Object tracks;
    }
}

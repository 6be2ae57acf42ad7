// Stand-in for Media3's PlaybackInfo under its shrunk name (not served here): the player's state
// that its events carry; m = the playback parameters, i.d = the tracks.
package app.bridge;

public class m1_2 {
    public Object m;
    public TrackResult i;

    public m1_2(Object playbackParameters, Object tracks) {
        this.m = playbackParameters;
        this.i = new TrackResult();
        this.i.d = tracks;
    }

    /** TrackSelectorResult: d = the tracks. */
    public static class TrackResult {
        public Object d;
    }
}

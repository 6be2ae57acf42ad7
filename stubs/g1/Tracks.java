// Stand-in for Media3 common's Tracks (androidx.media3 is not served here; the app's code never names it, so it keeps its Media3 name): only the members the app's code reads.
package g1;

public class Tracks {
    /** Tracks.Group: B = mediaTrackGroup. */
    public static class Group {
        public f1_2 B;
    }
}

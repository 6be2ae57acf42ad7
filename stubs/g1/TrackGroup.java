// Stand-in for Media3 common's TrackGroup (androidx.media3 is not served here), in the shrunk
// package g1 of the app's Media3 code: tracks of one type, each a Format.
package g1;

import media.Format;

public class TrackGroup {
    /** The track type. */
    public int type;
    public final Format[] formats;

    /**
     * The type is taken as given here; Media3's TrackGroup derives it from its formats' MIME
     * types.
     */
    public TrackGroup(int type, Format... formats) {
        this.type = type;
        this.formats = formats;
    }
}

// Stand-in for Media3 common's TrackGroup (androidx.media3 is not served here), under the name the
// app's code uses: tracks of one type, each a Format.
package g1;

import media.Format;

public class f1_2 {
    /** The track type (type). */
    public int C;
    public final Format[] formats;

    public f1_2(int type, Format... formats) {
        this.C = type;
        this.formats = formats;
    }
}

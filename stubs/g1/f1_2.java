// Stand-in for Media3 common's TrackGroup (androidx.media3 is not served here), under the name the app's code uses: only the members the code calls.
package g1;

public class f1_2 {
    /** The track type (type). */
    public int C;
}

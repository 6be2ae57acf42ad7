// Stand-in for a Media3 internal under its shrunk name (androidx.media3 is not served here): only the members the code calls; MediaCodecInfo.
package p1;

public class o_2 {
    /** isFormatSupported. */
    public boolean e(g1.v_2 format) throws s_2.c_2 {
        return false;
    }
}

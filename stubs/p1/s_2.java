// Stand-in for a Media3 internal under its shrunk name (androidx.media3 is not served here): only the members the code calls; MediaCodecUtil.
package p1;

import java.util.regex.Pattern;

public class s_2 {
    /** The profile pattern. */
    public static final Pattern a = Pattern.compile("^\\D?(\\d+)$");

    /** ScoreProvider. */
    public interface g {
        int c(Object value);
    }

    /** DecoderQueryException. */
    public static class c_2 extends Exception {
    }
}

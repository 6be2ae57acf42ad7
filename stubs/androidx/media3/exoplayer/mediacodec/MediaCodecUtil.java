// Stand-in for Media3's MediaCodecUtil (androidx.media3 is not served here): only the members the code calls.
package androidx.media3.exoplayer.mediacodec;

import java.util.regex.Pattern;

public class MediaCodecUtil {
    public static final Pattern PROFILE_PATTERN = Pattern.compile("^\\D?(\\d+)$");

    public interface ScoreProvider {
        int getScore(Object value);
    }

    public static class DecoderQueryException extends Exception {
    }
}

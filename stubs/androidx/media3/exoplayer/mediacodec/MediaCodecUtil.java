// Stand-in for Media3's MediaCodecUtil (androidx.media3 is not served here): only the members the code calls.
package androidx.media3.exoplayer.mediacodec;

/**
 * DecoderQueryException here has no message or cause; Media3's wraps the failed codec query.
 */
public class MediaCodecUtil {
    public interface ScoreProvider {
        int getScore(Object value);
    }

    public static class DecoderQueryException extends Exception {
    }
}

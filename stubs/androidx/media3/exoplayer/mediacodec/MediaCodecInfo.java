// Stand-in for Media3's MediaCodecInfo (androidx.media3 is not served here): only the members the code calls.
package androidx.media3.exoplayer.mediacodec;

/**
 * Reports no format as supported; Media3 checks the format against the codec's capabilities.
 */
public class MediaCodecInfo {
    public boolean isFormatSupported(g1.v_2 format) throws MediaCodecUtil.DecoderQueryException {
        return false;
    }
}

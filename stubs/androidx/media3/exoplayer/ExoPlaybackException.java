// Stand-in for Media3's ExoPlaybackException (androidx.media3 is not served here).
package androidx.media3.exoplayer;

import androidx.media3.common.PlaybackException;

public class ExoPlaybackException extends PlaybackException {
    private ExoPlaybackException(Throwable cause, int errorCode) {
        super("Unexpected runtime error", cause, errorCode);
    }

    /**
     * Unlike Media3, sets no type (TYPE_UNEXPECTED).
     */
    public static ExoPlaybackException createForUnexpected(Throwable cause, int errorCode) {
        return new ExoPlaybackException(cause, errorCode);
    }
}

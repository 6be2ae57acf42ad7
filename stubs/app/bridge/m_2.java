// Stand-in for Media3's ExoPlaybackException as the shrunk code names it (androidx.media3 is not served here).
package app.bridge;

import androidx.media3.common.PlaybackException;

public class m_2 extends PlaybackException {
    private m_2(Throwable cause, int errorCode) {
        super("Unexpected runtime error", cause, errorCode);
    }

    /** createForUnexpected. */
    public static m_2 d(Throwable cause, int errorCode) {
        return new m_2(cause, errorCode);
    }
}

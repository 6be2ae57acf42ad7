// Stand-in for Media3 common's PlaybackException (androidx.media3 is not served here).
package androidx.media3.common;

public class PlaybackException extends Exception {
    public static final int ERROR_CODE_IO_UNSPECIFIED = 2000;

    public final int errorCode;

    /**
     * Unlike Media3, records no timestampMs.
     */
    public PlaybackException(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}

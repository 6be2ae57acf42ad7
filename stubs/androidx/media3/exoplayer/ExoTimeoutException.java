// Stand-in for Media3's ExoTimeoutException (androidx.media3 is not served here): an operation (1 = release) timed out.
package androidx.media3.exoplayer;

/**
 * Only release gets its Media3 message; every other operation shares one text here.
 */
public class ExoTimeoutException extends RuntimeException {
    public final int timeoutOperation;

    public ExoTimeoutException(int timeoutOperation) {
        super(timeoutOperation == 1 ? "Player release timed out." : "Player operation timed out.");
        this.timeoutOperation = timeoutOperation;
    }
}

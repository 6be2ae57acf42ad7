// Stand-in for Media3's ExoTimeoutException as the shrunk code names it (androidx.media3 is not served here): an operation (1 = release) timed out.
package ab;

public class c_2 extends RuntimeException {
    public final int timeoutOperation;

    public c_2(int timeoutOperation) {
        super(timeoutOperation == 1 ? "Player release timed out." : "Player operation timed out.");
        this.timeoutOperation = timeoutOperation;
    }
}

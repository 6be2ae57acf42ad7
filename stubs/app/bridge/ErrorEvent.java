// Stand-in for a Media3 internal (not served here), under the name the app's code uses: only the members the code calls.
package app.bridge;

public final class ErrorEvent {
    public final Object eventTime;
    public final Exception error;

    public ErrorEvent(Object eventTime, Exception error) {
        this.eventTime = eventTime;
        this.error = error;
    }
}

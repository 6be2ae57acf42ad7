// Stand-in for a Media3 UI merged-lambda Runnable (androidx.media3 is not served here), under the name the app's code uses: only the members the code calls.
package tasks;

public class DeferredRunnable implements Runnable {
    public DeferredRunnable(Object target, int kind) {
    }

    @Override
    public void run() {
    }
}

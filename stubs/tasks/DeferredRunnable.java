// Stand-in for a Media3 UI merged-lambda Runnable (androidx.media3 is not served here), under the
// name the app's code uses: kind 1 is the layout manager's updateLayoutForSizeChange.
package tasks;

import androidx.media3.ui.PlayerControlViewLayoutManager;

public class DeferredRunnable implements Runnable {
    private final Object target;
    private final int kind;

    public DeferredRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((PlayerControlViewLayoutManager) target).updateLayoutForSizeChange();
        }
    }
}

// Stand-in for a Media3 UI merged-lambda Runnable (androidx.media3 is not served here): kind 1 is
// the layout manager's onLayoutWidthChanged.
package androidx.media3.ui;

public class LayoutWidthChangedRunnable implements Runnable {
    private final Object target;
    private final int kind;

    public LayoutWidthChangedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((PlayerControlViewLayoutManager) target).onLayoutWidthChanged();
        }
    }
}

// Stand-in for a Media3 UI merged-lambda Runnable that the shrinker placed in an appcompat package
// (androidx.media3 is not served here): kind 1 is the layout manager's onLayoutWidthChanged.
package androidx.appcompat.widget;

import androidx.media3.ui.PlayerControlViewLayoutManager;

public class d1_2 implements Runnable {
    private final Object target;
    private final int kind;

    public d1_2(Object target, int kind) {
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

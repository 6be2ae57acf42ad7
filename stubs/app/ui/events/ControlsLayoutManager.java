// Stand-in for Media3 UI's PlayerControlViewLayoutManager (androidx.media3 is not served here), under the name the app's code uses: only the members the code calls.
package app.ui.events;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.ui.PlayerControlView;

public class ControlsLayoutManager {
    /** playerControlView. */
    public PlayerControlView controlView;
    /** controlsBackground. */
    public View backgroundView;
    public ViewGroup centerControls;
    public ViewGroup minimalControls;
    /** timeView. */
    public View startBar;
    /** overflowShowButton. */
    public View endBar;
    public View bottomBar;
    /** isMinimalMode. */
    public boolean compactMode;
    public Animator revealAnimator;
    public Animator showAnimator;
    public Animator hideAnimator;
    public Runnable hideRunnable;

    /** getWidthWithMargins. */
    public static int widthOf(View view) {
        return 0;
    }

    /** getHeightWithMargins. */
    public static int heightOf(View view) {
        return 0;
    }

    /** onOverflowButtonClick. */
    public static void handleClick(ControlsLayoutManager manager, View view) {
    }

    /** setUxState. */
    public void setState(int uxState) {
    }

    /** postDelayedRunnable. */
    public void scheduleDelayed(Runnable runnable, long delayMs) {
    }

    /** animateOverflow. */
    public void updateProgress(float animatedValue) {
    }
}

/*
 * Drives the overflow's show transition by handing every animation frame's value to the manager's
 * animateOverflow. It holds only the manager, so one instance can serve repeated runs.
 */
package app.ui.events;

import androidx.media3.ui.PlayerControlViewLayoutManager;

import android.animation.ValueAnimator;

public final class OverflowShowAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final PlayerControlViewLayoutManager owner;

    public OverflowShowAnimatorListener(PlayerControlViewLayoutManager manager) {
        super();
        this.owner = manager;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animated value is cast to Float, so this only works on a float animator. Any other
        // type throws ClassCastException.
        this.owner.animateOverflow(((Float) animation.getAnimatedValue()).floatValue());
    }
}

/*
 * Drives the overflow's hide transition frame by frame through the owning manager. The listener
 * keeps no state besides that manager, so one instance can serve repeated runs.
 */
package app.ui.events;

import androidx.media3.ui.PlayerControlViewLayoutManager;

import android.animation.ValueAnimator;

public final class OverflowHideAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final PlayerControlViewLayoutManager owner;

    public OverflowHideAnimatorListener(PlayerControlViewLayoutManager manager) {
        super();
        this.owner = manager;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // Does the same as OverflowShowAnimatorListener: each frame's Float goes to animateOverflow.
        this.owner.animateOverflow(((Float) animator.getAnimatedValue()).floatValue());
    }
}

package app.ui.events;

import android.animation.ValueAnimator;

public final class OverflowHideAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ControlsLayoutManager owner;

    public OverflowHideAnimatorListener(ControlsLayoutManager manager) {
        super();
        this.owner = manager;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // Does the same as OverflowShowAnimatorListener: each frame's Float goes to animateOverflow.
        this.owner.animateOverflow(((Float) animator.getAnimatedValue()).floatValue());
    }
}

package app.ui.events;

import android.animation.ValueAnimator;

public final class SlideAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ControlsLayoutManager owner;

    public SlideAnimatorListener(ControlsLayoutManager manager) {
        super();
        this.owner = manager;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // Does the same as ProgressAnimatorListener: each frame's Float goes to updateProgress.
        this.owner.updateProgress(((Float) animator.getAnimatedValue()).floatValue());
    }
}

package app.ui.events;

import android.animation.ValueAnimator;

public final class OverflowShowAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ControlsLayoutManager owner;

    public OverflowShowAnimatorListener(ControlsLayoutManager manager) {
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

package app.ui.events;

import androidx.media3.ui.PlayerControlViewLayoutManager;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fades the background and both control groups together, using one alpha per frame.
 */
public final class FadeAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final PlayerControlViewLayoutManager owner;

    public FadeAnimatorListener(PlayerControlViewLayoutManager manager) {
        super();
        this.owner = manager;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The animated value is used directly as alpha, so the animator's range sets the fade
        // range.
        float floatValue = ((Float) animator.getAnimatedValue()).floatValue();
        View view = this.owner.controlsBackground;
        // Each view may be null. Null ones are skipped and the rest still fade.
        if (view != null) {
            view.setAlpha(floatValue);
        }
        ViewGroup viewGroup = this.owner.centerControls;
        if (viewGroup != null) {
            viewGroup.setAlpha(floatValue);
        }
        ViewGroup viewGroup2 = this.owner.minimalControls;
        if (viewGroup2 != null) {
            viewGroup2.setAlpha(floatValue);
        }
    }
}

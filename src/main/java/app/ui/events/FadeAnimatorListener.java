/*
 * Applies each frame of a ValueAnimator as one shared alpha to the layout manager's controls
 * background, center controls and minimal controls, so the three fade in step.
 */
package app.ui.events;

import androidx.media3.ui.PlayerControlViewLayoutManager;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class FadeAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final PlayerControlViewLayoutManager owner;

    public FadeAnimatorListener(PlayerControlViewLayoutManager manager) {
        super();
        this.owner = manager;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The animator must be built with float values, and any other value type throws
        // ClassCastException here. Views that are still null are skipped.
        float alpha = ((Float) animator.getAnimatedValue()).floatValue();
        View controlsBackground = this.owner.controlsBackground;
        if (controlsBackground != null) {
            controlsBackground.setAlpha(alpha);
        }
        ViewGroup centerControls = this.owner.centerControls;
        if (centerControls != null) {
            centerControls.setAlpha(alpha);
        }
        ViewGroup minimalControls = this.owner.minimalControls;
        if (minimalControls != null) {
            minimalControls.setAlpha(alpha);
        }
    }
}

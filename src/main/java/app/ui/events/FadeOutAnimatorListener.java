/*
 * Copies each animated float onto the alpha of the owner's controls background and its center and
 * minimal control groups. The body matches FadeAnimatorListener, so whether the controls fade out
 * or in depends only on the value range the animator runs through.
 */
package app.ui.events;

import androidx.media3.ui.PlayerControlViewLayoutManager;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class FadeOutAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final PlayerControlViewLayoutManager owner;

    public FadeOutAnimatorListener(PlayerControlViewLayoutManager manager) {
        super();
        this.owner = manager;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // A view field that is null is skipped, so each frame still applies to the others.
        float alpha = ((Float) animation.getAnimatedValue()).floatValue();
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

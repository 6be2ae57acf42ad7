// Stand-in for Media3 UI's PlayerControlViewLayoutManager (androidx.media3 is not served here):
// shows and hides the controller's bars with animators, hides them after the show timeout, switches
// to the minimal layout when the view is too small and moves the buttons that do not fit into the
// overflow row.
package androidx.media3.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import app.ui.events.ControlsLayoutChangeListener;
import app.ui.events.DialogActionClickListener;
import app.ui.events.FadeAnimatorListener;
import app.ui.events.FadeOutAnimatorListener;
import app.ui.events.HideControllerRunnable;
import app.ui.events.HideMainBarRunnable;
import app.ui.events.HideProgressBarRunnable;
import app.ui.events.OverflowHideAnimatorListener;
import app.ui.events.OverflowShowAnimatorListener;
import app.ui.events.ShareClickListener;
import app.ui.events.TraceRunnable;
import ixvelio.app.remove.R;

/**
 * Animation is always on in this stub; Media3's manager also honours
 * PlayerControlView.setAnimationEnabled(false), which shows and hides the bars at once with no
 * animators.
 */
public class PlayerControlViewLayoutManager {
    static final int UX_STATE_ALL_VISIBLE = 0;
    static final int UX_STATE_ONLY_PROGRESS_VISIBLE = 1;
    public static final int UX_STATE_NONE_VISIBLE = 2;
    static final int UX_STATE_ANIMATING_HIDE = 3;
    static final int UX_STATE_ANIMATING_SHOW = 4;
    public static final long ANIMATION_INTERVAL_MS = 2000;
    static final long DURATION_MS = 250;

    /** playerControlView. */
    public PlayerControlView controlView;
    public View controlsBackground;
    public ViewGroup centerControls;
    public ViewGroup minimalControls;
    public View timeView;
    public View overflowShowButton;
    public View bottomBar;
    public final ViewGroup basicControls;
    public final ViewGroup extraControls;
    public final View overflowHideButton;
    /** isMinimalMode. */
    public boolean compactMode;
    public Animator hideAllBarsAnimator;
    public Animator hideProgressBarAnimator;
    public Animator hideMainBarAnimator;
    public Runnable hideProgressBarRunnable;
    public final Animator showAllBarsAnimator;
    public final ValueAnimator overflowShowAnimator;
    public final ValueAnimator overflowHideAnimator;
    public int uxState = UX_STATE_ALL_VISIBLE;
    private final Runnable hideControllerRunnable = new HideControllerRunnable(this);
    private final Runnable hideMainBarRunnable = new HideMainBarRunnable(this);
    private final Runnable hideAllBarsRunnable = new TraceRunnable(this, 0);

    public PlayerControlViewLayoutManager(PlayerControlView controlView) {
        this.controlView = controlView;
        controlsBackground = controlView.findViewById(R.id.exo_controls_background);
        centerControls = controlView.findViewById(R.id.exo_center_controls);
        minimalControls = controlView.findViewById(R.id.exo_minimal_controls);
        timeView = controlView.findViewById(R.id.exo_time);
        overflowShowButton = controlView.findViewById(R.id.exo_overflow_show);
        bottomBar = controlView.findViewById(R.id.exo_bottom_bar);
        basicControls = controlView.findViewById(R.id.exo_basic_controls);
        extraControls = controlView.findViewById(R.id.exo_extra_controls);
        overflowHideButton = controlView.findViewById(R.id.exo_overflow_hide);

        ValueAnimator fadeIn = ValueAnimator.ofFloat(0f, 1f);
        fadeIn.addUpdateListener(new FadeAnimatorListener(this));
        showAllBarsAnimator = withStates(together(fadeIn, slideBottomBar(0f)),
                UX_STATE_ANIMATING_SHOW, UX_STATE_ALL_VISIBLE);
        hideMainBarAnimator = withStates(together(fadeOut(), slideBottomBar(0.5f)),
                UX_STATE_ANIMATING_HIDE, UX_STATE_ONLY_PROGRESS_VISIBLE);
        hideProgressBarAnimator = withStates(slideBottomBar(1f), UX_STATE_ANIMATING_HIDE, UX_STATE_NONE_VISIBLE);
        hideAllBarsAnimator = withStates(together(fadeOut(), slideBottomBar(1f)),
                UX_STATE_ANIMATING_HIDE, UX_STATE_NONE_VISIBLE);
        hideProgressBarRunnable = new HideProgressBarRunnable(this);

        overflowShowAnimator = ValueAnimator.ofFloat(0f, 1f);
        overflowShowAnimator.addUpdateListener(new OverflowShowAnimatorListener(this));
        overflowShowAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                extraControls.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                basicControls.setVisibility(View.GONE);
            }
        });
        overflowHideAnimator = ValueAnimator.ofFloat(1f, 0f);
        overflowHideAnimator.addUpdateListener(new OverflowHideAnimatorListener(this));
        overflowHideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                basicControls.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                extraControls.setVisibility(View.GONE);
            }
        });
        overflowShowButton.setOnClickListener(new DialogActionClickListener(this, 0));
        overflowHideButton.setOnClickListener(new ShareClickListener(this, 0));
        controlView.addOnLayoutChangeListener(new ControlsLayoutChangeListener(this));
    }

    private ValueAnimator fadeOut() {
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
        animator.addUpdateListener(new FadeOutAnimatorListener(this));
        return animator;
    }

    /** Moves the bottom bar down by the given fraction of its height. */
    private Animator slideBottomBar(float fraction) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        float[] from = new float[1];
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                from[0] = bottomBar.getTranslationY();
            }
        });
        animator.addUpdateListener(a -> bottomBar.setTranslationY(
                from[0] + (bottomBar.getHeight() * fraction - from[0]) * a.getAnimatedFraction()));
        return animator;
    }

    private static Animator together(Animator first, Animator second) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(first, second);
        return set;
    }

    private Animator withStates(Animator animator, int whileRunning, int atEnd) {
        animator.setDuration(DURATION_MS);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                setState(whileRunning);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setState(atEnd);
            }
        });
        return animator;
    }

    /** getWidthWithMargins. */
    public static int widthOf(View view) {
        if (view == null) {
            return 0;
        }
        int width = view.getWidth();
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            width += params.leftMargin + params.rightMargin;
        }
        return width;
    }

    /** getHeightWithMargins. */
    public static int heightOf(View view) {
        if (view == null) {
            return 0;
        }
        int height = view.getHeight();
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            height += params.topMargin + params.bottomMargin;
        }
        return height;
    }

    /** onOverflowButtonClick. */
    public static void handleClick(PlayerControlViewLayoutManager manager, View view) {
        manager.resetHideCallbacks();
        if (view == manager.overflowShowButton) {
            manager.overflowShowAnimator.start();
        } else if (view == manager.overflowHideButton) {
            manager.overflowHideAnimator.start();
        }
    }

    /** setUxState: the control view is gone only when no bar is visible. */
    public void setState(int uxState) {
        // Unlike Media3, whose manager tells the control view's visibility listeners about every
        // change of state, this stub notifies no listener.
        int previous = this.uxState;
        this.uxState = uxState;
        if (uxState == UX_STATE_NONE_VISIBLE) {
            controlView.setVisibility(View.GONE);
        } else if (previous == UX_STATE_NONE_VISIBLE) {
            controlView.setVisibility(View.VISIBLE);
        }
    }

    /** postDelayedRunnable. */
    public void scheduleDelayed(Runnable runnable, long delayMs) {
        if (delayMs >= 0) {
            controlView.postDelayed(runnable, delayMs);
        }
    }

    /** Slides the overflow row in over the time and the basic controls. */
    public void animateOverflow(float animatedValue) {
        extraControls.setTranslationX(extraControls.getWidth() * (1 - animatedValue));
        timeView.setAlpha(1 - animatedValue);
        basicControls.setAlpha(1 - animatedValue);
    }

    public void show() {
        // This stub only makes the view visible, while Media3, when the view was hidden, also
        // refreshes all the controls and requests focus for the play and pause button.
        controlView.setVisibility(View.VISIBLE);
        // A show that comes during a hide animation is dropped here, so the hide still ends with
        // the view gone; Media3 shows the bars again once the hide ends, and from the
        // only-progress state it runs a separate main-bar animator rather than this one.
        if (uxState == UX_STATE_NONE_VISIBLE || uxState == UX_STATE_ONLY_PROGRESS_VISIBLE) {
            showAllBarsAnimator.start();
        }
        resetHideCallbacks();
    }

    public void hide() {
        if (uxState == UX_STATE_ANIMATING_HIDE || uxState == UX_STATE_NONE_VISIBLE) {
            return;
        }
        removeHideCallbacks();
        scheduleDelayed(uxState == UX_STATE_ONLY_PROGRESS_VISIBLE ? hideProgressBarRunnable : hideAllBarsRunnable, 0);
    }

    /** Hides the bars after the show timeout, the progress bar two seconds after the main bar. */
    public void resetHideCallbacks() {
        if (uxState == UX_STATE_ANIMATING_HIDE) {
            return;
        }
        removeHideCallbacks();
        int timeoutMs = controlView.showTimeoutMs;
        if (timeoutMs > 0) {
            if (uxState == UX_STATE_ONLY_PROGRESS_VISIBLE) {
                scheduleDelayed(hideProgressBarRunnable, ANIMATION_INTERVAL_MS);
            } else {
                scheduleDelayed(hideMainBarRunnable, timeoutMs);
            }
        }
    }

    public void removeHideCallbacks() {
        controlView.removeCallbacks(hideControllerRunnable);
        controlView.removeCallbacks(hideAllBarsRunnable);
        controlView.removeCallbacks(hideMainBarRunnable);
        controlView.removeCallbacks(hideProgressBarRunnable);
    }

    /** updateLayoutForSizeChange: the minimal controls replace the bottom bar in minimal mode. */
    public void updateLayoutForSizeChange() {
        minimalControls.setVisibility(compactMode ? View.VISIBLE : View.INVISIBLE);
        bottomBar.setVisibility(compactMode ? View.INVISIBLE : View.VISIBLE);
    }

    /** onLayoutWidthChanged: basic buttons that do not fit beside the time go to the overflow row. */
    public void onLayoutWidthChanged() {
        while (extraControls.getChildCount() > 1) {
            View button = extraControls.getChildAt(0);
            extraControls.removeViewAt(0);
            basicControls.addView(button, basicControls.getChildCount() - 1);
        }
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        overflowShowButton.measure(spec, spec);
        int available = bottomBar.getWidth() - widthOf(timeView) - overflowShowButton.getMeasuredWidth();
        int used = 0;
        int buttons = basicControls.getChildCount() - 1;
        for (int i = 0; i < buttons; i++) {
            View button = basicControls.getChildAt(i);
            button.measure(spec, spec);
            used += button.getMeasuredWidth();
            if (used > available) {
                for (int moved = i; moved < buttons; moved++) {
                    View fallen = basicControls.getChildAt(i);
                    basicControls.removeViewAt(i);
                    extraControls.addView(fallen, extraControls.getChildCount() - 1);
                }
                break;
            }
        }
        overflowShowButton.setVisibility(extraControls.getChildCount() > 1 ? View.VISIBLE : View.GONE);
    }
}

/*
 * Binds a tutorial layout and exposes two constraint Groups, loadingGroup and contentGroup.
 * Setting a Group's visibility changes every view it references, so callers can swap whole sets of
 * views with one call. bind finds each view by id under the given root and hands them to the
 * constructor in parameter order. The constructor keeps the references callers use, including the
 * Lottie animation, the dim and shadow overlays, the side panels, the skip button and the title.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.slider.Slider;

import ixvelio.app.remove.R;

public final class LottieSliderBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final View dimView;

  @NonNull
  public final Group loadingGroup;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final View shadowView;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The parameter order must match the argument order in bind. Because the constructor only
   * receives views, it can also be called with views found some other way, as long as none is
   * null.
   */
  public LottieSliderBinding(@NonNull final ConstraintLayout rootView, @NonNull final Button skipButton,
      @NonNull final ImageButton beforeButton, @NonNull final ImageButton afterButton, @NonNull final View dimView,
      @NonNull final View shadowView, @NonNull final Group loadingGroup, @NonNull final Group contentGroup,
      @NonNull final AppCompatImageView ivBackground, @NonNull final ImageView ivLoading,
      @NonNull final ImageView ivLogo, @NonNull final ImageView ivText,
      @NonNull final ConstraintLayout loadingLayout, @NonNull final LottieAnimationView animationView,
      @NonNull final ImageView ivCircle, @NonNull final LinearLayout leftPanel,
      @NonNull final ImageView ivFour, @NonNull final LinearLayout rightPanel,
      @NonNull final Slider sliderRemove, @NonNull final TextView titleText,
      @NonNull final TextView tvRemove, @NonNull final ConstraintLayout layoutSelect) {
    this.rootView = rootView;
    this.skipButton = skipButton;
    this.dimView = dimView;
    this.shadowView = shadowView;
    this.loadingGroup = loadingGroup;
    this.contentGroup = contentGroup;
    this.animationView = animationView;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.titleText = titleText;
  }

  /** Binds layout_remove_tutorial; each view is looked up by its id. */
  @NonNull
  public static LottieSliderBinding bind(@NonNull View rootView) {
    // requireViewById throws IllegalArgumentException when no view in the tree has the id, so a
    // layout missing any of these 21 ids fails here rather than later. Its generic return type is
    // inferred from each parameter, so a view of the wrong class throws ClassCastException. A root
    // that is not a ConstraintLayout throws the same exception.
    return new LottieSliderBinding((ConstraintLayout) rootView, rootView.requireViewById(R.id.skipButton),
        rootView.requireViewById(R.id.beforeButton), rootView.requireViewById(R.id.afterButton),
        rootView.requireViewById(R.id.dimView), rootView.requireViewById(R.id.shadowView),
        rootView.requireViewById(R.id.loadingGroup), rootView.requireViewById(R.id.contentGroup),
        rootView.requireViewById(R.id.ivBackground), rootView.requireViewById(R.id.ivLoading),
        rootView.requireViewById(R.id.ivLogo), rootView.requireViewById(R.id.ivText),
        rootView.requireViewById(R.id.loadingLayout), rootView.requireViewById(R.id.animationView),
        rootView.requireViewById(R.id.ivCircle), rootView.requireViewById(R.id.leftPanel),
        rootView.requireViewById(R.id.ivFour), rootView.requireViewById(R.id.rightPanel),
        rootView.requireViewById(R.id.sliderRemove), rootView.requireViewById(R.id.titleText),
        rootView.requireViewById(R.id.tvRemove), rootView.requireViewById(R.id.layoutSelect));
  }
}

/*
 * Keeps the root ConstraintLayout, a confirm Button and a FrameLayout container of one layout.
 * Code can wire the button and place content in the container through these fields, which the
 * constructor sets once.
 */
package databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ixvelio.app.remove.customview.RotationFloatingActionButton;

public final class FloatingActionBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Button confirmActionButton;

  @NonNull
  public final ConstraintLayout rootView;

  public FloatingActionBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Button confirmActionButton, @NonNull final FrameLayout container,
      @NonNull final ImageView ivPlay, @NonNull final RotationFloatingActionButton floatingFab,
      @NonNull final TextView tvNumberRemains) {
    this.rootView = rootView;
    this.confirmActionButton = confirmActionButton;
    this.container = container;
  }
}

/*
 * Holds a root ConstraintLayout and the ProgressView inside it, both set once by the constructor
 * so callers can update progress without searching the view tree.
 */
package databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ixvelio.app.remove.customview.ProgressView;

public final class ProgressBinding {
  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final ConstraintLayout rootView;

  public ProgressBinding(@NonNull final ConstraintLayout rootView, @NonNull final ProgressView progressView,
      @NonNull final LinearLayout contentGroup) {
    this.rootView = rootView;
    this.progressView = progressView;
  }
}

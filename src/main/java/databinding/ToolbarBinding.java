package databinding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds final references into one inflated toolbar layout, so a layout inflated again needs a new
 * binding.
 */
public final class ToolbarBinding {
  @NonNull
  public final AppCompatButton vPrimary;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Stores references only; no lookup or null check happens here.
   */
  public ToolbarBinding(@NonNull final ConstraintLayout rootView, @NonNull final ImageButton closeButton,
      @NonNull final ImageView ivPrevious, @NonNull final ImageView ivPlay, @NonNull final ImageView ivNext,
      @NonNull final LinearLayout linearFrames, @NonNull final TextView tvNumberFrame,
      @NonNull final AppCompatButton actionButton) {
    this.rootView = rootView;
    this.ibClose = closeButton;
    this.vPrimary = actionButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

package databinding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Exposes the root, the close button and the exit and share rows. The image and text views passed to the
 * constructor have no fields, so find them from rootView when needed.
 */
public final class StatsBinding {
  @NonNull
  public final LinearLayout btnExit;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final LinearLayout btnShare;

  @NonNull
  public final ConstraintLayout rootView;

  public StatsBinding(@NonNull final ConstraintLayout rootView, @NonNull final ImageButton menuButton,
      @NonNull final LinearLayout leftPanel, @NonNull final LinearLayout rightPanel,
      @NonNull final ImageView ivTheme, @NonNull final TextView tvCacheTitle,
      @NonNull final TextView tvLeftLabel, @NonNull final TextView tvLeftValue,
      @NonNull final TextView tvRightValue) {
    this.rootView = rootView;
    this.btnClose = menuButton;
    this.btnExit = leftPanel;
    this.btnShare = rightPanel;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

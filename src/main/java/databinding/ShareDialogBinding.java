/*
 * Holds the share dialog's views as found by its caller, and does no lookups while being built.
 * The close button and the exit and share rows are the controls a caller wires. rootView is both a
 * public field and what getRoot returns.
 */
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
public final class ShareDialogBinding {
  @NonNull
  public final LinearLayout btnExit;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final LinearLayout btnShare;

  @NonNull
  public final ConstraintLayout rootView;

  public ShareDialogBinding(@NonNull final ConstraintLayout rootView, @NonNull final ImageButton btnClose,
      @NonNull final LinearLayout btnExit, @NonNull final LinearLayout btnShare,
      @NonNull final ImageView ivShareImage, @NonNull final TextView tvCancel,
      @NonNull final TextView tvConfirm, @NonNull final TextView tvShareBody,
      @NonNull final TextView tvShareTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnExit = btnExit;
    this.btnShare = btnShare;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

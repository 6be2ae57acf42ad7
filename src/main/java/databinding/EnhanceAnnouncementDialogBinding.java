/*
 * Keeps the announcement dialog's root, close button and primary button from views the caller has
 * already found. The image and text views it receives are not kept. Code that needs them looks
 * them up under rootView, which is public and is also what getRoot returns.
 */
package databinding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds final references into one inflated announcement layout, so a layout inflated again needs
 * a new binding.
 */
public final class EnhanceAnnouncementDialogBinding {
  @NonNull
  public final AppCompatButton vPrimary;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Stores references only; no lookup or null check happens here.
   */
  public EnhanceAnnouncementDialogBinding(@NonNull final ConstraintLayout rootView, @NonNull final ImageButton ibClose,
      @NonNull final ImageView ivAfter, @NonNull final ImageView ivBefore, @NonNull final ImageView ivThumb,
      @NonNull final LinearLayout layoutImage, @NonNull final TextView tvMessage,
      @NonNull final AppCompatButton vPrimary) {
    this.rootView = rootView;
    this.ibClose = ibClose;
    this.vPrimary = vPrimary;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

/*
 * Exposes a LinearLayout root and an AppCompatButton from a layout of four numbered before and
 * after card slots. Each slot is a ShapeableImageView, and ImageViews with matching names sit
 * alongside them. Both fields are final and set once in the constructor, so the binding points at
 * the same two views for as long as it exists.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeImageBinding {
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final LinearLayout rootView;

  public ShapeImageBinding(@NonNull final LinearLayout rootView,
      @NonNull final ShapeableImageView cardBefore1, @NonNull final ShapeableImageView cardBefore2,
      @NonNull final ShapeableImageView cardBefore3, @NonNull final ShapeableImageView cardBefore4,
      @NonNull final AppCompatButton actionButton, @NonNull final ShapeableImageView cardAfter1,
      @NonNull final ShapeableImageView cardAfter2, @NonNull final ShapeableImageView cardAfter3,
      @NonNull final ShapeableImageView cardAfter4, @NonNull final ImageView imageAfter1,
      @NonNull final ImageView imageBefore2, @NonNull final ImageView imageAfter2,
      @NonNull final ImageView imageBefore3, @NonNull final ImageView imageAfter3,
      @NonNull final ImageView imageBefore4, @NonNull final ImageView imageAfter4,
      @NonNull final ImageView root) {
    this.rootView = rootView;
    this.actionButton = actionButton;
  }
}

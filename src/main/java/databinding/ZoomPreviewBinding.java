/*
 * Holds a preview layout's three control ImageButtons (previous, play and next) and its
 * ZoomImageView. The constructor sets them once, so callers can attach click handlers and load
 * images without id lookups.
 */
package databinding;

import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.otaliastudios.zoom.ZoomImageView;

public final class ZoomPreviewBinding {
  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final ImageButton previousButton;

  @NonNull
  public final ZoomImageView zoomImage;

  public ZoomPreviewBinding(@NonNull final ConstraintLayout rootView, @NonNull final ImageButton previousButton,
      @NonNull final ImageButton playButton, @NonNull final ImageButton nextButton,
      @NonNull final ZoomImageView zoomImage) {
    this.previousButton = previousButton;
    this.playButton = playButton;
    this.nextButton = nextButton;
    this.zoomImage = zoomImage;
  }
}

package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

/**
 * Holds the cover image, overlay and player view of one layout; like the zoom preview binding, it
 * keeps no root view.
 */
public final class PlayerBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final View overLayView;

  public PlayerBinding(@NonNull final ConstraintLayout rootView, @NonNull final ImageView coverImage,
      @NonNull final View overLayView, @NonNull final PlayerView playerView) {
    this.coverImage = coverImage;
    this.overLayView = overLayView;
    this.playerView = playerView;
  }
}

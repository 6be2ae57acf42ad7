/*
 * Binds a player layout made of a cover ImageView, an overlay View and a media3 PlayerView.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import ixvelio.app.remove.R;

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

  @NonNull
  public static PlayerBinding bind(@NonNull View view) {
    // findViewById returns null when no view in the tree has the id, and each result goes straight
    // into the constructor. The root cast throws ClassCastException if the view is not a
    // ConstraintLayout.
    return new PlayerBinding((ConstraintLayout) view, view.findViewById(R.id.coverImage),
        view.findViewById(R.id.overLayView), view.findViewById(R.id.playerView));
  }
}

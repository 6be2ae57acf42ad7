/*
 * Pairs a title TextView with an icon ImageView under a ConstraintLayout root. All three are final
 * fields set in one constructor call, so callers can set the text and image directly.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class TextImageBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout rootView;

  public TextImageBinding(@NonNull final ConstraintLayout rootView, @NonNull final TextView titleText,
      @NonNull final ImageView iconImage) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
  }
}

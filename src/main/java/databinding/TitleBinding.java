package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Exposes only the root and title; the icon passed to the constructor is not reachable from this
 * binding.
 */
public final class TitleBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout rootView;

  public TitleBinding(@NonNull final ConstraintLayout rootView, @NonNull final TextView titleText,
      @NonNull final ImageView iconImage) {
    this.rootView = rootView;
    this.titleText = titleText;
  }
}

/*
 * Holds a layout's root View, a FrameLayout container and its title and subtitle TextViews. The
 * root is typed as a plain View, so callers need a cast before using it with ViewGroup methods.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

public final class FrameBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View rootView;

  public FrameBinding(@NonNull final View rootView, @NonNull final FrameLayout frameContainer,
      @NonNull final ImageView hairLeftImage, @NonNull final AppCompatImageView cardLightImage,
      @NonNull final TextView titleText, @NonNull final TextView subtitleText,
      @NonNull final TextView tvFrames) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}

/*
 * Inflates and binds the dialog_save_success layout, exposing its root and the TextView with id
 * vContent as the field vContent.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ixvelio.app.remove.R;

public final class TitleBinding {
  @NonNull
  public final TextView vContent;

  @NonNull
  public final ConstraintLayout rootView;

  public TitleBinding(@NonNull final ConstraintLayout rootView, @NonNull final TextView titleText,
      @NonNull final ImageView iconImage) {
    this.rootView = rootView;
    this.vContent = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root comes back unattached and its XML
    // layout_ attributes get no LayoutParams. The caller must add it to a parent or a dialog.
    ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.dialog_save_success, null, false);
    return new TitleBinding(root, root.findViewById(R.id.vContent), root.findViewById(R.id.ivIcon));
  }
}

/*
 * Holds direct references to the two side-by-side LinearLayout lists and the ConstraintLayout root
 * of one screen. The constructor sets them once, so callers reach those views without repeated id
 * lookups.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class DualListBinding {
  @NonNull
  public final LinearLayout leftList;

  @NonNull
  public final LinearLayout rightList;

  @NonNull
  public final ConstraintLayout rootView;

  public DualListBinding(@NonNull final ConstraintLayout rootView, @NonNull final ImageView ivBackground,
      @NonNull final TextView titleText, @NonNull final LinearLayout leftList,
      @NonNull final LinearLayout rightList) {
    this.rootView = rootView;
    this.leftList = leftList;
    this.rightList = rightList;
  }
}

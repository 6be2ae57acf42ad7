/*
 * Holds the parts of a card-like list header: a LinearLayout root, a back ImageButton, a title
 * TextView, a divider View, and left and right ConstraintLayout panels. All six fields are final
 * and set in one constructor call, so a binding always refers to one fixed set of views. To point
 * at a newly inflated layout, build a new binding.
 */
package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ListCardBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ConstraintLayout leftLayout;

  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout rootView;

  public ListCardBinding(@NonNull final LinearLayout rootView, @NonNull final ImageButton backButton,
      @NonNull final ConstraintLayout leftLayout, @NonNull final ConstraintLayout rightLayout,
      @NonNull final ImageView ivLeftIcon, @NonNull final ImageView ivRightIcon,
      @NonNull final View dividerView, @NonNull final TextView tvLeftDate,
      @NonNull final TextView titleText, @NonNull final TextView tvRightDate,
      @NonNull final TextView tvLeftLabel, @NonNull final TextView tvRightLabel,
      @NonNull final TextView tvLeftSize, @NonNull final TextView tvRightSize) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.dividerView = dividerView;
    this.titleText = titleText;
  }
}

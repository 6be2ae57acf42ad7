/*
 * Gives code direct access to a two-column layout: the root ConstraintLayout, a title TextView,
 * left and right ConstraintLayout panels, and the divider Views named top and bottom. The
 * constructor copies these references into final fields once. They stay pointed at the same view
 * objects for the life of the binding, even if the panels' children change later.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class GridBinding {
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ConstraintLayout leftLayout;

  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout rootView;

  public GridBinding(@NonNull final ConstraintLayout rootView, @NonNull final View topDivider,
      @NonNull final View bottomDivider, @NonNull final ImageView ivBackground,
      @NonNull final ImageView ivLeftIcon, @NonNull final ImageView ivRightIcon,
      @NonNull final TextView tvLeftDate, @NonNull final TextView tvRightDate,
      @NonNull final TextView tvLeftLabel, @NonNull final TextView tvRightLabel,
      @NonNull final TextView tvLeftSize, @NonNull final TextView titleText,
      @NonNull final ConstraintLayout leftLayout, @NonNull final ConstraintLayout rightLayout) {
    this.rootView = rootView;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.titleText = titleText;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
  }
}

/*
 * Holds the common dialog's views, which the caller has already found, so building it does no
 * lookups and cannot fail on a missing id. The icon, title, content and two buttons are public,
 * and the root stays private behind getRoot.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

/**
 * Binding of dialog_common: icon, title, content and the two action buttons.
 */
public final class CommonDialogBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatButton vPrimary;

  @NonNull
  public final AppCompatButton vSecondary;

  @NonNull
  private final LinearLayout rootView;

  /**
   * Whoever inflates dialog_common finds each view and passes it here, with content before title
   * in the argument list.
   */
  public CommonDialogBinding(@NonNull final LinearLayout rootView, @NonNull final ImageView ivIcon,
      @NonNull final TextView tvContent, @NonNull final TextView tvTitle, @NonNull final AppCompatButton vPrimary,
      @NonNull final AppCompatButton vSecondary) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.vPrimary = vPrimary;
    this.vSecondary = vSecondary;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}

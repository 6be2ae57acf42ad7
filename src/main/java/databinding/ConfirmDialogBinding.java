/*
 * Holds the confirm dialog's views as handed in by its caller, with no lookups of its own. Cancel
 * and confirm each arrive as a row (vCancel, vConfirm) and, separately, as the text inside that
 * row (tvCancel, tvConfirm). The root is reachable only through getRoot.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Binding of dialog_confirm: title, content, and the cancel and confirm rows with their labels.
 */
public final class ConfirmDialogBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout vCancel;

  @NonNull
  public final LinearLayout vConfirm;

  @NonNull
  private final LinearLayout rootView;

  /**
   * Four TextViews arrive in a row with the same type, so swapping two of them still compiles and
   * only shows as wrong labels.
   */
  public ConfirmDialogBinding(@NonNull final LinearLayout rootView, @NonNull final TextView tvCancel,
      @NonNull final TextView tvConfirm, @NonNull final TextView tvContent, @NonNull final TextView tvTitle,
      @NonNull final LinearLayout vCancel, @NonNull final LinearLayout vConfirm) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.vCancel = vCancel;
    this.vConfirm = vConfirm;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}

/*
 * Inflates the enhance screen and resolves each view by id once, when the binding is built. The
 * before/after pad is typed as SnapPadView and the face strip as EpoxyRecyclerView, so callers use
 * their APIs without casting. The tutorial views, spotlight and got-it button live in the same
 * tree as the editor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.SnapPadView;

/**
 * Binding of the enhance layout: its buttons, the before/after pad, the face strip, the options and
 * the two tutorials (select-model, before/after).
 */
public final class EnhanceBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final SnapPadView vSnapPad;

  @NonNull
  public final View applyButton;

  @NonNull
  public final View actionButton;

  @NonNull
  public final View toggleButton;

  @NonNull
  public final View btnNewImage;

  @NonNull
  public final EpoxyRecyclerView rvFaces;

  @NonNull
  public final TextView[] options;

  @NonNull
  public final View tutorialSelectModel;

  @NonNull
  public final View vSpotlight;

  @NonNull
  public final View btnGotIt;

  @NonNull
  public final View tutorialBeforeAfter;

  private EnhanceBinding(@NonNull FrameLayout root) {
    this.root = root;
    this.vSnapPad = root.findViewById(R.id.vSnapPad);
    this.applyButton = root.findViewById(R.id.applyButton);
    this.actionButton = root.findViewById(R.id.actionButton);
    this.toggleButton = root.findViewById(R.id.toggleButton);
    this.btnNewImage = root.findViewById(R.id.btnNewImage);
    this.rvFaces = root.findViewById(R.id.rvFaces);
    // options[0], [1] and [2] hold tvOption1, tvOption2 and tvOption3; code that picks an option
    // by index depends on this order.
    this.options = new TextView[] {root.findViewById(R.id.tvOption1), root.findViewById(R.id.tvOption2),
        root.findViewById(R.id.tvOption3)};
    this.tutorialSelectModel = root.findViewById(R.id.tutorialSelectModel);
    this.vSpotlight = root.findViewById(R.id.vSpotlight);
    // Searched across the whole tree, so the id must be unique in the layout; with a repeated id,
    // findViewById returns the first match it reaches.
    this.btnGotIt = root.findViewById(R.id.btnGotIt);
    this.tutorialBeforeAfter = root.findViewById(R.id.tutorialBeforeAfter);
  }

  @NonNull
  public static EnhanceBinding inflate(@NonNull LayoutInflater inflater) {
    // The cast requires activity_enhance's root to be a FrameLayout; no parent is passed, so the
    // caller attaches binding.root.
    return new EnhanceBinding((FrameLayout) inflater.inflate(R.layout.activity_enhance, null, false));
  }
}

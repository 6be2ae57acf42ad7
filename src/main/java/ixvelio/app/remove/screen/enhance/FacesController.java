/*
 * Builds Epoxy models from public fields that the screen fills; changes take effect on the next
 * model build. The static click handler forwards the tapped position to the view model's
 * selectFace.
 */
package ixvelio.app.remove.screen.enhance;

import android.graphics.Bitmap;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;

import java.util.ArrayList;
import java.util.List;

import app.bridge.ControllerClickListener;
import app.enhance.flow.EnhanceImageViewModel;
import facemodels.FaceItemEpoxyModel;
import facemodels.FaceItemModel;

/**
 * The enhance screen's face strip: the whole photo first, then each face the enhancement found.
 * A tap compares that part before and after, unless the screen is busy.
 */
public final class FacesController extends EpoxyController {
  private final EnhanceImageViewModel viewModel;
  public Bitmap originalImage;
  public List<Bitmap> additionalFaces = new ArrayList<>();
  public boolean isSelectable;

  public FacesController(EnhanceImageViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  protected void buildModels() {
    // Without the original photo the strip stays empty, even if faces are set.
    if (originalImage == null) return;
    new FaceItemEpoxyModel().image(originalImage).clickListener(new ControllerClickListener(this, 2))
        .id("original").addTo(this);
    for (int i = 0; i < additionalFaces.size(); i++) {
      // Ids go by index, so a face keeps its id when the list is rebuilt in the same order.
      new FaceItemEpoxyModel().image(additionalFaces.get(i)).clickListener(new ControllerClickListener(this, 2))
          .id("face", i).addTo(this);
    }
  }

  public static void onFaceClicked(FacesController controller, FaceItemEpoxyModel model, FaceItemModel.Holder holder, View view, int position) {
    // Taps are ignored until the screen marks the strip selectable.
    if (!controller.isSelectable) return;
    // The position is passed on unchanged, so the whole photo and the faces share one numbering.
    controller.viewModel.selectFace(position);
  }
}

/*
 * Sets a face cell's bitmap and click listener through chainable calls. Each call runs onMutation
 * first, so Epoxy can detect a change to a model it already holds.
 */
package facemodels;

import android.graphics.Bitmap;

import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

/**
 * The concrete model of FaceItemModel, with its setters, in the shape Epoxy generates.
 */
public final class FaceItemEpoxyModel extends FaceItemModel {
  public FaceItemEpoxyModel image(Bitmap image) {
    onMutation();
    this.image = image;
    return this;
  }

  public FaceItemEpoxyModel clickListener(OnModelClickListener<FaceItemEpoxyModel, FaceItemModel.Holder> listener) {
    onMutation();
    // Passing null clears the click; otherwise Epoxy wraps the listener so it also receives the
    // model and its position.
    this.clickListener = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
    return this;
  }
}

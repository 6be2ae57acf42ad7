/*
 * Adds chained setters for the image uri and the click listener, plus a getter for the uri; each
 * setter calls onMutation before writing its field.
 */
package models;

import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

/**
 * The concrete model of ImageModelBase, with its setters, in the shape Epoxy generates.
 */
public final class ImageModel extends ImageModelBase {
  public ImageModel imageUri(android.net.Uri imageUri) {
    onMutation();
    this.imageUri = imageUri;
    return this;
  }

  public android.net.Uri imageUri() {
    return imageUri;
  }

  public ImageModel clickListener(OnModelClickListener<ImageModel, ImageModelBase.Holder> listener) {
    onMutation();
    // A null listener stays null; otherwise the wrapper passes this model and its holder to the
    // listener.
    this.clickListener = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
    return this;
  }
}

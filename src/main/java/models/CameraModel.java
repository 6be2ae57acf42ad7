/*
 * Adds the chained click setter for the camera tile. onMutation runs before the change, and a
 * non-null listener is wrapped so that it receives this model and its holder.
 */
package models;

import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

/**
 * The concrete model of CameraModelBase, with its setters, in the shape Epoxy generates.
 */
public final class CameraModel extends CameraModelBase {
  public CameraModel clickListener(OnModelClickListener<CameraModel, CameraModelBase.Holder> listener) {
    onMutation();
    this.clickListener = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
    return this;
  }
}

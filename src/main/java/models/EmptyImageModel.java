/*
 * Chained click setter for the empty-album tile. It writes the clickListener field that
 * CameraModelBase binds, and wraps a non-null listener so that it gets this model and its holder.
 */
package models;

import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

/**
 * The concrete model of EmptyImageModelBase, with its setters, in the shape Epoxy generates.
 */
public final class EmptyImageModel extends EmptyImageModelBase {
  public EmptyImageModel clickListener(OnModelClickListener<EmptyImageModel, EmptyImageModelBase.Holder> listener) {
    onMutation();
    this.clickListener = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
    return this;
  }
}

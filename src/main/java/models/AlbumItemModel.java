/*
 * Adds chained setters and a getter for the album cell. Each setter calls onMutation before
 * writing, so Epoxy can catch changes to a model it already holds.
 */
package models;

import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

/**
 * The concrete model of AlbumItemModelBase, with its setters, in the shape Epoxy generates.
 */
public final class AlbumItemModel extends AlbumItemModelBase {
  public AlbumItemModel album(media.Album album) {
    onMutation();
    this.album = album;
    return this;
  }

  public media.Album album() {
    return album;
  }

  public AlbumItemModel clickListener(OnModelClickListener<AlbumItemModel, AlbumItemModelBase.Holder> listener) {
    onMutation();
    // A null listener clears the click; otherwise the Epoxy wrapper passes this model and its
    // holder on to the listener.
    this.clickListener = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
    return this;
  }
}

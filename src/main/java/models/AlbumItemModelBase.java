/*
 * Binds one album cell. The holder finds the name view once, when Epoxy creates the view, and bind
 * writes the album's name and the click listener into it. AlbumItemModel's setters fill the fields
 * that bind reads.
 */
package models;

import android.view.View;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import ixvelio.app.remove.R;

/**
 * Epoxy model of the picker's item_album cell.
 */
public abstract class AlbumItemModelBase extends EpoxyModelWithHolder<AlbumItemModelBase.Holder> {
  media.Album album;
  View.OnClickListener clickListener;

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_album;
  }

  @Override
  protected Holder createNewHolder(@NonNull android.view.ViewParent parent) {
    return new Holder();
  }

  @Override
  public void bind(@NonNull Holder holder) {
    // album must be set before the model is bound, because its name is read without a null check.
    holder.name.setText(album.name);
    // Setting a null listener also clears a click left on a recycled view.
    holder.itemView.setOnClickListener(clickListener);
  }

  public static final class Holder extends EpoxyHolder {
    public View itemView;
    public android.widget.TextView name;

    @Override
    protected void bindView(@NonNull View itemView) {
      this.itemView = itemView;
      // The view is looked up once per holder, so bind does no view search.
      name = itemView.findViewById(R.id.tvName);
    }
  }
}

/*
 * Binds one gallery image cell. The holder finds the image view once, and bind loads imageUri into
 * it and sets the click. ImageModel's setters fill both fields.
 */
package models;

import android.view.View;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import ixvelio.app.remove.R;

/**
 * Epoxy model of the picker's item_image cell.
 */
public abstract class ImageModelBase extends EpoxyModelWithHolder<ImageModelBase.Holder> {
  android.net.Uri imageUri;
  View.OnClickListener clickListener;

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_image;
  }

  @Override
  protected Holder createNewHolder(@NonNull android.view.ViewParent parent) {
    return new Holder();
  }

  @Override
  public void bind(@NonNull Holder holder) {
    // setImageURI decodes the image on the calling thread, and a null uri clears the view.
    holder.image.setImageURI(imageUri);
    holder.itemView.setOnClickListener(clickListener);
  }

  public static final class Holder extends EpoxyHolder {
    public View itemView;
    public android.widget.ImageView image;

    @Override
    protected void bindView(@NonNull View itemView) {
      this.itemView = itemView;
      // If item_image has no ivImage, image stays null and bind fails.
      image = itemView.findViewById(R.id.ivImage);
    }
  }
}

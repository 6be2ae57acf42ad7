/*
 * Binds a bitmap and a click listener to one item_face cell. The fields are package-private so the
 * subclass's setters can fill them. Epoxy builds an empty Holder and calls bindView with the
 * inflated cell before bind runs.
 */
package facemodels;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import ixvelio.app.remove.R;

/**
 * Epoxy model of the enhance screen's item_face cell: the whole photo or one face found in it.
 */
public abstract class FaceItemModel extends EpoxyModelWithHolder<FaceItemModel.Holder> {
  Bitmap image;
  View.OnClickListener clickListener;

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_face;
  }

  @Override
  protected Holder createNewHolder(@NonNull android.view.ViewParent parent) {
    return new Holder();
  }

  @Override
  public void bind(@NonNull Holder holder) {
    holder.image.setImageBitmap(image);
    // Set on every bind, even to null, so a recycled cell never keeps the previous face's
    // listener.
    holder.itemView.setOnClickListener(clickListener);
  }

  public static final class Holder extends EpoxyHolder {
    public View itemView;
    public ImageView image;

    @Override
    protected void bindView(@NonNull View itemView) {
      this.itemView = itemView;
      image = itemView.findViewById(R.id.ivFace);
    }
  }
}

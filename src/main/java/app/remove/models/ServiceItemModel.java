/*
 * Binds a SnapService to a grid cell made of a single TextView. The service's name picks a
 * SavedImageDialogFragment.Tool, whose label resource becomes the text, and the model's span and
 * click listener are applied.
 */
package app.remove.models;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import dialog.SavedImageDialogFragment;
import ixvelio.app.remove.R;
import ixvelio.app.remove.data.SnapService;

/**
 * Epoxy model of one tool in the saved-image popup's list: the tool's name, its span in the grid
 * and its click.
 */
public final class ServiceItemModel extends EpoxyModelWithHolder<ServiceItemModel.Holder> {
  /**
   * Must be set before bind, and its getService() value must match a Tool constant name exactly,
   * or valueOf throws IllegalArgumentException.
   */
  public SnapService service;
  /**
   * The number of grid columns this cell takes, whatever the total span count.
   */
  public int spanSize = 1;
  public View.OnClickListener clickListener;

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_saved_image_tool;
  }

  @Override
  protected Holder createNewHolder(@NonNull android.view.ViewParent parent) {
    return new Holder();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return spanSize;
  }

  @Override
  public void bind(@NonNull Holder holder) {
    holder.label.setText(SavedImageDialogFragment.Tool.valueOf(service.getService()).getLabelRes());
    holder.label.setOnClickListener(clickListener);
  }

  public static final class Holder extends EpoxyHolder {
    public TextView label;

    @Override
    protected void bindView(@NonNull View itemView) {
      // The item layout's root view must itself be a TextView, or this cast throws.
      this.label = (TextView) itemView;
    }
  }
}

/*
 * A cell with a layout and no data, for gallery positions whose page has not loaded; it has no
 * bind of its own.
 */
package models;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;

import ixvelio.app.remove.R;

/**
 * Epoxy model of a gallery cell whose page has not loaded yet.
 */
public final class LoadingModel extends EpoxyModel<View> {
  @Override
  protected int getDefaultLayout() {
    return R.layout.item_loading;
  }
}

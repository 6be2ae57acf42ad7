/*
 * Reuses the camera tile's holder, bind and click, and overrides only the layout so that
 * item_empty_image is inflated.
 */
package models;

import ixvelio.app.remove.R;

/**
 * Epoxy model of the picker's item_empty_image cell: a camera tile shown when the album has no
 * image, so it shares the camera tile's holder and click.
 */
public abstract class EmptyImageModelBase extends CameraModelBase {
  @Override
  protected int getDefaultLayout() {
    return R.layout.item_empty_image;
  }
}

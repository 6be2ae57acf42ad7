/*
 * Bridges Epoxy's model click to a ServiceClickListener and passes on only the clicked model's
 * service.
 */
package app.remove.callbacks;

import android.view.View;

import com.airbnb.epoxy.OnModelClickListener;

import app.remove.models.ServiceItemModel;
import app.remove.ui.ServiceClickListener;

/**
 * A service tile's click: hands the tile's service to the list's listener.
 */
public final class ServiceClickCallback implements OnModelClickListener<ServiceItemModel, ServiceItemModel.Holder> {
  /**
   * Set once at construction; every click this callback handles goes to it.
   */
  public final ServiceClickListener listener;

  public ServiceClickCallback(ServiceClickListener listener) {
    this.listener = listener;
  }

  @Override
  public void onClick(ServiceItemModel model, ServiceItemModel.Holder holder, View view, int position) {
    // The view, holder and position are ignored, and a null service field is passed on as null.
    listener.onServiceClick(model.service);
  }
}

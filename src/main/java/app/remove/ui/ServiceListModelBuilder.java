/*
 * Fills an Epoxy controller with one ServiceItemModel per SnapService, in list order. It is
 * invoked with the controller as its argument, as withModels does. Every model gets the same span
 * size, and each wraps the same shared click listener in its own ServiceClickCallback.
 */
package app.remove.ui;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.List;

import app.remove.callbacks.ServiceClickCallback;
import app.remove.models.ServiceItemModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.remove.data.SnapService;

public final class ServiceListModelBuilder extends Lambda implements Function1 {
    public final List<SnapService> services;
    public final ServiceClickListener serviceClickListener;

    @Override
    public Object invoke(Object obj) {
        EpoxyController controller = (EpoxyController) obj;
        Intrinsics.checkNotNullParameter(controller, "$this$withModels");
        // A lone service takes the whole row, otherwise each takes one span.
        int spanSize = 2;
        if (services.size() >= 2) {
            spanSize = 1;
        }
        List<SnapService> list = services;
        ServiceClickListener serviceClickListener = this.serviceClickListener;
        for (SnapService snapService : list) {
            ServiceItemModel serviceItemModel = new ServiceItemModel();
            // Epoxy matches models across rebuilds by this id, which is built from a fixed prefix
            // and the service value.
            serviceItemModel.id("ServiceView", snapService.getService());
            // Epoxy checks for changes after a model is added, so every field is set before add.
            serviceItemModel.service = snapService;
            serviceItemModel.spanSize = spanSize;
            ServiceClickCallback serviceClickCallback = new ServiceClickCallback(serviceClickListener);
            serviceItemModel.clickListener = new WrappedEpoxyModelClickListener<>(serviceClickCallback);
            controller.add(serviceItemModel);
        }
        // Returns Unit because the Kotlin Function1 contract requires a return value.
        return Unit.INSTANCE;
    }

    public ServiceListModelBuilder(List<SnapService> list, ServiceClickListener serviceClickListener) {
        super(1);
        this.services = list;
        this.serviceClickListener = serviceClickListener;
    }
}

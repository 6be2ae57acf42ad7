package app.bridge;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList;

import g1.p_2;

import models.CameraModel;
import models.CameraModelBase;

import ixvelio.app.remove.screen.picker.ImagePickerController;

/**
 * The cast of _owner depends on the method: ImagePickerController for clicks, ue.f1_2 for apply,
 * p_2 for b.
 */
public final class PickerDelegate implements i1.l_2.a_2, mh.c_2, OnModelClickListener {
    public final Object _owner;
    public PickerDelegate(Object owner) {_owner = owner;}
    @Override
    public void onClick(EpoxyModel model, Object holder, View view, int position) {
    final ImagePickerController viewCaller = (ImagePickerController) _owner;
    ImagePickerController.onCameraClicked(viewCaller, (CameraModel) model, (CameraModelBase.Holder) holder, view, position);

    }
    @Override
    public Object apply(Object value) {
    final ue.f1_2 owner = (ue.f1_2) _owner;
    final CampaignImpressionList it = (CampaignImpressionList) value;
    // The continuation receives both the owner and the item being mapped.
    return owner.storageClient.write(it).doOnComplete(new m1.h0_2(owner, it));

    }
    @Override
    public void b(Object value) {
    final g1.r0_2.d_2 holder = (g1.r0_2.d_2) value;
    final p_2 state = (p_2) _owner;
    holder.Z(state);

    }
}

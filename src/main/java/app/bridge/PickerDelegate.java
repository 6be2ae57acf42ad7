/*
 * Bundles three callbacks, each using _owner as a different type. A camera tile click goes to
 * ImagePickerController.onCameraClicked. apply writes a campaign impression list through the
 * owner's storage client. invoke passes DeviceInfo to a player listener's Z.
 */
package app.bridge;

import androidx.media3.common.DeviceInfo;
import androidx.media3.common.util.ListenerSet;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList;

import models.CameraModel;
import models.CameraModelBase;

import ixvelio.app.remove.screen.picker.ImagePickerController;

/**
 * The cast of _owner depends on the method: ImagePickerController for clicks, ue.f1_2 for apply,
 * DeviceInfo for invoke.
 */
public final class PickerDelegate implements ListenerSet.Event, mh.c_2, OnModelClickListener {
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
    // m1.h0_2 runs with the owner and the same list only after the write completes; the returned
    // chain does nothing until the caller subscribes.
    return owner.storageClient.write(it).doOnComplete(new m1.h0_2(owner, it));

    }
    @Override
    public void invoke(Object value) {
    final g1.r0_2.d_2 listener = (g1.r0_2.d_2) value;
    final DeviceInfo deviceInfo = (DeviceInfo) _owner;
    listener.Z(deviceInfo);

    }
}

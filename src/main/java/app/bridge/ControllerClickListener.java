/*
 * Routes three callbacks to the objects they were built with. Epoxy clicks go to FacesController
 * or ImagePickerController, depending on type. apply turns a failure into an exception on a
 * TaskCompletionSource's task and returns an empty Maybe. invoke sends ExoPlayerImpl's media
 * metadata to a player listener.
 */
package app.bridge;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.ExoPlayerImpl;

import com.google.android.gms.tasks.TaskCompletionSource;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

import facemodels.FaceItemEpoxyModel;
import facemodels.FaceItemModel;

import models.ImageModel;
import models.ImageModelBase;

import ixvelio.app.remove.screen.enhance.FacesController;
import ixvelio.app.remove.screen.picker.ImagePickerController;

import io.reactivex.Maybe;

public final class ControllerClickListener implements ListenerSet.Event, mh.c_2, OnModelClickListener {
    /**
     * type picks only the click target; apply and invoke ignore it.
     */
    public final int type;
    public final Object _owner;
    public ControllerClickListener(Object owner, int type) {this.type = type;_owner = owner;}
    @Override
    public void onClick(EpoxyModel model, Object holder, View view, int position) {
    // Type 2 is a face click; any other value is a gallery image click, so _owner must then be an
    // ImagePickerController.
    switch (type) {
        case 2: {
            final FacesController viewCaller = (FacesController) _owner;
            FacesController.onFaceClicked(viewCaller, (FaceItemEpoxyModel) model, (FaceItemModel.Holder) holder, view, position);
            break;
        }
        default: {
            final ImagePickerController viewCaller = (ImagePickerController) _owner;
            ImagePickerController.onGalleryImageClicked(viewCaller, (ImageModel) model, (ImageModelBase.Holder) holder, view, position);
            break;
        }

    }
    }
    @Override
    public Object apply(Object value) {
    final TaskCompletionSource source = (TaskCompletionSource) _owner;
    final Throwable it = (Throwable) value;
    {
        // Non-Exception throwables are wrapped in RuntimeException so that setException always
        // receives an Exception. Either way, an empty Maybe is returned.
        if (it instanceof Exception) {
            source.task.setException((Exception) it);
        } else {
            source.task.setException(new RuntimeException(it));
        }
        return Maybe.empty();
    }

    }
    @Override
    public void invoke(Object value) {
    final ExoPlayerImpl player = (ExoPlayerImpl) _owner;
    final g1.r0_2.d_2 listener = (g1.r0_2.d_2) value;
    // The metadata is read when the event is dispatched, so the listener sees the player's value
    // at that moment.
    listener.U(player.mediaMetadata);

    }
}

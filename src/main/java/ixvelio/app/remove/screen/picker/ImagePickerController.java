/*
 * Builds the paged grid of an image picker: a header and bundled sample images, a header for the
 * chosen album, a camera tile or an empty-state tile, then the paged gallery images. The paging
 * base class turns each loaded ImageItem into a model through buildItemModel and hands the
 * resulting list to addModels, which puts the fixed rows in front before passing everything to the
 * superclass. The type string given at construction picks both the preference key for the saved
 * count and the set of samples. Taps on gallery or sample images reach the listener's
 * onImagePicked and log an analytics event, while the empty tile and handleCameraClick ask the
 * listener for the camera.
 */
package ixvelio.app.remove.screen.picker;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.paging.PagingData;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.paging3.PagingDataEpoxyController;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import app.bridge.ControllerClickListener;
import app.bridge.PickerDelegate;
import app.data.RemoteConfigManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import media.Album;
import media.ImageItem;

import models.CameraModel;
import models.CameraModelBase;
import models.EmptyImageModel;
import models.EmptyImageModelBase;
import models.ImageModel;
import models.ImageModelBase;
import models.LoadingModel;
import models.SectionHeaderModel;

import ixvelio.app.remove.R;
import ixvelio.app.remove.IxveLioApplication;

public final class ImagePickerController extends PagingDataEpoxyController<ImageItem> {

  /**
   * Every click handler calls this without a null check, so it must be non-null.
   */
  private final ImagePickerListener listener;

  /**
   * Expected to be REMOVAL, ENHANCE, ANIME or RESTYLE; any other value takes the restyle branch of
   * both switches but gets no camera tile, and a null value makes the switch throw.
   */
  private final String type;

  /**
   * Read only during addModels, so after setAlbum a new model build is needed before the header
   * shows the new title.
   */
  private Album album;

  private final Context context;

  /**
   * Set before the fixed rows are added, so it counts only gallery images and loading
   * placeholders.
   */
  private int itemCount;

  public static final Companion Companion = new Companion();

  /**
   * The span overrides return this value whatever total span count the grid passes in.
   */
  private static final int FULL_ROW_SPAN_COUNT = 3;

  /**
   * Raw resource ids of the three bundled sample images for each editing type.
   */
  private static final List<Integer> removalSamples = Arrays.asList(R.raw.ixvelio_demo_1,
      R.raw.ixvelio_demo_2, R.raw.ixvelio_demo_3);

  private static final List<Integer> enhanceSamples = Arrays.asList(R.raw.ixvelio_enhance_demo_1,
      R.raw.ixvelio_enhance_demo_2, R.raw.ixvelio_enhance_demo_3);

  private static final List<Integer> restyleSamples = Arrays.asList(R.raw.restyle_demo_1,
      R.raw.restyle_demo_2, R.raw.restyle_demo_3);

  private static final List<Integer> animeSamples = Arrays.asList(R.raw.anime_demo_1,
      R.raw.anime_demo_2, R.raw.anime_demo_3);

  @Override
  public void addModels(List<? extends EpoxyModel<?>> models) {
    this.itemCount = models.size();
    ArrayList<EpoxyModel<?>> list = new ArrayList<>();
    int savedCount;
    // Each branch reads a different counter from the same preferences file; a missing key counts
    // as zero, so users who have saved nothing see the samples.
    switch (this.type) {
      case "ENHANCE": {
        Context context = IxveLioApplication.instance;
        SharedPreferences preferences = context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE);
        savedCount = preferences.getInt("SAVED_ENHANCE_IMAGE_COUNT", 0);
        break;
      }
      case "ANIME": {
        Context context = IxveLioApplication.instance;
        SharedPreferences preferences = context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE);
        savedCount = preferences.getInt("SAVED_ANIME_IMAGE_COUNT", 0);
        break;
      }
      case "REMOVAL": {
        Context context = IxveLioApplication.instance;
        SharedPreferences preferences = context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE);
        savedCount = preferences.getInt("SAVED_REMOVE_IMAGE_COUNT", 0);
        break;
      }
      default: {
        Context context = IxveLioApplication.instance;
        SharedPreferences preferences = context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE);
        savedCount = preferences.getInt("SAVED_RESTYLE_IMAGE_COUNT", 0);
        break;
      }
    }
    Integer hideImageLimit = RemoteConfigManager.INSTANCE.getRemoteConfig().getHideSuggestionImagesAfterSaved();
    // Remote config may leave the threshold unset, and 3 is used then; for example, a user with 2
    // saved removal images still sees samples, while one with 3 does not.
    int limit = (hideImageLimit != null) ? hideImageLimit : 3;
    // Bundled sample images are suggested until the user has saved enough images of this type.
    if (savedCount < limit) {
      SectionHeaderModel headerModel = new SectionHeaderModel();
      headerModel.id("SUGGESTION_IMAGE_ID");
      String title = this.context.getString(R.string.image_picker_section_suggested_images);
      headerModel.title(title);
      headerModel.iconRes(R.drawable.ic_star_24dp);
      headerModel.subtitle("");
      headerModel.spanSizeOverride(ImagePickerController::suggestionSpanSize);
      list.add(headerModel);

      List<Integer> samples;
      switch (this.type) {
        case "REMOVAL":
          samples = removalSamples;
          break;
        case "ANIME":
          samples = animeSamples;
          break;
        case "ENHANCE":
          samples = enhanceSamples;
          break;
        default:
          samples = restyleSamples;
          break;
      }
      ArrayList<Uri> urls = new ArrayList<>(samples.size());
      for (Integer res : samples) {
        // Each URI uses the android.resource scheme with the package as authority and the numeric
        // resource id as its path.
        Uri uri = (new Uri.Builder()).scheme("android.resource").authority("ixvelio.app.remove")
            .appendEncodedPath(String.valueOf(res.intValue())).build();
        urls.add(uri);
      }
      int index = 0;
      for (Uri uri : urls) {
        ImageModel model = new ImageModel();
        // The fixed prefix plus the URI gives every sample its own stable id.
        model.id("SnapImageModelView", uri.toString());
        model.imageUri(uri);
        // The lambda needs a local that does not change, so the loop counter is copied here; the
        // second sample therefore logs position 1.
        int suggestionIndex = index;
        model.clickListener((clickedModel, holder, view, clickedPosition) -> handleSuggestedImageClick(this,
            suggestionIndex, clickedModel, holder, view, clickedPosition));
        list.add(model);
        index++;
      }
    }
    SectionHeaderModel gallery = new SectionHeaderModel();
    gallery.id("SELECTED_ALBUM_IMAGE_ID");
    // With no album selected, the title falls back to the all-photos string and the subtitle stays
    // empty instead of showing an id.
    String albumTitle = (this.album != null) ? this.album.title : null;
    if (albumTitle == null) {
      albumTitle = this.context.getString(R.string.image_picker_section_all_photos);
    }
    gallery.title(albumTitle);
    gallery.iconRes(-1);
    String subtitle = "";
    if (this.album != null) {
      subtitle = Integer.valueOf(this.album.id).toString();
    }
    gallery.subtitle(subtitle);
    gallery.spanSizeOverride(ImagePickerController::albumSpanSize);
    list.add(gallery);
    // A camera tile is added only when gallery models exist and the type is REMOVAL, RESTYLE or
    // ANIME. With no models, a full-row empty tile takes its place, and tapping it also requests
    // the camera.
    if (!models.isEmpty()) {
      if ("REMOVAL".equals(this.type) || "RESTYLE".equals(this.type) || "ANIME".equals(this.type)) {
        CameraModel camera = new CameraModel();
        camera.id("CameraModelView");
        camera.clickListener(new PickerDelegate(this));
        list.add(camera);
      }
    } else {
      EmptyImageModel emptyModel = new EmptyImageModel();
      emptyModel.id("EmptyImageEpoxyModel");
      emptyModel.spanSizeOverride(ImagePickerController::emptySpanSize);
      emptyModel.clickListener((clickedModel, holder, view, position) -> handleEmptyClick(this, clickedModel, holder,
          view, position));
      list.add(emptyModel);
    }
    // Paged models always follow the fixed rows, and the combined list is copied once more before
    // the superclass receives it.
    list.addAll(models);
    super.addModels(new ArrayList<>(list));
  }

  @Override
  public EpoxyModel<?> buildItemModel(int index, ImageItem item) {
    EpoxyModel<?> model;
    // A null item is a page placeholder that has not loaded yet; it gets a loading model whose id
    // includes the index so that placeholders stay distinct.
    if (item != null) {
      ImageModel image = new ImageModel();
      model = image;
      image.imageUri(item.uri);
      // Keying by the media item id lets the same image keep its model id when pages reload.
      image.id(new Number[] { item.id });
      image.clickListener(new ControllerClickListener(this, 1));
    } else {
      model = new LoadingModel();
      model.id("LoadingEpoxyModel", index);
    }
    return model;
  }

  @Override
  public Object submitData(PagingData<ImageItem> pagingData, Continuation<? super Unit> continuation) {
    Object object = super.submitData(pagingData, continuation);
    // The coroutine-suspended marker is passed back unchanged so that the call can resume later;
    // any other result is replaced by Unit.
    return (object == IntrinsicsKt.getCOROUTINE_SUSPENDED()) ? object : Unit.INSTANCE;
  }

  private static final void handleEmptyClick(ImagePickerController controller, EmptyImageModel model, EmptyImageModelBase.Holder holder, View view, int position) {
    controller.listener.onCameraRequested();
  }

  private static final void handleCameraClick(ImagePickerController controller, CameraModel model, CameraModelBase.Holder holder, View view, int position) {
    controller.listener.onCameraRequested();
  }

  public final Album getAlbum() {
    return this.album;
  }

  public final int getItemCount() {
    return this.itemCount;
  }

  public final void setAlbum(Album album) {
    this.album = album;
  }

  /**
   * These span functions ignore their arguments and always return the full-row width; the public
   * spanSize methods only forward to them.
   */
  private static final int suggestionSpanSize(int totalSpanCount, int position, int itemCount) {
    return FULL_ROW_SPAN_COUNT;
  }

  public static int spanSizeSuggestion(int totalSpanCount, int position, int itemCount) {
    return suggestionSpanSize(totalSpanCount, position, itemCount);
  }

  private static final int albumSpanSize(int totalSpanCount, int position, int itemCount) {
    return FULL_ROW_SPAN_COUNT;
  }

  public static int spanSizeAlbum(int totalSpanCount, int position, int itemCount) {
    return albumSpanSize(totalSpanCount, position, itemCount);
  }

  private static final int emptySpanSize(int totalSpanCount, int position, int itemCount) {
    return FULL_ROW_SPAN_COUNT;
  }

  public static int spanSizeEmpty(int totalSpanCount, int position, int itemCount) {
    return emptySpanSize(totalSpanCount, position, itemCount);
  }

  public static void onCameraClicked(ImagePickerController controller, CameraModel model, CameraModelBase.Holder holder, View view, int position) {
    handleCameraClick(controller, model, holder, view, position);
  }

  public static void onEmptyClicked(ImagePickerController controller, EmptyImageModel model, EmptyImageModelBase.Holder holder, View view, int position) {
    handleEmptyClick(controller, model, holder, view, position);
  }

  public static void onGalleryImageClicked(ImagePickerController controller, ImageModel model, ImageModelBase.Holder holder, View view, int position) {
    handleGalleryClick(controller, model, holder, view, position);
  }

  /**
   * The context is used only for string lookups in addModels, while preference reads go through
   * the application instance.
   */
  public ImagePickerController(String type, Context context, ImagePickerListener listener) {
    super();
    this.type = type;
    this.context = context;
    this.listener = listener;
  }

  private static final void handleGalleryClick(ImagePickerController controller, ImageModel model, ImageModelBase.Holder holder, View view, int position) {
    ImagePickerListener imagePickerListener = controller.listener;
    Uri uri = model.imageUri();
    // False marks a device image rather than a bundled sample; the event is logged with an empty
    // bundle after the listener returns.
    imagePickerListener.onImagePicked(uri, false);
    Bundle bundle = new Bundle();
    FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
    analytics.logEvent("IMAGE_PICKER_GALLERY", bundle);
  }

  private static final void handleSuggestedImageClick(ImagePickerController controller, int index, ImageModel model, ImageModelBase.Holder holder, View view, int position) {
    ImagePickerListener imagePickerListener = controller.listener;
    Uri uri = model.imageUri();
    imagePickerListener.onImagePicked(uri, true);
    Bundle bundle = new Bundle();
    // The zero-based sample index is logged as a string, for example "0" for the first sample.
    bundle.putString("position", String.valueOf(index));
    FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
    analytics.logEvent("IMAGE_PICKER_SUGGESTED_IMAGE", bundle);
  }

  public static final class Companion {
    private Companion() {}
  }


  /**
   * onImagePicked gets a flag that is true only for bundled samples; the empty and camera tiles
   * call onCameraRequested.
   */
  public interface ImagePickerListener {

    void onImagePicked(Uri uri, boolean isSuggested);

    void onCameraRequested();
  }
}

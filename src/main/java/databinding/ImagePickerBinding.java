/*
 * Inflates the image picker and resolves its views by id once. The gallery and album lists are
 * separate EpoxyRecyclerViews. The ad area is wrapped in its own NativeAdBinding, built from the
 * view with id adView.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.remove.R;

/**
 * Binding of the image picker layout: the album header and list, the gallery and the native ad.
 */
public final class ImagePickerBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View layoutAlbum;

  @NonNull
  public final View ivToggle;

  @NonNull
  public final NativeAdBinding adView;

  @NonNull
  public final EpoxyRecyclerView rvGallery;

  @NonNull
  public final EpoxyRecyclerView rvAlbum;

  @NonNull
  public final View layoutSelectedAlbum;

  @NonNull
  public final View ibBack;

  @NonNull
  public final TextView tvTitle;

  private ImagePickerBinding(@NonNull ConstraintLayout root) {
    this.root = root;
    this.layoutAlbum = root.findViewById(R.id.layoutAlbum);
    this.ivToggle = root.findViewById(R.id.ivToggle);
    // The ad subtree is handed to NativeAdBinding.bind here, so the ad's binding is made at the
    // same moment as the picker's.
    this.adView = NativeAdBinding.bind(root.findViewById(R.id.adView));
    this.rvGallery = root.findViewById(R.id.rvGallery);
    this.rvAlbum = root.findViewById(R.id.rvAlbum);
    this.layoutSelectedAlbum = root.findViewById(R.id.layoutSelectedAlbum);
    this.ibBack = root.findViewById(R.id.ibBack);
    this.tvTitle = root.findViewById(R.id.tvTitle);
  }

  @NonNull
  public static ImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return new ImagePickerBinding((ConstraintLayout) inflater.inflate(R.layout.activity_image_picker, null, false));
  }
}

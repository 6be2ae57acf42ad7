/*
 * Gives one holder for views from either of two layouts, and the constructor that is called picks
 * which one. The first constructor takes a list screen with a recycler, a zoomable image and a
 * banner container. The second takes a native ad view with its media, icon and text parts. Each
 * constructor writes every field, but the runtime class behind each Object field depends on which
 * constructor ran. Callers must know which layout was bound, or test with instanceof, before
 * casting a field back to a view type.
 */
package databinding;

import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.otaliastudios.zoom.ZoomImageView;

// Shared by two layouts (a list screen and a native ad), so most fields are typed Object.
public final class EpoxyListBinding {
  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final Object media;

  @NonNull
  public final Object nativeAd;

  @NonNull
  public final Object nativeBody;

  @NonNull
  public final Object nativeCallToActionView;

  @NonNull
  public final Object nativeContentView;

  @NonNull
  public final Object nativeHeadline;

  @NonNull
  public final ImageView nativeIconView;

  @NonNull
  public final TextView nativeNotifyPlaceHolder;

  @NonNull
  public final Object nativeStore;

  @NonNull
  public final Object rootView;

  /**
   * In the list-screen form the views land in fields named for ad parts. For example, the
   * EpoxyRecyclerView goes in nativeAd, the back ImageButton in nativeHeadline and the
   * ZoomImageView in nativeStore, while rootView holds a ConstraintLayout.
   */
  public EpoxyListBinding(@NonNull final ConstraintLayout rootView, @NonNull final LinearLayout bannerContainer,
      @NonNull final ImageButton backButton, @NonNull final TextView titleText,
      @NonNull final ConstraintLayout contentLayout, @NonNull final ImageView previewImage,
      @NonNull final EpoxyRecyclerView recyclerView, @NonNull final ViewStub viewStub,
      @NonNull final TextView messageText, @NonNull final ConstraintLayout topLayout,
      @NonNull final ConstraintLayout bottomLayout, @NonNull final ZoomImageView zoomImage) {
    this.rootView = rootView;
    this.adContainer = bannerContainer;
    this.nativeHeadline = backButton;
    this.media = contentLayout;
    this.nativeIconView = previewImage;
    this.nativeAd = recyclerView;
    this.nativeBody = viewStub;
    this.nativeNotifyPlaceHolder = messageText;
    this.nativeContentView = topLayout;
    this.nativeCallToActionView = bottomLayout;
    this.nativeStore = zoomImage;
  }

  /**
   * In the native-ad form each view goes to the field of the same name, and rootView and
   * nativeContentView both hold NativeAdView instances. So nativeAd is a TextView here but an
   * EpoxyRecyclerView after the other constructor.
   */
  public EpoxyListBinding(@NonNull final NativeAdView rootView, @NonNull final MediaView media,
      @NonNull final NativeAdView nativeContentView, @NonNull final AppCompatButton nativeCallToActionView,
      @NonNull final ImageView nativeIconView, @NonNull final LinearLayout adContainer,
      @NonNull final TextView tvWarning, @NonNull final TextView nativeNotifyPlaceHolder,
      @NonNull final TextView nativeHeadline, @NonNull final TextView nativeAd, @NonNull final TextView nativeBody,
      @NonNull final TextView nativeStore) {
    this.rootView = rootView;
    this.media = media;
    this.nativeContentView = nativeContentView;
    this.nativeCallToActionView = nativeCallToActionView;
    this.nativeIconView = nativeIconView;
    this.adContainer = adContainer;
    this.nativeNotifyPlaceHolder = nativeNotifyPlaceHolder;
    this.nativeHeadline = nativeHeadline;
    this.nativeAd = nativeAd;
    this.nativeBody = nativeBody;
    this.nativeStore = nativeStore;
  }
}

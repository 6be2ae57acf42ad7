/*
 * Binds a native ad layout whose root is a NativeAdView, exposing its action button, icon,
 * headline, body and a Group of content views. bind looks up the children one at a time and builds
 * the binding only when all are found; otherwise it reports the first missing id. The root is
 * stored as nativeAdView, the same object that was passed to bind.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Group;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.imageview.ShapeableImageView;

import ixvelio.app.remove.R;
import androidx.viewbinding.ViewBindings;

public final class NativeAdBinding {
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView headlineText;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final ShapeableImageView iconImage;

  @NonNull
  public final NativeAdView nativeAdView;

  public NativeAdBinding(@NonNull final NativeAdView rootView, @NonNull final NativeAdView root,
      @NonNull final AppCompatButton actionButton, @NonNull final Group contentGroup,
      @NonNull final ShapeableImageView iconImage, @NonNull final TextView adText,
      @NonNull final TextView bodyText, @NonNull final TextView headlineText) {
    this.nativeAdView = rootView;
    this.actionButton = actionButton;
    this.contentGroup = contentGroup;
    this.iconImage = iconImage;
    this.bodyText = bodyText;
    this.headlineText = headlineText;
  }

  @NonNull
  public static NativeAdBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a failed lookup it still names the missing
    // view. For example, if tvAd is absent, id equals R.id.tvAd when the error is thrown.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a NativeAdView throws
      // ClassCastException instead of the missing-view error.
      final NativeAdView root = (NativeAdView) rootView;
      id = R.id.btnAction;
      final AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btnAction);
      if (actionButton != null) {
        id = R.id.groupContent;
        final Group contentGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.groupContent);
        if (contentGroup != null) {
          id = R.id.imvIcon;
          final ShapeableImageView iconImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.imvIcon);
          if (iconImage != null) {
            id = R.id.tvAd;
            final TextView adText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAd);
            if (adText != null) {
              id = R.id.tvBody;
              final TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvBody);
              if (bodyText != null) {
                id = R.id.tvHeadline;
                final TextView headlineText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvHeadline);
                if (headlineText != null) {
                  return new NativeAdBinding((NativeAdView) rootView, root, actionButton, contentGroup, iconImage, adText, bodyText, headlineText);
                }
              }
            }
          }
        }
      }
      // Reached only when a lookup returned null; leaving the labeled block sends control to the
      // error below.
      break missingId;
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. The
    // NullPointerException then stops an incomplete layout from being bound.
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}

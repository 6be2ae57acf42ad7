/*
 * Inflates the home layout once and resolves every view by id while the binding is built, so later
 * code reaches views through final fields. The three arrays share one order, Remove, Enhance,
 * Restyle, so one index picks a tool's tab, page and button together. The banner gets its own
 * nested binding, which searches only inside the banner.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.NativeAdView;

/**
 * Binding of the home layout: the tool tabs and their pages, the try-now banner and the native ad.
 */
public final class ActivityHomeBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final BannerBinding imgBanner;

  @NonNull
  public final TextView[] tabs;

  @NonNull
  public final View[] pages;

  @NonNull
  public final View[] toolButtons;

  @NonNull
  public final View btnSettings;

  @NonNull
  public final View btnTools;

  /**
   * Binding of the try-now banner.
   */
  public static final class BannerBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View btnTryNow;

    BannerBinding(@NonNull ConstraintLayout root) {
      this.root = root;
      // Searched from the banner's root, so this id must sit inside the banner.
      this.btnTryNow = root.findViewById(R.id.btnTryNow);
    }
  }

  private ActivityHomeBinding(@NonNull ConstraintLayout root) {
    this.root = root;
    this.nativeAdView = root.findViewById(R.id.nativeAdView);
    // The view with id imgBanner must be a ConstraintLayout, or this assignment fails with a
    // ClassCastException.
    this.imgBanner = new BannerBinding(root.findViewById(R.id.imgBanner));
    // Index 1 of tabs, pages and toolButtons is Enhance in each array; reordering one array alone
    // breaks that pairing.
    this.tabs = new TextView[] {root.findViewById(R.id.tabRemove), root.findViewById(R.id.tabEnhance),
        root.findViewById(R.id.tabRestyle)};
    this.pages = new View[] {root.findViewById(R.id.pageRemove), root.findViewById(R.id.pageEnhance),
        root.findViewById(R.id.pageRestyle)};
    this.toolButtons = new View[] {root.findViewById(R.id.btnRemove), root.findViewById(R.id.btnEnhance),
        root.findViewById(R.id.btnRestyle)};
    this.btnSettings = root.findViewById(R.id.btnSettings);
    this.btnTools = root.findViewById(R.id.btnTools);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params from the XML wait until the caller attaches
    // binding.root.
    return new ActivityHomeBinding((ConstraintLayout) inflater.inflate(R.layout.activity_home, null, false));
  }
}

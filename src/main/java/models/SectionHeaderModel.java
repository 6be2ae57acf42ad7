/*
 * Holds a header's title, subtitle and icon resource, each set by a chained setter that calls
 * onMutation first. equals and hashCode cover all three fields, so Epoxy's diffing treats a
 * changed header as changed. bind writes them into the view, hiding the subtitle when it is empty
 * and the icon when the resource is -1.
 */
package models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyModel;

import ixvelio.app.remove.R;

/**
 * Epoxy model of a section header in the picker: a title, a subtitle and an optional icon (-1 for
 * none).
 */
public final class SectionHeaderModel extends EpoxyModel<View> {
  /**
   * The setters expect non-null strings, because equals and bind call methods on these fields.
   */
  private String title = "";
  private String subtitle = "";
  private int iconRes = -1;

  public SectionHeaderModel title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public SectionHeaderModel subtitle(String subtitle) {
    onMutation();
    this.subtitle = subtitle;
    return this;
  }

  public SectionHeaderModel iconRes(int iconRes) {
    onMutation();
    this.iconRes = iconRes;
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_section_header;
  }

  /** Title, subtitle and icon take part, so a changed header is bound again. */
  @Override
  public boolean equals(Object o) {
    // super.equals covers what EpoxyModel itself compares, such as the id and the layout, before
    // this model's three fields are checked.
    return o instanceof SectionHeaderModel && super.equals(o) && title.equals(((SectionHeaderModel) o).title)
        && subtitle.equals(((SectionHeaderModel) o).subtitle) && iconRes == ((SectionHeaderModel) o).iconRes;
  }

  @Override
  public int hashCode() {
    // Hashes the same fields that equals compares, so equal headers hash alike.
    return java.util.Objects.hash(super.hashCode(), title, subtitle, iconRes);
  }

  @Override
  public void bind(@NonNull View view) {
    ((TextView) view.findViewById(R.id.tvTitle)).setText(title);
    TextView subtitleView = view.findViewById(R.id.tvSubtitle);
    subtitleView.setText(subtitle);
    // GONE also frees the space, so a header with "" as its subtitle shows only the title row.
    subtitleView.setVisibility(subtitle.isEmpty() ? View.GONE : View.VISIBLE);
    ImageView icon = view.findViewById(R.id.ivIcon);
    icon.setVisibility(iconRes == -1 ? View.GONE : View.VISIBLE);
    // The image is set only when there is an icon; visibility has already been chosen above.
    if (iconRes != -1) {
      icon.setImageResource(iconRes);
    }
  }
}

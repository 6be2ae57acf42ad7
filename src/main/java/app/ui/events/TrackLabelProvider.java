package app.ui.events;

import media.Format;

/**
 * Supplies the text shown for a track in track-selection lists.
 */
public interface TrackLabelProvider {

  /**
   * Returns a label for a format.
   *
   * @param format A {@link Format}.
   * @return A label for the {@link Format}.
   */
  String getTrackLabel(Format format);
}

// Stand-in for Media3's SubtitleExtractor (androidx.media3 is not served here), under the name the
// app's code uses: only the members the code calls.
package app.media.subtitle;

import app.media.common.Format;
import app.media.extractor.Extractor;

public final class SubtitleExtractor implements Extractor {
  public SubtitleExtractor(Object decoder, Format format) {
  }
}

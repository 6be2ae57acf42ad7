// Stand-in for a Media3 internal (androidx.media3 is not served here), under the name the app's
// code uses: only the members the code calls.
package app.media.playback;

import app.media.common.Format;
import app.media.extractor.Extractor;

public final class ExtractorProvider {
  public static final class FormatExtractor implements Extractor {
    public FormatExtractor(Format format) {
    }
  }
}

// Stand-in for Media3's SubtitleDecoderFactory (androidx.media3 is not served here), under the
// name the app's code uses: only the members the code calls. It supports no format.
package app.media.text;

import app.media.common.Format;

public final class SubtitleDecoderFactory {
  public static final SubtitleDecoderFactory DEFAULT = new SubtitleDecoderFactory();

  /**
   * Always false; Media3's DEFAULT supports WebVTT, SubRip and others.
   */
  public boolean supportsFormat(Format format) {
    return false;
  }

  public Object createDecoder(Format format) {
    throw new IllegalArgumentException("No subtitle decoder for this format");
  }
}

// Stand-in for Media3 common's Format (androidx.media3 is not served here), under the name the app's code uses: only the members the code calls.
package media;

/**
 * Fields are mutable here; Media3's Format fields are final and set through Format.Builder.
 */
public class Format {
    public String sampleMimeType;
    public String codecs;
    public int width = -1;
    public int height = -1;
    public int channelCount = -1;
    public int sampleRate = -1;
    public int bitrate = -1;
    public String language;
    public String label;
    public int roleFlags;
}

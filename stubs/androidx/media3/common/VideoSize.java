// Stand-in for Media3 common's VideoSize (androidx.media3 is not served here).
package androidx.media3.common;

public class VideoSize {
    public final int width;
    public final int height;

    /**
     * No pixelWidthHeightRatio, unlike Media3.
     */
    public VideoSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

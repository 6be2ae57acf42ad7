// Stand-in for Media3 common's PlaybackParameters (androidx.media3 is not served here).
package androidx.media3.common;

public final class PlaybackParameters {
    public static final PlaybackParameters DEFAULT = new PlaybackParameters(1f);

    public final float speed;

    /**
     * Media3 requires speed > 0; unchecked here.
     */
    public PlaybackParameters(float speed) {
        this.speed = speed;
    }
}

// Stand-in for a Media3 internal under its shrunk name (androidx.media3 is not served here): only the members the code calls; the progressive media period.
package app.media.playback;

public class PlayerImpl {
    /** Whether the content's length is known. */
    public boolean lengthKnown;
}

// Stand-in for a Media3 internal (androidx.media3 is not served here), under the name the app's
// code uses: only the members the code calls.
package app.media.playback;

/** Told by a progressive period once its duration and seekability are known. */
public interface TimelineListener extends Listeners.Listener {
    void onSourceInfoRefreshed(long durationUs, boolean isSeekable, boolean isLive);
}

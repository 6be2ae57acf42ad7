// Stand-in for Media3 common's Timeline (androidx.media3 is not served here), under the name the
// app's code uses: the player's timeline, one window per media item.
package app.media.common;

public abstract class Timeline {
    public abstract int getWindowCount();
}

// Stand-in for a Media3 internal (androidx.media3 is not served here), under the name the app's
// code uses: only the members the code calls.
package app.media.playback;

/** Describes one load; the listeners here read nothing from it. */
public final class LoadEventInfo {
}

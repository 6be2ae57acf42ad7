// Stand-in for a Media3 internal (androidx.media3 is not served here), under the name the app's
// code uses: only the members the code calls.
package app.media.analytics;

/** Names the player a source is prepared for. */
public final class PlayerId {
}

// Stand-in for a Media3 internal (androidx.media3 is not served here), under the name the app's
// code uses: only the members the code calls.
package app.media.common;

/** The timeline a media source reports: the player's timeline type under the source pieces' name. */
public abstract class Timeline extends app.core2.Timeline {
}

// Stand-in for a Media3 internal (androidx.media3 is not served here), under the name the app's
// code uses: only the members the code calls.
package app.media.datasource;

/** Told of data transfers; nothing here measures bandwidth, so the player passes none. */
public interface TransferListener {
}

// Stand-in for Media3's Format (androidx.media3 is not served here), under the name the app's code
// uses: only the members the code calls.
package app.media.common;

public final class Format {
}

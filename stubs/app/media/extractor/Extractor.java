// Stand-in for Media3's Extractor (androidx.media3 is not served here), under the name the app's
// code uses: only the members the code calls.
package app.media.extractor;

/**
 * Declares none of Media3's Extractor methods, such as read.
 */
public interface Extractor {
}

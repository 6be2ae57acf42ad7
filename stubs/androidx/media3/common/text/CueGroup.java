// Stand-in for Media3's CueGroup (androidx.media3 is not served here).
package androidx.media3.common.text;

/**
 * Empty here; Media3's CueGroup holds a cue list and presentationTimeUs.
 */
public class CueGroup {
}

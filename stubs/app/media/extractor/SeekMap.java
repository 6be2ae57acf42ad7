// Stand-in for a Media3 internal (androidx.media3 is not served here), under the name the app's
// code uses: only the members the code calls.
package app.media.extractor;

/**
 * Lacks getSeekPoints, which Media3's SeekMap declares.
 */
public interface SeekMap {
    long getDurationUs();

    boolean isSeekable();

    /** A map for media that can only be read from its start. */
    final class Unseekable implements SeekMap {
        private final long durationUs;
        public final long startPosition;

        public Unseekable(long durationUs, long startPosition) {
            this.durationUs = durationUs;
            this.startPosition = startPosition;
        }

        @Override
        public long getDurationUs() {
            return durationUs;
        }

        @Override
        public boolean isSeekable() {
            return false;
        }
    }
}

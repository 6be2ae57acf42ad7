// Stand-in for Media3 common's TrackSelectionParameters (androidx.media3 is not served here), under the name the app's code uses: only the members the code calls.
package g1;

public class j1_2 {
    /** buildUpon. */
    public Builder b() {
        return new Builder();
    }

    /** TrackSelectionParameters.Builder. */
    public static class Builder {
        /** build. */
        public j1_2 a() {
            return new j1_2();
        }

        /** clearOverridesOfType. */
        public Builder b(int trackType) {
            return this;
        }

        /** setIgnoredTextSelectionFlags. */
        public Builder e(int flags) {
            return this;
        }

        /** addOverride. */
        public Builder f(h1_2 override) {
            return this;
        }

        /** setTrackTypeDisabled. */
        public Builder h(int trackType, boolean disabled) {
            return this;
        }
    }
}

// Stand-in for Media3 common's TrackSelectionParameters under its shrunk name (androidx.media3 is
// not served here): media.TrackSelectionParameters with the short member names the app's code calls.
package g1;

import media.TrackSelectionParameters;

public class j1_2 extends TrackSelectionParameters {
    public static final j1_2 DEFAULT = new j1_2(new Builder(null));

    public j1_2(TrackSelectionParameters.Builder builder) {
        super(builder);
    }

    /** buildUpon. */
    public Builder b() {
        return buildUpon();
    }

    /** TrackSelectionParameters.Builder. */
    public static class Builder extends TrackSelectionParameters.Builder {
        public Builder(TrackSelectionParameters from) {
            super(from);
        }

        /** build. */
        public j1_2 a() {
            return (j1_2) build();
        }

        /** clearOverridesOfType. */
        public Builder b(int trackType) {
            clearOverridesOfType(trackType);
            return this;
        }

        /** setIgnoredTextSelectionFlags. */
        public Builder e(int flags) {
            setIgnoredTextSelectionFlags(flags);
            return this;
        }

        /** addOverride. */
        public Builder f(TrackSelectionOverride override) {
            addOverride(override);
            return this;
        }

        /** setTrackTypeDisabled. */
        public Builder h(int trackType, boolean disabled) {
            setTrackTypeDisabled(trackType, disabled);
            return this;
        }
    }
}

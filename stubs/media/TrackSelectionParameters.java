// Stand-in for Media3 common's TrackSelectionParameters (androidx.media3 is not served here), under the name the app's code uses: only the members the code calls.
package media;

public class TrackSelectionParameters {
    public Builder buildUpon() {
        return new Builder();
    }

    public static class Builder {
        public Builder clearOverridesOfType(int trackType) {
            return this;
        }

        public Builder setTrackTypeDisabled(int trackType, boolean disabled) {
            return this;
        }

        public TrackSelectionParameters build() {
            return new TrackSelectionParameters();
        }
    }
}

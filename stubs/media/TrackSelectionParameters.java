// Stand-in for Media3 common's TrackSelectionParameters (androidx.media3 is not served here), under
// the name the app's code uses; the player's shrunk interface (g1.r0_2) takes and gives the same
// class, so the player holds one parameters object whichever name a caller uses.
package media;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import g1.TrackSelectionOverride;

public class TrackSelectionParameters {
    public static final TrackSelectionParameters DEFAULT = new TrackSelectionParameters(new Builder(null));

    /** The track selection overrides, at most one per track type. */
    public final List<TrackSelectionOverride> overrides;
    public final Set<Integer> disabledTrackTypes;
    public final int ignoredTextSelectionFlags;

    protected TrackSelectionParameters(Builder builder) {
        this.overrides = Collections.unmodifiableList(new ArrayList<>(builder.overrides));
        this.disabledTrackTypes = Collections.unmodifiableSet(new HashSet<>(builder.disabledTrackTypes));
        this.ignoredTextSelectionFlags = builder.ignoredTextSelectionFlags;
    }

    public Builder buildUpon() {
        return new Builder(this);
    }

    public static class Builder {
        final List<TrackSelectionOverride> overrides = new ArrayList<>();
        final Set<Integer> disabledTrackTypes = new HashSet<>();
        int ignoredTextSelectionFlags;

        protected Builder(TrackSelectionParameters from) {
            if (from != null) {
                overrides.addAll(from.overrides);
                disabledTrackTypes.addAll(from.disabledTrackTypes);
                ignoredTextSelectionFlags = from.ignoredTextSelectionFlags;
            }
        }

        public Builder clearOverridesOfType(int trackType) {
            overrides.removeIf(override -> override.getType() == trackType);
            return this;
        }

        public Builder setTrackTypeDisabled(int trackType, boolean disabled) {
            if (disabled) {
                disabledTrackTypes.add(trackType);
            } else {
                disabledTrackTypes.remove(trackType);
            }
            return this;
        }

        /** addOverride: replaces the override of the same track group. */
        public Builder addOverride(TrackSelectionOverride override) {
            // Groups match by identity here; Media3 keys overrides by TrackGroup equality, so an
            // equal group with the same id and formats is also replaced.
            overrides.removeIf(existing -> existing.mediaTrackGroup == override.mediaTrackGroup);
            overrides.add(override);
            return this;
        }

        public Builder setIgnoredTextSelectionFlags(int flags) {
            ignoredTextSelectionFlags = flags;
            return this;
        }

        public TrackSelectionParameters build() {
            return new TrackSelectionParameters(this);
        }
    }
}

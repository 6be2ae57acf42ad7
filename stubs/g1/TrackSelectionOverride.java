// Stand-in for Media3 common's TrackSelectionOverride (androidx.media3 is not served here), in the
// shrunk package g1 of the app's Media3 code: a track group and the indices of its tracks to play.
package g1;

import java.util.List;

public class TrackSelectionOverride {
    public final TrackGroup mediaTrackGroup;
    public final List<Integer> trackIndices;

    /**
     * Unlike Media3, the indices are neither range-checked nor copied.
     */
    public TrackSelectionOverride(TrackGroup mediaTrackGroup, List<Integer> trackIndices) {
        this.mediaTrackGroup = mediaTrackGroup;
        this.trackIndices = trackIndices;
    }

    public int getType() {
        return mediaTrackGroup.type;
    }
}

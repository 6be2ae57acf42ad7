// Stand-in for Media3 common's TrackSelectionOverride (androidx.media3 is not served here), under
// the name the app's code uses: a track group and the indices of its tracks to play.
package g1;

import java.util.List;

public class h1_2 {
    public final f1_2 mediaTrackGroup;
    public final List<Integer> trackIndices;

    public h1_2(f1_2 mediaTrackGroup, List<Integer> trackIndices) {
        this.mediaTrackGroup = mediaTrackGroup;
        this.trackIndices = trackIndices;
    }

    public int getType() {
        return mediaTrackGroup.C;
    }
}

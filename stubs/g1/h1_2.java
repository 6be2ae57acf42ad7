// Stand-in for Media3 common's TrackSelectionOverride (androidx.media3 is not served here), under the name the app's code uses: only the members the code calls.
package g1;

import java.util.List;

public class h1_2 {
    public h1_2(f1_2 mediaTrackGroup, List<Integer> trackIndices) {
    }
}

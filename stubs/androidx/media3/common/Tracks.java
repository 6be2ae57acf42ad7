// Stand-in for Media3 common's Tracks (androidx.media3 is not served here; the app's code never
// names it, so it takes Media3's name and package): the player's track groups and which tracks play.
package androidx.media3.common;

import g1.TrackGroup;

import java.util.List;

public class Tracks {
    public final List<Group> groups;

    public Tracks(List<Group> groups) {
        this.groups = groups;
    }

    /** Tracks.Group: B = mediaTrackGroup; selected marks the tracks that play. */
    public static class Group {
        public TrackGroup B;
        public final boolean[] selected;

        /**
         * Unlike Media3, neither copies selected nor checks its length against the group.
         */
        public Group(TrackGroup mediaTrackGroup, boolean[] selected) {
            this.B = mediaTrackGroup;
            this.selected = selected;
        }

        public int getType() {
            return B.type;
        }

        public boolean isTrackSelected(int trackIndex) {
            return selected[trackIndex];
        }
    }
}

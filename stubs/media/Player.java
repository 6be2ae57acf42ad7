// Stand-in for Media3 common's Player (androidx.media3 is not served here), under the name the app's code uses: only the members the code calls.
package media;

public interface Player {
    TrackSelectionParameters getTrackSelectionParameters();

    void setTrackSelectionParameters(TrackSelectionParameters parameters);
}

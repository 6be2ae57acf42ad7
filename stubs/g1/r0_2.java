// Stand-in for Media3 common's Player under its shrunk name (androidx.media3 is not served here):
// the player the control view and the track rows hold. androidx.media3.common.Player extends it,
// so every player is one object under the three names.
package g1;

public interface r0_2 {
    /** getTrackSelectionParameters. */
    media.TrackSelectionParameters Q();

    /** setTrackSelectionParameters. */
    void x(media.TrackSelectionParameters parameters);

    /** Player.Listener under its shrunk name; androidx.media3.common.Player.Listener extends it. */
    public interface d_2 {
        void I(Object value);

        void n0(Object value);

        void s(androidx.media3.common.VideoSize info);

        void U(Object value);

        /** onPlayerError; the stand-in's listeners take errors through onPlayerError. */
        default void h0(Object error) {
        }

        /** onCues. */
        default void z(androidx.media3.common.text.CueGroup cues) {
        }

        /** onRenderedFirstFrame. */
        default void e0() {
        }

        /** onDeviceInfoChanged. */
        default void Z(androidx.media3.common.DeviceInfo deviceInfo) {
        }
    }
}

// Stand-in for Media3 UI's PlayerControlView under its shrunk name c_2 (androidx.media3 is not
// served here). PlayerControlView extends it: the two names are one control view.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import g1.Tracks;
import g1.r0_2;

public class c_2 extends FrameLayout {
    /** The player (player). */
    public r0_2 r0;
    /** The settings popup (settingsWindow). */
    public PopupWindow M0;

    public c_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** TextTrackSelectionAdapter. */
    public static class j_2 {
        public c_2 this$0$;
    }

    /** TrackSelectionAdapter. */
    public static class l_2 {
        public c_2 this$0;

        /** onTrackSelection(trackName). */
        public void r(String trackName) {
        }
    }

    /** TrackInformation: a = the track group, b = the track index, c = the track name. */
    public static class k_2 {
        public Tracks.Group a;
        public int b;
        public String c;
    }
}

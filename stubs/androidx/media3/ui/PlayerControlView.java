// Stand-in for Media3 UI's PlayerControlView (androidx.media3 is not served here): only the members the app's code calls.
package androidx.media3.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import media.Player;

public class PlayerControlView extends FrameLayout {
    /** The player (player). */
    public Player player;
    /** The settings popup (settingsWindow). */
    public PopupWindow settingsWindow;
    /** The settings popup margin in pixels (settingsWindowMargin). */
    public int settingsWindowMargin;
    /** The settings list adapter (settingsAdapter). */
    public h_2 K0;
    /** The playback speed list adapter (playbackSpeedAdapter). */
    public e_2 L0;
    /** The audio track list adapter (audioTrackSelectionAdapter). */
    public b_2 Q0;

    public PlayerControlView(Context context) {
        super(context);
    }

    /** The full-screen button click. */
    public static void a(PlayerControlView view, View button) {
    }

    /** setPlaybackSpeed. */
    public static void b(PlayerControlView view, float speed) {
    }

    /** displaySettingsWindow(adapter). */
    public void f(Object adapter) {
    }

    /** Resizes the settings popup to its content. */
    public void updateSettingsWindowLocation() {
    }

    /** SettingViewHolder. */
    public static class g extends RecyclerView.ViewHolder {
        public final PlayerControlView this$0;

        public g(PlayerControlView owner, View itemView) {
            super(itemView);
            this.this$0 = owner;
        }
    }

    /** PlaybackSpeedAdapter: e = playbackSpeeds, f = selectedIndex. */
    public static class e_2 {
        public PlayerControlView this$0;
        public float[] e;
        public int f;
    }

    /** AudioTrackSelectionAdapter. */
    public static class b_2 {
        public PlayerControlView this$0$;
    }

    /** SettingsAdapter: e = subTexts. */
    public static class h_2 {
        public String[] e;
    }
}

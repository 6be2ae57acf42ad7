// Stand-in for Media3 UI's PlayerControlView (androidx.media3 is not served here): the controller
// PlayerView shows over the video. It is c_2 too (its superclass), so both names are one object.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import media.Player;

public class PlayerControlView extends c_2 {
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
        this(context, null);
    }

    public PlayerControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        settingsWindow = new PopupWindow(context);
        M0 = settingsWindow;
    }

    /** Sets the player under both names. */
    public void setPlayer(androidx.media3.common.Player player) {
        this.player = player;
        this.r0 = player;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public boolean isFullyVisible() {
        return getVisibility() == VISIBLE;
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

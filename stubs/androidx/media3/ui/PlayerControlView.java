// Stand-in for Media3 UI's PlayerControlView (androidx.media3 is not served here): the controller
// PlayerView shows over the video. It is c_2 too (its superclass), so both names are one object.
// Its layout manager shows and hides the bars; the settings button opens a popup with the speed
// and audio rows, each opening its own list.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.media3.common.PlaybackParameters;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.ui.events.ControlsLayoutManager;
import app.ui.events.LayoutChangeListener;
import app.ui.events.TrackLabelFormatter;
import app.ui.events.TrackLabelProvider;
import app.ui.events.DialogClickListener;
import app.ui.events.MenuClickListener;
import app.ui.events.OptionClickListener;
import app.ui.events.ToolsClickListener;
import app.ui.events.TrackOptionClickListener;
import androidx.media3.common.Tracks;
import ixvelio.app.remove.R;
import media.Player;

public class PlayerControlView extends c_2 {
    public static final int DEFAULT_SHOW_TIMEOUT_MS = 5000;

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
    public final j_2 textTrackSelectionAdapter;
    public final ControlsLayoutManager layoutManager;
    public final RecyclerView settingsView;
    public final TrackLabelProvider trackNameProvider;
    public int showTimeoutMs = DEFAULT_SHOW_TIMEOUT_MS;
    public boolean isFullScreen;
    private final TextView playPauseButton;
    private final TextView fullScreenButton;
    private final TextView minimalFullScreenButton;
    private final TextView timeView;
    private final androidx.media3.common.Player.Listener componentListener = new androidx.media3.common.Player.Listener() {
        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            updatePlayPauseAndTime();
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters parameters) {
            updatePlaybackSpeedList();
        }

        @Override
        public void onTracksChanged(Tracks tracks) {
            updateTrackLists();
        }
    };

    public PlayerControlView(Context context) {
        this(context, null);
    }

    public PlayerControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.exo_player_control_view, this);
        playPauseButton = findViewById(R.id.exo_play_pause);
        fullScreenButton = findViewById(R.id.exo_fullscreen);
        minimalFullScreenButton = findViewById(R.id.exo_minimal_fullscreen);
        timeView = findViewById(R.id.exo_time);
        layoutManager = new ControlsLayoutManager(this);
        trackNameProvider = new TrackLabelFormatter(getResources());

        settingsView = new RecyclerView(context);
        settingsView.setLayoutManager(new LinearLayoutManager(context));
        settingsView.setBackgroundColor(getResources().getColor(R.color.exo_controls_background, null));
        settingsWindow = new PopupWindow(settingsView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        M0 = settingsWindow;
        settingsWindowMargin = Math.round(8 * getResources().getDisplayMetrics().density);
        K0 = new h_2(this, new String[] {
                getResources().getString(R.string.exo_controls_playback_speed),
                getResources().getString(R.string.exo_track_selection_title_audio)});
        L0 = new e_2(this, getResources().getStringArray(R.array.exo_controls_playback_speeds),
                new float[] {0.25f, 0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f});
        Q0 = new b_2(this);
        textTrackSelectionAdapter = new j_2(this);
        K0.e[0] = L0.getSelectedText();
        addOnLayoutChangeListener(new LayoutChangeListener(this));

        playPauseButton.setOnClickListener(v -> togglePlayPause());
        findViewById(R.id.exo_settings).setOnClickListener(v -> f(K0));
        findViewById(R.id.exo_subtitle).setOnClickListener(v -> f(textTrackSelectionAdapter));
        fullScreenButton.setOnClickListener(new DialogClickListener(this, 0));
        minimalFullScreenButton.setOnClickListener(new ToolsClickListener(this, 0));
    }

    /** Sets the player under both names and follows its events. */
    public void setPlayer(androidx.media3.common.Player newPlayer) {
        if (player instanceof androidx.media3.common.Player) {
            ((androidx.media3.common.Player) player).removeListener(componentListener);
        }
        this.player = newPlayer;
        this.r0 = newPlayer;
        if (newPlayer != null) {
            newPlayer.addListener(componentListener);
        }
        updatePlayPauseAndTime();
        updatePlaybackSpeedList();
        updateTrackLists();
    }

    public void show() {
        layoutManager.show();
        updatePlayPauseAndTime();
    }

    public void hide() {
        layoutManager.hide();
    }

    public boolean isFullyVisible() {
        return layoutManager.uxState == 0 && getVisibility() == VISIBLE;
    }

    private void togglePlayPause() {
        androidx.media3.common.Player current = (androidx.media3.common.Player) player;
        if (current == null) {
            return;
        }
        if (current.isPlaying()) {
            current.pause();
        } else {
            if (current.getPlaybackState() == androidx.media3.common.Player.STATE_ENDED) {
                current.seekTo(current.getCurrentMediaItemIndex(), 0);
            }
            current.play();
        }
        layoutManager.resetHideCallbacks();
    }

    private void updatePlayPauseAndTime() {
        androidx.media3.common.Player current = (androidx.media3.common.Player) player;
        boolean playing = current != null && current.isPlaying();
        playPauseButton.setText(playing ? R.string.exo_controls_pause : R.string.exo_controls_play);
        long position = current == null ? 0 : current.getCurrentPosition();
        long duration = current == null ? 0 : Math.max(0, current.getDuration());
        timeView.setText(getResources().getString(R.string.exo_controls_time, time(position), time(duration)));
    }

    private static String time(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    private void updatePlaybackSpeedList() {
        if (player instanceof androidx.media3.common.Player) {
            L0.updateSelectedIndex(((androidx.media3.common.Player) player).getPlaybackParameters().speed);
            K0.e[0] = L0.getSelectedText();
            K0.notifyDataSetChanged();
        }
    }

    /** Lists the player's audio and text tracks, each named by the track name provider. */
    private void updateTrackLists() {
        List<k_2> audio = new ArrayList<>();
        List<k_2> text = new ArrayList<>();
        if (player instanceof androidx.media3.common.Player) {
            for (Tracks.Group group : ((androidx.media3.common.Player) player).getCurrentTracks().groups) {
                List<k_2> list = group.getType() == 1 ? audio : group.getType() == 3 ? text : null;
                for (int i = 0; list != null && i < group.B.formats.length; i++) {
                    list.add(new k_2(group, i, trackNameProvider.getTrackLabel(group.B.formats[i])));
                }
            }
        }
        Q0.init(audio);
        textTrackSelectionAdapter.init(text);
    }

    /** The full-screen button click. */
    public static void a(PlayerControlView view, View button) {
        view.isFullScreen = !view.isFullScreen;
        int label = view.isFullScreen ? R.string.exo_controls_fullscreen_exit : R.string.exo_controls_fullscreen_enter;
        view.fullScreenButton.setText(label);
        view.minimalFullScreenButton.setText(label);
    }

    /** setPlaybackSpeed. */
    public static void b(PlayerControlView view, float speed) {
        if (view.player instanceof androidx.media3.common.Player) {
            ((androidx.media3.common.Player) view.player).setPlaybackSpeed(speed);
        }
    }

    /** displaySettingsWindow(adapter): sized first, then placed above the controller's right end. */
    public void f(Object adapter) {
        settingsView.setAdapter((RecyclerView.Adapter<?>) adapter);
        updateSettingsWindowLocation();
        settingsWindow.dismiss();
        int x = getWidth() - settingsWindow.getWidth() - settingsWindowMargin;
        int y = -settingsWindow.getHeight() - settingsWindowMargin;
        settingsWindow.showAsDropDown(this, x, y);
        layoutManager.removeHideCallbacks();
    }

    /** updateSettingsWindowSize: the popup takes its list's size, within the controller less margins. */
    public void updateSettingsWindowLocation() {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        settingsView.measure(unspecified, unspecified);
        settingsWindow.setWidth(Math.min(settingsView.getMeasuredWidth(), getWidth() - settingsWindowMargin * 2));
        settingsWindow.setHeight(Math.min(settingsView.getMeasuredHeight(), getHeight() - settingsWindowMargin * 2));
    }

    /** SettingViewHolder. */
    public static class g extends RecyclerView.ViewHolder {
        public final PlayerControlView this$0;
        public final TextView mainText;
        public final TextView subText;

        public g(PlayerControlView owner, View itemView) {
            super(itemView);
            this.this$0 = owner;
            mainText = itemView.findViewById(R.id.exo_main_text);
            subText = itemView.findViewById(R.id.exo_sub_text);
            itemView.setOnClickListener(new MenuClickListener(this, 0));
        }
    }

    /** PlaybackSpeedAdapter: e = playbackSpeeds, f = selectedIndex. */
    public static class e_2 extends RecyclerView.Adapter<SubSettingViewHolder> {
        public PlayerControlView this$0;
        public float[] e;
        public int f;
        public final String[] texts;

        public e_2(PlayerControlView owner, String[] texts, float[] speeds) {
            this$0 = owner;
            this.texts = texts;
            e = speeds;
            updateSelectedIndex(1f);
        }

        /** Selects the speed closest to the player's. */
        public void updateSelectedIndex(float speed) {
            for (int i = 0; i < e.length; i++) {
                if (Math.abs(speed - e[i]) < Math.abs(speed - e[f])) {
                    f = i;
                }
            }
            notifyDataSetChanged();
        }

        public String getSelectedText() {
            return texts[f];
        }

        @Override
        public SubSettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SubSettingViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(SubSettingViewHolder holder, int position) {
            holder.bind(texts[position], position == f);
            holder.itemView.setOnClickListener(new TrackOptionClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return e.length;
        }
    }

    /** AudioTrackSelectionAdapter: row 0 is "Auto"; a chosen track's name goes to the settings row. */
    public static class b_2 extends l_2 {
        public PlayerControlView this$0$;

        public b_2(PlayerControlView owner) {
            super(owner);
            this$0$ = owner;
        }

        @Override
        void bindZeroPosition(SubSettingViewHolder holder) {
            boolean overridden = false;
            for (g1.h1_2 override : this$0$.r0 == null ? new ArrayList<g1.h1_2>() : this$0$.r0.Q().overrides) {
                overridden |= override.getType() == 1;
            }
            holder.bind(holder.itemView.getResources().getString(R.string.exo_track_selection_auto), !overridden);
            holder.itemView.setOnClickListener(new OptionClickListener(this, 0));
        }

        @Override
        public void r(String trackName) {
            this$0$.K0.e[1] = trackName;
        }
    }

    /** SettingsAdapter: the speed and audio rows; e = subTexts. */
    public static class h_2 extends RecyclerView.Adapter<g> {
        public final PlayerControlView owner;
        public final String[] mainTexts;
        public String[] e;

        public h_2(PlayerControlView owner, String[] mainTexts) {
            this.owner = owner;
            this.mainTexts = mainTexts;
            e = new String[mainTexts.length];
        }

        @Override
        public g onCreateViewHolder(ViewGroup parent, int viewType) {
            return new g(owner, LayoutInflater.from(parent.getContext()).inflate(R.layout.exo_settings_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(g holder, int position) {
            holder.mainText.setText(mainTexts[position]);
            holder.subText.setText(e[position]);
        }

        @Override
        public int getItemCount() {
            return mainTexts.length;
        }
    }
}

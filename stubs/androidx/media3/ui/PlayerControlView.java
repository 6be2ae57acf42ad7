// Stand-in for Media3 UI's PlayerControlView (androidx.media3 is not served here): the controller
// PlayerView shows over the video. Its layout manager shows and hides the bars; the settings button
// opens a popup with the speed and audio rows, each opening its own list; the subtitle button opens
// the text track list.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.media3.common.PlaybackParameters;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.ui.events.ActionClickListener;
import androidx.media3.ui.PlayerControlViewLayoutManager;
import app.ui.events.LayoutChangeListener;
import app.ui.events.TrackLabelFormatter;
import app.ui.events.TrackLabelProvider;
import app.ui.events.DialogClickListener;
import app.ui.events.MenuClickListener;
import app.ui.events.OptionClickListener;
import app.ui.events.PlaybackSpeedClickListener;
import app.ui.events.ToolsClickListener;
import app.ui.events.TrackSelectionClickListener;
import androidx.media3.common.Tracks;
import ixvelio.app.remove.R;

/**
 * Works like Media3's controller only in outline. The time text is rewritten on play-state
 * changes, show and setPlayer, never on a timer. The full-screen button notifies nobody, and the
 * track lists keep every track, where Media3 drops unsupported tracks and forced subtitles.
 */
public class PlayerControlView extends FrameLayout {
    public static final int DEFAULT_SHOW_TIMEOUT_MS = 5000;

    /** The player; the track rows reach it through Media3's shrunk player interface (g1.r0_2) too. */
    public androidx.media3.common.Player player;
    public PopupWindow settingsWindow;
    /** The settings popup margin in pixels. */
    public int settingsWindowMargin;
    public SettingsAdapter settingsAdapter;
    public PlaybackSpeedAdapter playbackSpeedAdapter;
    public AudioTrackSelectionAdapter audioTrackSelectionAdapter;
    public final TextTrackSelectionAdapter textTrackSelectionAdapter;
    public final PlayerControlViewLayoutManager layoutManager;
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
        layoutManager = new PlayerControlViewLayoutManager(this);
        trackNameProvider = new TrackLabelFormatter(getResources());

        settingsView = new RecyclerView(context);
        settingsView.setLayoutManager(new LinearLayoutManager(context));
        settingsView.setBackgroundColor(getResources().getColor(R.color.exo_controls_background, null));
        settingsWindow = new PopupWindow(settingsView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        settingsWindowMargin = Math.round(8 * getResources().getDisplayMetrics().density);
        settingsAdapter = new SettingsAdapter(this, new String[] {
                getResources().getString(R.string.exo_controls_playback_speed),
                getResources().getString(R.string.exo_track_selection_title_audio)});
        playbackSpeedAdapter = new PlaybackSpeedAdapter(this, getResources().getStringArray(R.array.exo_controls_playback_speeds),
                new float[] {0.25f, 0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f});
        audioTrackSelectionAdapter = new AudioTrackSelectionAdapter(this);
        textTrackSelectionAdapter = new TextTrackSelectionAdapter(this);
        settingsAdapter.subTexts[0] = playbackSpeedAdapter.getSelectedText();
        addOnLayoutChangeListener(new LayoutChangeListener(this));

        playPauseButton.setOnClickListener(v -> togglePlayPause());
        findViewById(R.id.exo_settings).setOnClickListener(v -> displaySettingsWindow(settingsAdapter));
        findViewById(R.id.exo_subtitle).setOnClickListener(v -> displaySettingsWindow(textTrackSelectionAdapter));
        fullScreenButton.setOnClickListener(new DialogClickListener(this, 0));
        minimalFullScreenButton.setOnClickListener(new ToolsClickListener(this, 0));
    }

    /** Sets the player and follows its events. */
    public void setPlayer(androidx.media3.common.Player newPlayer) {
        if (player != null) {
            player.removeListener(componentListener);
        }
        this.player = newPlayer;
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
        androidx.media3.common.Player current = player;
        if (current == null) {
            return;
        }
        if (current.isPlaying()) {
            current.pause();
        } else {
            // Only an ended player is rewound here. Media3's play action also calls prepare() on
            // an idle player, and it seeks an ended player to its default position rather than to
            // 0.
            if (current.getPlaybackState() == androidx.media3.common.Player.STATE_ENDED) {
                current.seekTo(current.getCurrentMediaItemIndex(), 0);
            }
            current.play();
        }
        layoutManager.resetHideCallbacks();
    }

    /**
     * Media3 keeps posting progress updates while playing, so its time moves; here the time stands
     * still until the next play-state change or show().
     */
    private void updatePlayPauseAndTime() {
        androidx.media3.common.Player current = player;
        boolean playing = current != null && current.isPlaying();
        playPauseButton.setText(playing ? R.string.exo_controls_pause : R.string.exo_controls_play);
        long position = current == null ? 0 : current.getCurrentPosition();
        long duration = current == null ? 0 : Math.max(0, current.getDuration());
        timeView.setText(getResources().getString(R.string.exo_controls_time, time(position), time(duration)));
    }

    /**
     * Minutes are never rolled into hours here: 3,725,000 ms is 3,725 s, shown as 62:05, where
     * Media3 writes 1:02:05.
     */
    private static String time(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    private void updatePlaybackSpeedList() {
        if (player != null) {
            playbackSpeedAdapter.updateSelectedIndex(player.getPlaybackParameters().speed);
            settingsAdapter.subTexts[0] = playbackSpeedAdapter.getSelectedText();
            settingsAdapter.notifyDataSetChanged();
        }
    }

    /** Lists the player's audio and text tracks, each named by the track name provider. */
    private void updateTrackLists() {
        List<TrackInformation> audio = new ArrayList<>();
        List<TrackInformation> text = new ArrayList<>();
        if (player != null) {
            for (Tracks.Group group : player.getCurrentTracks().groups) {
                List<TrackInformation> list = group.getType() == 1 ? audio : group.getType() == 3 ? text : null;
                // Every track is listed; Media3 skips tracks its renderers cannot play and, in the
                // text list, tracks flagged as forced.
                for (int i = 0; list != null && i < group.B.formats.length; i++) {
                    list.add(new TrackInformation(group, i, trackNameProvider.getTrackLabel(group.B.formats[i])));
                }
            }
        }
        audioTrackSelectionAdapter.init(audio);
        textTrackSelectionAdapter.init(text);
    }

    /**
     * Only the labels change here; Media3 also tells its full-screen mode listener the new mode.
     */
    public static void onFullScreenButtonClicked(PlayerControlView view, View button) {
        view.isFullScreen = !view.isFullScreen;
        int label = view.isFullScreen ? R.string.exo_controls_fullscreen_exit : R.string.exo_controls_fullscreen_enter;
        view.fullScreenButton.setText(label);
        view.minimalFullScreenButton.setText(label);
    }

    public static void setPlaybackSpeed(PlayerControlView view, float speed) {
        if (view.player != null) {
            view.player.setPlaybackSpeed(speed);
        }
    }

    /** Shows the adapter's list in the popup: sized first, then placed above the controller's right end. */
    public void displaySettingsWindow(Object adapter) {
        settingsView.setAdapter((RecyclerView.Adapter<?>) adapter);
        updateSettingsWindowSize();
        settingsWindow.dismiss();
        int x = getWidth() - settingsWindow.getWidth() - settingsWindowMargin;
        int y = -settingsWindow.getHeight() - settingsWindowMargin;
        settingsWindow.showAsDropDown(this, x, y);
        layoutManager.removeHideCallbacks();
    }

    /** The popup takes its list's size, within the controller less margins. */
    public void updateSettingsWindowSize() {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        settingsView.measure(unspecified, unspecified);
        settingsWindow.setWidth(Math.min(settingsView.getMeasuredWidth(), getWidth() - settingsWindowMargin * 2));
        settingsWindow.setHeight(Math.min(settingsView.getMeasuredHeight(), getHeight() - settingsWindowMargin * 2));
    }

    /** A row of the settings list: a main and a sub text. */
    public static class SettingViewHolder extends RecyclerView.ViewHolder {
        public final PlayerControlView controlView;
        public final TextView mainText;
        public final TextView subText;

        public SettingViewHolder(PlayerControlView owner, View itemView) {
            super(itemView);
            this.controlView = owner;
            mainText = itemView.findViewById(R.id.exo_main_text);
            subText = itemView.findViewById(R.id.exo_sub_text);
            itemView.setOnClickListener(new MenuClickListener(this, 0));
        }
    }

    /** The playback speed list. */
    public static class PlaybackSpeedAdapter extends RecyclerView.Adapter<SubSettingViewHolder> {
        public PlayerControlView controlView;
        public float[] playbackSpeeds;
        public int selectedIndex;
        public final String[] texts;

        public PlaybackSpeedAdapter(PlayerControlView owner, String[] texts, float[] speeds) {
            controlView = owner;
            this.texts = texts;
            playbackSpeeds = speeds;
            updateSelectedIndex(1f);
        }

        /** Selects the speed closest to the player's. */
        public void updateSelectedIndex(float speed) {
            for (int i = 0; i < playbackSpeeds.length; i++) {
                if (Math.abs(speed - playbackSpeeds[i]) < Math.abs(speed - playbackSpeeds[selectedIndex])) {
                    selectedIndex = i;
                }
            }
            notifyDataSetChanged();
        }

        public String getSelectedText() {
            return texts[selectedIndex];
        }

        @Override
        public SubSettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SubSettingViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(SubSettingViewHolder holder, int position) {
            holder.bind(texts[position], position == selectedIndex);
            holder.itemView.setOnClickListener(new PlaybackSpeedClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return playbackSpeeds.length;
        }
    }

    /** The audio track list: row 0 is "Auto"; a chosen track's name goes to the settings row. */
    public static class AudioTrackSelectionAdapter extends TrackSelectionAdapter {
        public AudioTrackSelectionAdapter(PlayerControlView owner) {
            super(owner);
        }

        @Override
        void bindZeroPosition(SubSettingViewHolder holder) {
            boolean overridden = false;
            for (g1.TrackSelectionOverride override : controlView.player == null ? new ArrayList<g1.TrackSelectionOverride>() : controlView.player.Q().overrides) {
                overridden |= override.getType() == 1;
            }
            holder.bind(holder.itemView.getResources().getString(R.string.exo_track_selection_auto), !overridden);
            holder.itemView.setOnClickListener(new OptionClickListener(this, 0));
        }

        @Override
        public void onTrackSelection(String trackName) {
            controlView.settingsAdapter.subTexts[1] = trackName;
        }
    }

    /** The settings list: the speed and audio rows, each with its current choice as sub text. */
    public static class SettingsAdapter extends RecyclerView.Adapter<SettingViewHolder> {
        public final PlayerControlView owner;
        public final String[] mainTexts;
        public String[] subTexts;

        public SettingsAdapter(PlayerControlView owner, String[] mainTexts) {
            this.owner = owner;
            this.mainTexts = mainTexts;
            subTexts = new String[mainTexts.length];
        }

        @Override
        public SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SettingViewHolder(owner, LayoutInflater.from(parent.getContext()).inflate(R.layout.exo_settings_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(SettingViewHolder holder, int position) {
            holder.mainText.setText(mainTexts[position]);
            holder.subText.setText(subTexts[position]);
        }

        @Override
        public int getItemCount() {
            return mainTexts.length;
        }
    }

    /** A row of a sub-list: a check mark and a text. */
    public static class SubSettingViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;
        public final View checkView;

        public SubSettingViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.exo_sub_settings_list_item, parent, false));
            textView = itemView.findViewById(R.id.exo_text);
            checkView = itemView.findViewById(R.id.exo_check);
        }

        public void bind(String text, boolean checked) {
            textView.setText(text);
            checkView.setVisibility(checked ? VISIBLE : INVISIBLE);
        }
    }

    /** The text track list: row 0 is "None". */
    public static class TextTrackSelectionAdapter extends TrackSelectionAdapter {
        public TextTrackSelectionAdapter(PlayerControlView owner) {
            super(owner);
        }

        @Override
        void bindZeroPosition(SubSettingViewHolder holder) {
            boolean anySelected = false;
            for (TrackInformation track : tracks) {
                anySelected |= track.tracksGroup.isTrackSelected(track.trackIndex);
            }
            holder.bind(holder.itemView.getResources().getString(R.string.exo_track_selection_none), !anySelected);
            holder.itemView.setOnClickListener(new ActionClickListener(this, 0));
        }
    }

    /** A track list: row 0 is the adapter's own, then one row per track. */
    public abstract static class TrackSelectionAdapter extends RecyclerView.Adapter<SubSettingViewHolder> {
        public PlayerControlView controlView;
        public final List<TrackInformation> tracks = new ArrayList<>();

        TrackSelectionAdapter(PlayerControlView owner) {
            controlView = owner;
        }

        /**
         * Media3's audio list also resets the settings row's sub text here, to None, Auto or the
         * selected track's name. Here that text stays null until a track is picked.
         */
        public void init(List<TrackInformation> trackInfos) {
            tracks.clear();
            tracks.addAll(trackInfos);
            notifyDataSetChanged();
        }

        abstract void bindZeroPosition(SubSettingViewHolder holder);

        public void onTrackSelection(String trackName) {
        }

        @Override
        public SubSettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SubSettingViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(SubSettingViewHolder holder, int position) {
            if (position == 0) {
                bindZeroPosition(holder);
                return;
            }
            TrackInformation track = tracks.get(position - 1);
            holder.bind(track.trackName, track.tracksGroup.isTrackSelected(track.trackIndex));
            holder.itemView.setOnClickListener(new TrackSelectionClickListener(this, controlView.player, track.tracksGroup.B, track));
        }

        @Override
        public int getItemCount() {
            return tracks.isEmpty() ? 0 : tracks.size() + 1;
        }
    }

    /** One row of a track list: the track's group, its index in the group and its name. */
    public static class TrackInformation {
        public Tracks.Group tracksGroup;
        public int trackIndex;
        public String trackName;

        public TrackInformation(Tracks.Group group, int trackIndex, String trackName) {
            tracksGroup = group;
            this.trackIndex = trackIndex;
            this.trackName = trackName;
        }
    }
}

// Stand-in for Media3 UI's PlayerControlView under its shrunk name c_2 (androidx.media3 is not
// served here). PlayerControlView extends it: the two names are one control view. The nested
// classes are its track lists.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ui.events.ActionClickListener;
import app.ui.events.ApplyEffectClickListener;
import androidx.media3.common.Tracks;
import g1.r0_2;
import ixvelio.app.remove.R;

public class c_2 extends FrameLayout {
    /** The player (player). */
    public r0_2 r0;
    /** The settings popup (settingsWindow). */
    public PopupWindow M0;

    public c_2(Context context, AttributeSet attrs) {
        super(context, attrs);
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

    /** TextTrackSelectionAdapter: row 0 is "None". */
    public static class j_2 extends l_2 {
        public c_2 this$0$;

        public j_2(c_2 owner) {
            super(owner);
            this$0$ = owner;
        }

        @Override
        void bindZeroPosition(SubSettingViewHolder holder) {
            boolean anySelected = false;
            for (k_2 track : tracks) {
                anySelected |= track.a.isTrackSelected(track.b);
            }
            holder.bind(holder.itemView.getResources().getString(R.string.exo_track_selection_none), !anySelected);
            holder.itemView.setOnClickListener(new ActionClickListener(this, 0));
        }
    }

    /** TrackSelectionAdapter: row 0 is the adapter's own, then one row per track. */
    public abstract static class l_2 extends RecyclerView.Adapter<SubSettingViewHolder> {
        public c_2 this$0;
        public final List<k_2> tracks = new ArrayList<>();

        l_2(c_2 owner) {
            this$0 = owner;
        }

        public void init(List<k_2> trackInfos) {
            tracks.clear();
            tracks.addAll(trackInfos);
            notifyDataSetChanged();
        }

        abstract void bindZeroPosition(SubSettingViewHolder holder);

        /** onTrackSelection(trackName). */
        public void r(String trackName) {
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
            k_2 track = tracks.get(position - 1);
            holder.bind(track.c, track.a.isTrackSelected(track.b));
            holder.itemView.setOnClickListener(new ApplyEffectClickListener(this, this$0.r0, track.a.B, track));
        }

        @Override
        public int getItemCount() {
            return tracks.isEmpty() ? 0 : tracks.size() + 1;
        }
    }

    /** TrackInformation: a = the track group, b = the track index, c = the track name. */
    public static class k_2 {
        public Tracks.Group a;
        public int b;
        public String c;

        public k_2(Tracks.Group group, int trackIndex, String trackName) {
            a = group;
            b = trackIndex;
            c = trackName;
        }
    }
}

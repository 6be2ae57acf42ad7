package app.ui.events;

import android.view.View;

import com.google.common.collect.ImmutableList;

import g1.TrackGroup;
import g1.TrackSelectionOverride;
import g1.r0_2;

/**
 * Applies the chosen track selection to the player, then marks it in the holder and closes the
 * menu.
 */
public final class ApplyEffectClickListener implements View.OnClickListener {
    public final androidx.media3.ui.c_2.l_2 holder;
    public final androidx.media3.ui.c_2.k_2 selection;
    public final r0_2 session;
    public final TrackGroup request;

    public ApplyEffectClickListener(androidx.media3.ui.c_2.l_2 holder, r0_2 session, TrackGroup request, androidx.media3.ui.c_2.k_2 selection) {
        super();
        this.holder = holder;
        this.session = session;
        this.request = request;
        this.selection = selection;
    }

    @Override
    public final void onClick(View view) {
        // Starts from the current parameters, so only the override for request (holding just
        // selection.b) and the flag on selection's type change.
        session.x(session.Q().buildUpon().addOverride(new TrackSelectionOverride(request, ImmutableList.of(selection.b))).setTrackTypeDisabled(selection.a.B.type, false).build());
        holder.r(selection.c);
        // The menu is dismissed only after the new parameters are applied.
        holder.this$0.M0.dismiss();
    }
}

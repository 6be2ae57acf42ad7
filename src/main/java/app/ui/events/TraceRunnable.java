package app.ui.events;

import androidx.media3.ui.PlayerControlViewLayoutManager;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.transport.TraceLogRunnable;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.PerfSession;
import com.google.firebase.perf.v1.TraceMetric;

import java.util.ArrayList;

/**
 * Kind 0 starts the hide-all-bars animator. Any other kind treats target as AppStartTrace and sends
 * its startup trace.
 */
public final class TraceRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TraceRunnable(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((PlayerControlViewLayoutManager) this.target).hideAllBarsAnimator.start();
                return;
        }
        TraceMetric.Builder traceBuilder = TraceMetric.newBuilder();
        // Calling copyOnWrite before each direct write through instance gives the builder its own
        // mutable copy of the message, so no message built earlier is altered.
        traceBuilder.copyOnWrite();
        TraceMetric.setName(traceBuilder.instance, "_as");
        // The root trace starts at F's A value, and its duration is F.b measured against I.
        traceBuilder.setClientStartTimeUs(((AppStartTrace) this.target).F.A);
        traceBuilder.setDurationUs(((AppStartTrace) this.target).F.b(((AppStartTrace) this.target).I));
        // Sized for exactly the three subtraces added below.
        ArrayList subtraces = new ArrayList(3);
        TraceMetric.Builder uiTraceBuilder = TraceMetric.newBuilder();
        uiTraceBuilder.copyOnWrite();
        TraceMetric.setName(uiTraceBuilder.instance, "_astui");
        // Each subtrace takes its start time from its own first timer: F for this one, then G and
        // H for the next two.
        uiTraceBuilder.setClientStartTimeUs(((AppStartTrace) this.target).F.A);
        uiTraceBuilder.setDurationUs(((AppStartTrace) this.target).F.b(((AppStartTrace) this.target).G));
        subtraces.add(uiTraceBuilder.build());
        TraceMetric.Builder drawTraceBuilder = TraceMetric.newBuilder();
        drawTraceBuilder.copyOnWrite();
        TraceMetric.setName(drawTraceBuilder.instance, "_astfd");
        drawTraceBuilder.setClientStartTimeUs(((AppStartTrace) this.target).G.A);
        drawTraceBuilder.setDurationUs(((AppStartTrace) this.target).G.b(((AppStartTrace) this.target).H));
        subtraces.add(drawTraceBuilder.build());
        TraceMetric.Builder initTraceBuilder = TraceMetric.newBuilder();
        initTraceBuilder.copyOnWrite();
        TraceMetric.setName(initTraceBuilder.instance, "_asti");
        initTraceBuilder.setClientStartTimeUs(((AppStartTrace) this.target).H.A);
        initTraceBuilder.setDurationUs(((AppStartTrace) this.target).H.b(((AppStartTrace) this.target).I));
        subtraces.add(initTraceBuilder.build());
        traceBuilder.copyOnWrite();
        // Subtraces and session are attached before the root is built, since build() freezes it.
        TraceMetric.addAllSubtraces(traceBuilder.instance, subtraces);
        // One PerfSession from J is attached to the root only, not to the subtraces.
        PerfSession session = ((AppStartTrace) this.target).J.a();
        traceBuilder.copyOnWrite();
        TraceMetric.addPerfSessions(traceBuilder.instance, session);
        TransportManager transport = ((AppStartTrace) this.target).B;
        TraceMetric metric = traceBuilder.build();
        // Every startup report sent from here is tagged FOREGROUND_BACKGROUND.
        ApplicationProcessState state = ApplicationProcessState.FOREGROUND_BACKGROUND;
        // Sending runs on the transport's executor, not on the thread that ran this.
        transport.executorService.execute(new TraceLogRunnable(transport, metric, state));
    }
}

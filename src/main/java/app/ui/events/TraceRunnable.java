package app.ui.events;

import com.google.firebase.perf.metrics.AppStartTrace;

import java.util.ArrayList;

/**
 * Kind 0 starts the reveal animator. Any other kind treats target as AppStartTrace and sends its
 * startup trace.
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
                ((ControlsLayoutManager) this.target).hideAllBarsAnimator.start();
                return;
        }
        // The root trace "_as" spans F to I.
        uf.m_2.b_2 traceBuilder = uf.m_2.Y();
        traceBuilder.u();
        uf.m_2.F(traceBuilder.B, "_as");
        traceBuilder.y(((AppStartTrace) this.target).F.A);
        traceBuilder.A(((AppStartTrace) this.target).F.b(((AppStartTrace) this.target).I));
        // Sized for exactly the three subtraces added below.
        ArrayList arrayList = new ArrayList(3);
        uf.m_2.b_2 uiTraceBuilder = uf.m_2.Y();
        uiTraceBuilder.u();
        uf.m_2.F(uiTraceBuilder.B, "_astui");
        uiTraceBuilder.y(((AppStartTrace) this.target).F.A);
        uiTraceBuilder.A(((AppStartTrace) this.target).F.b(((AppStartTrace) this.target).G));
        arrayList.add(uiTraceBuilder.s());
        uf.m_2.b_2 drawTraceBuilder = uf.m_2.Y();
        drawTraceBuilder.u();
        uf.m_2.F(drawTraceBuilder.B, "_astfd");
        drawTraceBuilder.y(((AppStartTrace) this.target).G.A);
        drawTraceBuilder.A(((AppStartTrace) this.target).G.b(((AppStartTrace) this.target).H));
        arrayList.add(drawTraceBuilder.s());
        uf.m_2.b_2 initTraceBuilder = uf.m_2.Y();
        initTraceBuilder.u();
        uf.m_2.F(initTraceBuilder.B, "_asti");
        initTraceBuilder.y(((AppStartTrace) this.target).H.A);
        initTraceBuilder.A(((AppStartTrace) this.target).H.b(((AppStartTrace) this.target).I));
        arrayList.add(initTraceBuilder.s());
        traceBuilder.u();
        // Subtraces and session are attached before the root is built, since s() freezes it.
        uf.m_2.I(traceBuilder.B, arrayList);
        uf.k_2 session = ((AppStartTrace) this.target).J.a();
        traceBuilder.u();
        uf.m_2.K(traceBuilder.B, session);
        sf.f_2 transport = ((AppStartTrace) this.target).B;
        uf.m_2 metric = traceBuilder.s();
        uf.d_2 state = uf.d_2.FOREGROUND_BACKGROUND;
        // Sending runs on the transport's executor I, not on the thread that ran this.
        transport.I.execute(new sf.e_2(transport, metric, state));
    }
}

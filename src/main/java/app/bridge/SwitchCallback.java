package app.bridge;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.List;
import java.util.Objects;

/**
 * The type given at construction matters only in b. The other methods ignore it.
 */
public final class SwitchCallback implements i1.l_2.a_2, ComponentRegistrarProcessor, kb.h_2, fi.b_2 {
    public static final SwitchCallback INDEX_0 = new SwitchCallback(0);
    public static final SwitchCallback INDEX_1 = new SwitchCallback(1);
    public static final SwitchCallback INDEX_2 = new SwitchCallback(2);
    public static final SwitchCallback INDEX_3 = new SwitchCallback(3);
    public static final SwitchCallback INDEX_4 = new SwitchCallback(4);
    public final int type;
    public SwitchCallback(int type) {this.type = type;}
    @Override
    public List processRegistrar(ComponentRegistrar registrar) {
    return registrar.getComponents();

    }
    @Override
    public void b(Object model) {
    // Only type 0 calls h0. Every other type, INDEX_1 through INDEX_4 included, calls e0.
    switch (type) {
        case 0: {
            final g1.r0_2.d_2 holder = (g1.r0_2.d_2) model;
            final int m0 = (p0_2.m0);
            holder.h0(m_2.d(new ab.c_2(1), 1003));
            break;
        }
        default: {
            final g1.r0_2.d_2 holder = (g1.r0_2.d_2) model;
            holder.e0();
            break;
        }

    }
    }
    @Override
    public void d(Object value) {
    final Throwable it = (Throwable) value;
    {
        mf.c_2.k(it, "it");
        Objects.requireNonNull(zm.a_2.a);
        zm.a_2.c_2[] loggers = zm.a_2.c;
        // Every registered logger receives the throwable. With an empty array, nothing is logged.
        for (zm.a_2.c_2 logger : loggers) {
            logger.i(6, it);
        }
    }

    }
    @Override
    public kb.i_2 m(Object value) {
    final com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse response = (com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse) value;
    // The response is ignored. The same kind of task is returned for every input.
    final kb.i_2 task = kb.l_2.e(null);
    return task;

    }
}

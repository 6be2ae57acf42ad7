/*
 * Holds stateless shared callbacks. The five preset instances differ only in type.
 * processRegistrar returns a registrar's components as they are. invoke either reports a timeout
 * playback error or sends e0 to a player listener. d logs a throwable to every planted Timber
 * tree. then ignores the fetch response and returns a task already completed with null.
 */
package app.bridge;

import android.util.Log;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.ExoTimeoutException;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.List;
import java.util.Objects;

import timber.log.Timber;

/**
 * The type given at construction matters only in invoke. The other methods ignore it.
 */
public final class SwitchCallback implements ListenerSet.Event, ComponentRegistrarProcessor, SuccessContinuation, fi.b_2 {
    /**
     * Only INDEX_0 reports the timeout error in invoke; INDEX_1 to INDEX_4 all take the default
     * branch.
     */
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
    public void invoke(Object model) {
    switch (type) {
        case 0: {
            final g1.r0_2.d_2 listener = (g1.r0_2.d_2) model;
            // The timeout exception is wrapped as an unexpected playback error before it is
            // delivered to the listener's h0.
            listener.h0(ExoPlaybackException.createForUnexpected(new ExoTimeoutException(1), 1003));
            break;
        }
        default: {
            final g1.r0_2.d_2 listener = (g1.r0_2.d_2) model;
            listener.e0();
            break;
        }

    }
    }
    @Override
    public void d(Object value) {
    final Throwable it = (Throwable) value;
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        Objects.requireNonNull(Timber.Forest);
        List<Timber.Tree> loggers = Timber.forest();
        // Every planted tree receives the throwable. With none planted, nothing is logged.
        for (Timber.Tree logger : loggers) {
            logger.log(Log.ERROR, it);
        }
    }

    }
    @Override
    public Task then(Object value) {
    final com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse response = (com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse) value;
    // The response isn't read; the continuation always succeeds with a null result.
    return Tasks.forResult(null);

    }
}

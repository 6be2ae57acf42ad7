/*
 * Two deferred jobs share one Runnable. Kind 0 marks a PlayerImpl's length as known, and
 * TimelineUpdater reads that flag when deciding isLive. Any other kind hands an s_2 target to
 * l_2.flushAndWait.
 */
package app.media.playback;

import app.core.Intrinsics;
import app.crash.CrashShield;

import com.facebook.appevents.l_2;

// Runs one of several small actions on the target, chosen by kind.
public final class DeferredAction implements Runnable {
    public final int kind;

    public final Object target;

    public DeferredAction(Object obj, int type) {
        this.kind = type;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((PlayerImpl) this.target).lengthKnown = true;
                return;
            default:
                com.facebook.appevents.s_2 reason = (com.facebook.appevents.s_2) this.target;
                l_2 appEvents = l_2.INSTANCE;
                // Skipped while CrashShield reports l_2 as crashing. Any Throwable from the call
                // goes to CrashShield.handleThrowable instead of escaping run.
                if (!CrashShield.isCrashing(l_2.class)) {
                    try {
                        Intrinsics.checkParameterNotNull(reason, "$reason");
                        l_2.flushAndWait(reason);
                        return;
                    } catch (Throwable e) {
                        CrashShield.handleThrowable(e, l_2.class);
                        return;
                    }
                }
                return;
        }
    }
}

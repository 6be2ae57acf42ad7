/*
 * Dispatches one of three actions on a single target whose type must match kind: a PlayerImpl
 * loading callback, a TaskRunner executor submission, or a ToggleHost state push. A target of the
 * wrong type fails with ClassCastException.
 */
package app.media.playback;

import app.bridge.BridgeRunnable;
import app.tasks.TaskRunner;
import app.toggle.ToggleHost;
import app.toggle.ToggleState;

import java.util.Objects;

// Runs one of several small actions on the target, chosen by kind.
public final class ActionRunnable implements Runnable {

    public final int kind;

    public final Object target;

    public ActionRunnable(Object obj, int type) {
        this.kind = type;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Nothing happens once the player is released. A null callback throws
            // NullPointerException rather than being skipped.
            case 0:
                if (!((PlayerImpl) this.target).released) {
                    Dispatcher.Callback callback = ((PlayerImpl) this.target).callback;
                    Objects.requireNonNull(callback);
                    callback.onContinueLoadingRequested((PlayerImpl) this.target);
                }
                return;
            case 1:
                ((TaskRunner) this.target).executor.execute(
                        new BridgeRunnable((TaskRunner) this.target, 2));
                return;
            // Every kind other than 0 and 1 lands here and copies the host's enabled flag into
            // both the primary and the secondary state.
            default:
                ToggleState state = ((ToggleHost) this.target).state;
                boolean enabled = ((ToggleHost) this.target).enabled;
                state.primary.update(enabled);
                state.secondary.update(enabled);
                return;
        }
    }
}

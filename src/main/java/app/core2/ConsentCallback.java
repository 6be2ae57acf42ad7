/*
 * Forwards consent changes as a ConsentTask on the tracker's executor, but only for response
 * bundles that ActiveViewTracker.matchesHashCode accepts for this holder.
 */
package app.core2;

import java.util.Map;

public final class ConsentCallback implements AdMessageHandler {
    public final ActiveViewTracker holder;

    public ConsentCallback(ActiveViewTracker holder) {
        this.holder = holder;
    }

    @Override
    public final void onConsentChanged(Object requestId, Map responseBundle) {
        if (!ActiveViewTracker.matchesHashCode(holder, responseBundle)) return;
        holder.executor.execute(new app.client.ConsentTask(this, 4));
    }
}

/*
 * Signal task that, when run, submits a DeferredResultCallable bound to this task to the executor
 * and returns that future; it always reports the fixed id 48.
 */
package app.core2;

import java.util.List;

public final class DeferredResultTask implements SignalTask {
    public final AdExecutorService executor;
    public final List results;

    public DeferredResultTask(app.config.TaskConfig config, AdExecutorService executor, List results) {
        this.executor = executor;
        this.results = results;
    }

    @Override
    public final AdFuture run() {
        return executor.submit(new DeferredResultCallable(this, 1));
    }

    @Override
    public final int getId() {
        return 48;
    }
}

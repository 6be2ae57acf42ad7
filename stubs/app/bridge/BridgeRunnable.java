// Plain stand-in for a runnable of an unknown library that ActionRunnable's kind 1 names; nothing reaches it.
package app.bridge;

import app.tasks.TaskRunner;

public final class BridgeRunnable implements Runnable {
    public final TaskRunner runner;
    public final int kind;

    public BridgeRunnable(TaskRunner runner, int kind) {
        this.runner = runner;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}

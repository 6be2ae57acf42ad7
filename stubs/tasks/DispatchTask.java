// Stand-in for a Play services tag-manager task (not served here), under the name the app's code
// uses: the ad-id poller's loop, which wakes every 30 s while its dispatcher runs.
package tasks;

import app.util.Dispatcher;

public final class DispatchTask implements Runnable {
    private final Dispatcher owner;

    public DispatchTask(Dispatcher owner, int id) {
        this.owner = owner;
    }

    @Override
    public void run() {
        while (owner.running) {
            owner.lastRefreshTime = System.currentTimeMillis();
            synchronized (owner.waitLock) {
                try {
                    owner.waitLock.wait(30_000L);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }
}

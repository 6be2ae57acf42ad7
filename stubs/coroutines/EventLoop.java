// Stand-in for kotlinx.coroutines' internal EventLoop, under its own name: only the members the code calls.
package coroutines;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class EventLoop extends CoroutineDispatcher {
    public ArrayQueue unconfinedQueue;

    public boolean isUnconfinedLoopActive() {
        return false;
    }

    /**
     * Drops the task, unlike kotlinx.coroutines, which queues it on this loop.
     */
    public void dispatchUnconfined(DispatchedContinuation task) {
    }

    public void incrementUseCount(boolean unconfined) {
    }

    public boolean processUnconfinedEvent() {
        return false;
    }

    public void decrementUseCount(boolean unconfined) {
    }

    public long processNextEvent() {
        return Long.MAX_VALUE;
    }
}

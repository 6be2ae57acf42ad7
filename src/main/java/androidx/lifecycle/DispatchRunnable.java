package androidx.lifecycle;

/**
 * Running this does not run the wrapped task. It only hands the task to the dispatcher's queue.
 */
public final class DispatchRunnable implements Runnable {
    public final DispatchQueue dispatcher;
    public final Runnable runnable;

    public DispatchRunnable(DispatchQueue dispatchQueue, Runnable runnable2) {
        this.dispatcher = dispatchQueue;
        this.runnable = runnable2;
    }

    @Override
    public final void run() {
        this.dispatcher.enqueue(this.runnable);
    }
}

/*
 * Wraps a task so that running it hands the task to its DispatchQueue's enqueue method, which is
 * looked up and called through reflection on every run.
 */
package androidx.lifecycle;

public final class DispatchRunnable implements Runnable {
    public final DispatchQueue dispatcher;
    public final Runnable runnable;

    public DispatchRunnable(DispatchQueue dispatcher, Runnable runnable) {
        this.dispatcher = dispatcher;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        // enqueue is private to the served DispatchQueue.
        try {
            java.lang.reflect.Method enqueue = DispatchQueue.class.getDeclaredMethod("enqueue", Runnable.class);
            enqueue.setAccessible(true);
            enqueue.invoke(this.dispatcher, this.runnable);
        } catch (ReflectiveOperationException e) {
            // Any lookup or access failure, and any exception thrown inside enqueue, comes out as
            // an unchecked IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}

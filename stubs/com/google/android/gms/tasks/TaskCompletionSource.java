// Stand-in for Play services Tasks' TaskCompletionSource (not served here): only the members the
// code calls; its task is a field, and the task itself can be failed.
package com.google.android.gms.tasks;

public class TaskCompletionSource {
    public final SettableTask task = new SettableTask();

    /**
     * A second completion overwrites the first, where the SDK throws IllegalStateException.
     */
    public void setResult(Object result) {
        task.finish(result, null);
    }

    public void setException(Exception exception) {
        task.setException(exception);
    }

    public static class SettableTask extends Task {
        public void setException(Exception exception) {
            finish(null, exception);
        }
    }
}

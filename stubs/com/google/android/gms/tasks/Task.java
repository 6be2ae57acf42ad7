// Stand-in for Play services Tasks' Task (not served here): completed once with a result or an
// exception; listeners added before or after completion run on the completing (or adding) thread.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;

public abstract class Task {
    private final List<Runnable> listeners = new ArrayList<>();
    boolean complete;
    Object result;
    Exception exception;

    public boolean isSuccessful() {
        return complete && exception == null;
    }

    /**
     * Returns the field as is, null before completion or after failure, where the SDK throws
     * IllegalStateException and RuntimeExecutionException in those cases.
     */
    public Object getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public Task addOnSuccessListener(OnSuccessListener listener) {
        return whenComplete(() -> { if (isSuccessful()) listener.onSuccess(result); });
    }

    public Task addOnFailureListener(OnFailureListener listener) {
        return whenComplete(() -> { if (exception != null) listener.onFailure(exception); });
    }

    synchronized void finish(Object value, Exception error) {
        result = value;
        exception = error;
        complete = true;
        for (Runnable listener : listeners) listener.run();
        listeners.clear();
    }

    private synchronized Task whenComplete(Runnable listener) {
        if (complete) listener.run();
        else listeners.add(listener);
        return this;
    }
}

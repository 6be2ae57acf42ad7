// Stand-in for a Play services Tasks internal (not served here), under the name the app's code uses: a Task, completed once with a result or an exception; listeners added before or after completion
// run on the completing (or adding) thread.
package kb;

import java.util.ArrayList;
import java.util.List;

public abstract class i_2 {
    private final List<Runnable> listeners = new ArrayList<>();
    boolean complete;
    Object result;
    Exception exception;

    /** isSuccessful. */
    public boolean r() {
        return complete && exception == null;
    }

    /** getResult. */
    public Object n() {
        return result;
    }

    /** getException. */
    public Exception m() {
        return exception;
    }

    public i_2 addOnSuccessListener(f_2 listener) {
        return whenComplete(() -> { if (r()) listener.c(result); });
    }

    public i_2 addOnFailureListener(e_2 listener) {
        return whenComplete(() -> { if (exception != null) listener.j(exception); });
    }

    synchronized void finish(Object value, Exception error) {
        result = value;
        exception = error;
        complete = true;
        for (Runnable listener : listeners) listener.run();
        listeners.clear();
    }

    private synchronized i_2 whenComplete(Runnable listener) {
        if (complete) listener.run();
        else listeners.add(listener);
        return this;
    }
}

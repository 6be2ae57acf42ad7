// Stand-in for kotlinx.coroutines' internal DispatchedContinuation, under its own name: only the members the code calls.
package coroutines;

import kotlinx.coroutines.CoroutineDispatcher;

public class DispatchedContinuation implements Runnable {
    public CoroutineDispatcher dispatcher;
    public Object _state;
    public int resumeMode;

    /**
     * Does nothing, unlike kotlinx.coroutines, which resumes the continuation here.
     */
    @Override
    public void run() {
    }

    public void handleFatalException(Throwable exception, Throwable finallyException) {
    }
}

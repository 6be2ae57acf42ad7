// Stand-in for kotlinx.coroutines' internal DispatchedContinuation, under the name the app's code uses: only the members the code calls.
package qj;

import kotlinx.coroutines.CoroutineDispatcher;

public class e_2 implements Runnable {
    public CoroutineDispatcher D;
    public Object F;
    public int C;

    @Override
    public void run() {
    }

    public void f(Throwable exception, Throwable finallyException) {
    }
}

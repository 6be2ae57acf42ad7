// Stand-in for kotlinx.coroutines' private BlockingCoroutine (what runBlocking builds), under the name the app's code uses: only the members the code calls.
package lj;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;

public class f_2 extends AbstractCoroutine<Object> {
    public u0 D;

    public f_2(CoroutineContext parentContext, Thread blockedThread, u0 eventLoop) {
        super(parentContext, true, true);
        D = eventLoop;
    }

    public Object a0() {
        return null;
    }
}

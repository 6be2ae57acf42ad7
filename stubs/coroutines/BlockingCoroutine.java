// Stand-in for kotlinx.coroutines' private BlockingCoroutine (what runBlocking builds), under its own name: only the members the code calls.
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;

public class BlockingCoroutine extends AbstractCoroutine<Object> {
    public EventLoop eventLoop;

    public BlockingCoroutine(CoroutineContext parentContext, Thread blockedThread, EventLoop eventLoop) {
        super(parentContext, true, true);
        this.eventLoop = eventLoop;
    }

    public Object getState() {
        // Fixed null, unlike kotlinx.coroutines, where this is the job's current state.
        return null;
    }
}

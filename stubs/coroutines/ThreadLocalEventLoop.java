// Stand-in for kotlinx.coroutines' internal ThreadLocalEventLoop, under its own name: only the members the code calls.
package coroutines;

public class ThreadLocalEventLoop {
    /**
     * Always null, unlike kotlinx.coroutines, which creates the thread's loop.
     */
    public static EventLoop getEventLoop() {
        return null;
    }
}

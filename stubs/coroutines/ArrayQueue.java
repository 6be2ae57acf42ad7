// Stand-in for kotlinx.coroutines' internal ArrayQueue, under its own name: only the members the code calls.
package coroutines;

public class ArrayQueue {
    public int head;
    public int tail;
}

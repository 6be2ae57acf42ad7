// Stand-in for kotlinx.coroutines' internal ArrayQueue, under the name the app's code uses: only the members the code calls.
package qj;

public class a_2 {
    public int b;
    public int c;
}

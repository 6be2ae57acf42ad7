// Stand-in for kotlinx.coroutines' internal CompletedExceptionally, under the name the app's code uses: only the members the code calls.
package lj;

public class u_2 {
    public Throwable a;
}

// Stand-in for kotlinx.coroutines' internal Symbol, under the name the app's code uses: only the members the code calls.
package qj;

public class u_2 {
    public u_2(String symbol) {
    }
}

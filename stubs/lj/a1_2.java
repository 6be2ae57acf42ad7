// Stand-in for kotlinx.coroutines' internal Incomplete job-state interface, under the name the app's code uses: only the members the code calls.
package lj;

public interface a1_2 {
}

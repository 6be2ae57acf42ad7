// Stand-in for an RxJava operator internal (renamed by the shrinker), under the name the app's code uses: only the members the code calls.
package uh;

public class k_2<T> extends hh.l_2 {
    public k_2(hh.l_2 source, Object mapper) {
    }
}

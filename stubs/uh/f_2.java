// Stand-in for an RxJava operator internal (renamed by the shrinker), under the name the app's code uses: only the members the code calls.
package uh;

public class f_2<T> extends hh.l_2 {
    public f_2(hh.l_2 source, Object mapper, boolean delayErrors, int maxConcurrency, int bufferSize) {
    }
}

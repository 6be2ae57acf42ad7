// Stand-in for an RxJava operator internal (renamed by the shrinker), under the name the app's code uses: only the members the code calls.
package uh;

public class m_2<T> extends hh.l_2 {
    public m_2(T value, Object mapper) {
    }
}

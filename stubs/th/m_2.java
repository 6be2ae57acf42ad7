// Stand-in for an RxJava operator internal (renamed by the shrinker), under the name the app's code uses: only the members the code calls.
package th;

public class m_2<T> extends hh.h_2 {
    public m_2(T value) {
    }
}

// Stand-in for an RxJava operator internal (renamed by the shrinker), under the name the app's code uses: only the members the code calls.
package uh;

public class d_2 extends hh.l_2 {
    public static final d_2 A = new d_2();
}

// Stand-in for an RxJava operator internal (renamed by the shrinker), under the name the app's code uses: only the members the code calls.
package th;

public class c_2 {
    public static class a_2 implements hh.i_2 {
        public void b(Throwable error) {
        }

        public void a() {
        }
    }
}

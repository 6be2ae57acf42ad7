// Stand-in for a Firebase Cloud Messaging internal (not served here), under the name the app's code uses: only the members the code calls.
package gf;

public class f0_2 {
    public boolean g;
    public Store h;

    public void g(long delaySeconds) {
    }

    /** The store the code reads through field h. */
    public static class Store {
        public Object a() {
            return null;
        }
    }
}

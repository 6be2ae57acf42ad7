// Stand-in for Timber's Forest as the shrunk code names it: one tree, which hands each log on to the
// served Timber (and so to the trees the app plants).
package zm;

import timber.log.Timber;

public class a_2 {
    public static final a_2 a = new a_2();
    public static final c_2[] c = {new c_2()};

    public static class c_2 {
        /** log(priority, throwable). */
        public void i(int priority, Throwable t) {
            Timber.log(priority, t);
        }
    }
}

// Stand-in for Firebase Performance's TransportManager (Firebase is not served here), under the name the app's code uses: only the members the code calls.
package sf;

import java.util.concurrent.Executor;

public class f_2 {
    /** The executor that sends metrics. */
    public Executor I;
}

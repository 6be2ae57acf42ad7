// Stand-in for a Firebase/Play services internal executor holder (not served here), under the name the app's code uses: only the members the code calls.
package rd;

import java.util.concurrent.ExecutorService;

public class k0_2 {
    public static ExecutorService a;
}

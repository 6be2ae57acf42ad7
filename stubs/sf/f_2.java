// Stand-in for Firebase Performance's TransportManager (Firebase is not served here), under the name
// the app's code uses: metrics are sent on its own thread (I) and go to the log, tag
// FirebasePerformance, instead of a server.
package sf;

import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class f_2 {
    /** The executor that sends metrics. */
    public Executor I = Executors.newSingleThreadExecutor();

    void log(uf.m_2 metric, uf.d_2 appState) {
        Log.i("FirebasePerformance", "Logging trace metric (" + appState + "): " + metric);
    }
}

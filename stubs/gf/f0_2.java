// Stand-in for Firebase Cloud Messaging's topics subscriber (not served here), under the name the
// app's code uses: the pending topic operations are kept in the app's preferences; a sync is logged.
package gf;

import android.content.Context;
import android.util.Log;

public class f0_2 {
    /** Whether a sync is scheduled or running. */
    public boolean g;
    public Store h;

    public f0_2(Context context) {
        h = new Store(context);
    }

    /** Schedules the topics sync after delaySeconds. */
    public synchronized void g(long delaySeconds) {
        g = true;
        Log.i("FirebaseMessaging", "Topics sync in " + delaySeconds + " s for " + h.a());
    }

    /** The store the code reads through field h. */
    public static class Store {
        private final Context context;

        Store(Context context) {
            this.context = context;
        }

        /** The next pending topic operation, or null. */
        public Object a() {
            String queue = context.getSharedPreferences("com.google.android.gms.appid", 0).getString("topic_operation_queue", "");
            return queue.isEmpty() ? null : queue.split(",")[0];
        }
    }
}

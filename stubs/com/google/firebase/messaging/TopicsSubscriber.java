// Stand-in for Firebase Cloud Messaging's TopicsSubscriber (not served here), under its library name: the pending
// topic operations are kept in the app's preferences; a sync is logged.
package com.google.firebase.messaging;

import android.content.Context;
import android.util.Log;

public class TopicsSubscriber {
    public boolean syncScheduledOrRunning;
    public TopicsStore store;

    public TopicsSubscriber(Context context) {
        store = new TopicsStore(context);
    }

    /** Schedules the topics sync after delaySeconds. */
    public synchronized void syncWithDelaySecondsInternal(long delaySeconds) {
        // Only sets the flag and logs, and no sync runs, unlike Firebase Cloud Messaging, which
        // schedules a task that performs the pending operations.
        syncScheduledOrRunning = true;
        Log.i("FirebaseMessaging", "Topics sync in " + delaySeconds + " s for " + store.getNextTopicOperation());
    }

    /** The store the code reads through field store. */
    public static class TopicsStore {
        private final Context context;

        TopicsStore(Context context) {
            this.context = context;
        }

        /** The next pending topic operation, or null. */
        public Object getNextTopicOperation() {
            String queue = context.getSharedPreferences("com.google.android.gms.appid", 0).getString("topic_operation_queue", "");
            return queue.isEmpty() ? null : queue.split(",")[0];
        }
    }
}

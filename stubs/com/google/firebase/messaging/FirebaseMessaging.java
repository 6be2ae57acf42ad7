// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (Firebase is not served here): started
// as a Firebase component; once its topics subscriber is ready it syncs pending topic operations
// (app.bridge.HomeCallback); no messages arrive.
package com.google.firebase.messaging;

import android.content.Context;
import android.util.Log;

import app.bridge.HomeCallback;

import com.google.android.gms.tasks.TaskCompletionSource;

public class FirebaseMessaging {
    public AutoInit g = new AutoInit();

    public FirebaseMessaging(Context context) {
        Log.i("FirebaseMessaging", "Firebase Messaging started, auto-init " + g.b());
        TaskCompletionSource topicsSubscriber = new TaskCompletionSource();
        topicsSubscriber.task.addOnSuccessListener(new HomeCallback(this));
        topicsSubscriber.setResult(new TopicsSubscriber(context));
    }

    /** The auto-init setting the code reads through field g. */
    public static class AutoInit {
        /** isEnabled: on unless the app turns it off. */
        public boolean b() {
            // Always true here, unlike Firebase Cloud Messaging, whose setting also reads the
            // app's preferences and manifest.
            return true;
        }
    }
}

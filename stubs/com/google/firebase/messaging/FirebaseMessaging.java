// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (Firebase is not served here): started
// as a Firebase component; once its topics subscriber is ready it syncs pending topic operations
// (app.bridge.HomeCallback); no messages arrive.
package com.google.firebase.messaging;

import android.content.Context;
import android.util.Log;

import app.bridge.HomeCallback;

public class FirebaseMessaging {
    public AutoInit g = new AutoInit();

    public FirebaseMessaging(Context context) {
        Log.i("FirebaseMessaging", "Firebase Messaging started, auto-init " + g.b());
        kb.j_2 topicsSubscriber = new kb.j_2();
        topicsSubscriber.a.addOnSuccessListener(new HomeCallback(this));
        topicsSubscriber.b(new TopicsSubscriber(context));
    }

    /** The auto-init setting the code reads through field g. */
    public static class AutoInit {
        /** isEnabled: on unless the app turns it off. */
        public boolean b() {
            return true;
        }
    }
}

// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (Firebase is not served here): only the members the app's code uses.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    public AutoInit g;

    /** The auto-init setting the code reads through field g. */
    public static class AutoInit {
        public boolean b() {
            return false;
        }
    }
}

// Stand-in for Firebase Remote Config's RemoteConfigComponent (not served here): only the members the code calls.
package com.google.firebase.remoteconfig;

public class RemoteConfigComponent {
    public FirebaseRemoteConfig get(String namespace) {
        // Always null, unlike Remote Config, which returns the namespace's instance.
        return null;
    }
}

// Stand-in for Firebase Remote Config's fetch handler (not served here), under its library name: only the fetch response type.
package com.google.firebase.remoteconfig.internal;

public class ConfigFetchHandler {
    public static class FetchResponse {
    }
}

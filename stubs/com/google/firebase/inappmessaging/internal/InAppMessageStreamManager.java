// Stand-in for Firebase In-App Messaging's InAppMessageStreamManager (not served here), under its library name: the message
// stream manager, holding the impression storage.
package com.google.firebase.inappmessaging.internal;

public class InAppMessageStreamManager {
    public ImpressionStorageClient impressionStorageClient;

    public InAppMessageStreamManager(ImpressionStorageClient impressions) {
        impressionStorageClient = impressions;
    }
}

// Stand-in for a Firebase In-App Messaging internal (not served here), under the name the app's code uses: the impression
// storage client's writing side. Its storageClient writes the whole impression list to the file; the write's
// doOnComplete (rxjava 2) runs an action once it is done, and the list written is kept in memory.
package ue;

import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import io.reactivex.Completable;

public class f1_2 {
    public final ProtoStorageClient storageClient;
    /** The impressions last written (the in-memory cache). */
    public CampaignImpressionList cache;

    public f1_2(File file) {
        storageClient = new ProtoStorageClient(file);
    }

    /** The storage client over one file. */
    public static class ProtoStorageClient {
        private final File file;

        ProtoStorageClient(File file) {
            this.file = file;
        }

        /** The list replaces the file's content. */
        public Completable write(CampaignImpressionList item) {
            // Writes the list's lines as UTF-8 text to the file; the In-App Messaging client
            // writes the message's serialized proto bytes instead.
            return Completable.fromAction(() -> Files.write(file.toPath(), item.lines, StandardCharsets.UTF_8));
        }
    }
}

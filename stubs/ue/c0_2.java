// Stand-in for a Firebase In-App Messaging internal (not served here), under the name the app's code uses: the impression
// storage client, the campaigns already shown, one "campaignId millis" line each in files/fiam_impressions_store_file;
// a new impression is written through the app's PickerDelegate (ue.f1_2).
package ue;

import android.content.Context;

import app.bridge.PickerDelegate;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Maybe;

public class c0_2 {
    private final File file;
    private final f1_2 storage;

    public c0_2(Context context) {
        file = new File(context.getFilesDir(), "fiam_impressions_store_file");
        storage = new f1_2(file);
    }

    /** getAllImpressions. */
    public Maybe a() {
        return Maybe.fromCallable(() -> {
            List<Impression> seen = new ArrayList<>();
            if (file.exists()) {
                for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                    String[] parts = line.split(" ");
                    seen.add(new Impression(parts[0], Long.parseLong(parts[1])));
                }
            }
            return new Impressions(seen);
        });
    }

    /** storeImpression: the stored list with this impression appended is written through the app's PickerDelegate. */
    public Completable store(String campaignId, long millis) {
        return Maybe.fromCallable(() -> file.exists() ? Files.readAllLines(file.toPath(), StandardCharsets.UTF_8) : new ArrayList<String>())
                .flatMapCompletable(stored -> {
                    List<String> appended = new ArrayList<>(stored);
                    appended.add(campaignId + " " + millis);
                    return (Completable) new PickerDelegate(storage).apply(new d1_2(appended));
                });
    }

    public static class Impressions {
        public final List<Impression> seen;

        Impressions(List<Impression> seen) {
            this.seen = seen;
        }
    }

    public static class Impression {
        public final String campaignId;
        public final long millis;

        Impression(String campaignId, long millis) {
            this.campaignId = campaignId;
            this.millis = millis;
        }
    }
}

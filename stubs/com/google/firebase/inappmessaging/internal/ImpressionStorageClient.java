// Stand-in for Firebase In-App Messaging's ImpressionStorageClient (not served here), under its library name: the impression
// storage client, the campaigns already shown, one "campaignId millis" line each in files/fiam_impressions_store_file;
// a new impression is written through the app's PickerDelegate (ue.f1_2).
package com.google.firebase.inappmessaging.internal;

import android.content.Context;

import app.bridge.PickerDelegate;

import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Maybe;

public class ImpressionStorageClient {
    private final File file;
    private final ue.f1_2 storage;

    public ImpressionStorageClient(Context context) {
        file = new File(context.getFilesDir(), "fiam_impressions_store_file");
        storage = new ue.f1_2(file);
    }

    /**
     * Reads the file on every call, unlike Firebase In-App Messaging, which keeps the impression
     * list in memory after the first read.
     */
    public Maybe getAllImpressions() {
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

    /** The stored list with this impression appended is written through the app's PickerDelegate. */
    public Completable storeImpression(String campaignId, long millis) {
        return Maybe.fromCallable(() -> file.exists() ? Files.readAllLines(file.toPath(), StandardCharsets.UTF_8) : new ArrayList<String>())
                .flatMapCompletable(stored -> {
                    List<String> appended = new ArrayList<>(stored);
                    appended.add(campaignId + " " + millis);
                    return (Completable) new PickerDelegate(storage).apply(new CampaignImpressionList(appended));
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

// Stand-in for Firebase In-App Messaging's CampaignCacheClient (not served here), under its library name: the campaign
// cache client, reading the eligible campaigns kept on this machine (files/fiam_eligible_campaigns_cache_file).
package com.google.firebase.inappmessaging.internal;

import android.app.Application;
import android.util.Log;

import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.bridge.HomeCallback;
import io.reactivex.Maybe;

public class CampaignCacheClient {
    public Application application;
    public Clock clock;

    public CampaignCacheClient(Application application, Clock clock) {
        this.application = application;
        this.clock = clock;
    }

    /** The cached response, or nothing when none is kept or it is no longer valid. */
    public Maybe<FetchEligibleCampaignsResponse> get() {
        File file = new File(application.getFilesDir(), "fiam_eligible_campaigns_cache_file");
        HomeCallback validity = new HomeCallback(this);
        // Reads the file on every call and keeps no copy in memory, unlike Firebase In-App
        // Messaging, whose client serves the response from memory once it has been read.
        return Maybe.fromCallable(() -> file.exists()
                        ? new FetchEligibleCampaignsResponse(new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)))
                        : null)
                .filter(response -> {
                    boolean valid = validity.i(response);
                    if (!valid) Log.i("FIAM.Headless", "Cached campaigns rejected as expired (expiration " + response.getExpirationEpochTimestampMillis() + ")");
                    return valid;
                });
    }

    /** The clock the code reads through field clock. */
    public interface Clock {
        long now();
    }
}

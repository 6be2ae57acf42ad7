// Stand-in for a Firebase In-App Messaging internal (not served here), under the name the app's code uses: the campaign
// cache client, reading the eligible campaigns kept on this machine (files/fiam_eligible_campaigns_cache_file).
package ue;

import android.app.Application;
import android.util.Log;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.bridge.HomeCallback;
import io.reactivex.Maybe;

public class h_2 {
    public Application b;
    public Clock c;

    public h_2(Application application, Clock clock) {
        b = application;
        c = clock;
    }

    /** The cached response, or nothing when none is kept or it is no longer valid. */
    public Maybe<kg.e_2> get() {
        File file = new File(b.getFilesDir(), "fiam_eligible_campaigns_cache_file");
        HomeCallback validity = new HomeCallback(this);
        return Maybe.fromCallable(() -> file.exists()
                        ? new kg.e_2(new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)))
                        : null)
                .filter(response -> {
                    boolean valid = validity.i(response);
                    if (!valid) Log.i("FIAM.Headless", "Cached campaigns rejected as expired (expiration " + response.H() + ")");
                    return valid;
                });
    }

    /** The clock the code reads through field c. */
    public interface Clock {
        long now();
    }
}

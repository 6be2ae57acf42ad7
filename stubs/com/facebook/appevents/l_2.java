// Stand-in for a Facebook SDK internal (renamed by the shrinker; the lines name internals, not facebook-core's API), under the name the app's code uses: the app event queue. flush runs
// on its own thread (app.media.playback.DeferredAction); with no Graph API server here, the events
// it takes are logged and the failed send is a FacebookException.
package com.facebook.appevents;

import android.util.Log;

import com.facebook.FacebookException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.media.playback.DeferredAction;

public class l_2 {
    public static final l_2 INSTANCE = new l_2();
    private static final List<String> events = new ArrayList<>();
    private static final Executor executor = Executors.newSingleThreadExecutor();

    public static synchronized void add(String event) {
        events.add(event);
    }

    public static void flush(s_2 reason) {
        executor.execute(new DeferredAction(reason, 1));
    }

    public static void flushAndWait(s_2 reason) {
        List<String> batch;
        synchronized (l_2.class) {
            batch = new ArrayList<>(events);
            events.clear();
        }
        Log.i("FacebookSDK", "Flushing " + batch.size() + " app events (" + reason + "): " + batch);
        if (!batch.isEmpty()) new FacebookException("App events not sent: no Graph API server here");
    }
}

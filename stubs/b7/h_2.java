// Stand-in for a Facebook SDK internal (renamed by the shrinker; the lines name internals, not facebook-core's API), under the name the app's code uses: the model manager. The models'
// information is cached in the preferences com.facebook.internal.MODEL_STORE ("models": use case ->
// {asset_uri, version_id, rules_uri}); the MTML model's weights are fetched into its folder, then
// read for the other tasks (app.bridge.CacheLoader).
package b7;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.bridge.CacheLoader;

public class h_2 {
    /** Set when the SDK starts. */
    public static File folder;

    /** The folder that holds model and rule files. */
    public static File getMlDir() {
        folder.mkdirs();
        return folder;
    }

    public static void enable(Context context) throws Exception {
        // Reads only the cached model information, so nothing happens when the cache is empty; the
        // SDK's own manager also asks its server for the models when the cache is missing or
        // stale, which this stub never does.
        JSONObject models = new JSONObject(context.getSharedPreferences("com.facebook.internal.MODEL_STORE", 0).getString("models", "{}"));
        JSONObject master = models.optJSONObject("MTML");
        if (master == null) {
            Log.i("FacebookSDK", "No cached model information");
            return;
        }
        List<f_2.TaskHandler> slaves = new ArrayList<>();
        for (Iterator<String> it = models.keys(); it.hasNext(); ) {
            JSONObject task = models.getJSONObject(it.next());
            if (task != master) slaves.add(new f_2.TaskHandler(task.getString("use_case"), task.optString("rules_uri", null), task.optInt("version_id")));
        }
        Log.i("FacebookSDK", "Cached model MTML with " + slaves.size() + " tasks, fetching its weights");
        new a7.FileDownloadTask(master.getString("asset_uri"), new File(getMlDir(), "MTML_" + master.optInt("version_id")), new CacheLoader(slaves)).execute();
    }
}

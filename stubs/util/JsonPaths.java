// Stand-in for a Google Mobile Ads internal (not served here), under the name the app's code uses: only the members the code calls.
package util;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonPaths {
    /** The object under key, created and put in place when missing. */
    public static JSONObject nested(JSONObject parent, String key) throws JSONException {
        JSONObject child = parent.optJSONObject(key);
        if (child == null) {
            child = new JSONObject();
            parent.put(key, child);
        }
        return child;
    }
}

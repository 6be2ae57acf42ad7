/*
 * Puts a token into the JSONObject that util.JsonPaths.nested returns for the payload's "pii" key,
 * skipping null or empty tokens; a JSONException from nested or put makes apply call
 * util.ErrorSink.onJsonError instead.
 */
package app.core2;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class AttributionTokenSetter implements JsonUpdater {
    public final String token;

    public AttributionTokenSetter(String token) {
        this.token = token;
    }

    @Override
    public final void apply(Object o) {
        JSONObject payload = (JSONObject) o;
        try {
            payload = util.JsonPaths.nested(payload, "pii");
            if (!TextUtils.isEmpty(token)) {
                payload.put("attok", token);
            }
            return;
        } catch (JSONException ignored) {
        }
        util.ErrorSink.onJsonError();
    }
}

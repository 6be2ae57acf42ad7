/*
 * Writes the experiment ids into a JSON params object as a single comma-joined string under "eid".
 */
package app.core2;

import android.text.TextUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ExperimentIdsAppender implements ParamsAppender {

    public final List experimentIds;

    public ExperimentIdsAppender(List experimentIds) {
        this.experimentIds = experimentIds;
    }

    @Override
    public final void appendTo(Object targetObject) {
        JSONObject params = (JSONObject) targetObject;
        try {
            // For ids [12, 34] this stores "12,34". A JSONException is only logged, not rethrown.
            params.put("eid", TextUtils.join(",", experimentIds));
        } catch (JSONException e) {
            common.AdLog.error("Failed putting experiment ids.");
        }
    }

}

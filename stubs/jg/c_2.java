// Stand-in for a Firebase In-App Messaging internal (not served here), under the name the app's code uses: a campaign
// (ThickContent) as kept in the campaign cache file: {"id", "title", "test", "experiment", "triggers"}.
package jg;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    public final JSONObject json;

    public c_2(JSONObject json) {
        this.json = json;
    }

    /** isTestCampaign. */
    public boolean I() {
        return json.optBoolean("test");
    }

    /** The payload kind: 1 vanilla, 2 experimental. */
    public int J() {
        return json.optBoolean("experiment") ? 2 : 1;
    }

    /** The vanilla payload. */
    public Payload M() {
        return new Payload(json.optString("id"));
    }

    /** The experimental payload. */
    public Payload H() {
        return new Payload(json.optString("id"));
    }

    /** The triggering conditions: "ON_FOREGROUND" or an analytics event's name. */
    public List<je.h_2> L() {
        List<je.h_2> triggers = new ArrayList<>();
        JSONArray names = json.optJSONArray("triggers");
        for (int i = 0; names != null && i < names.length(); i++) {
            triggers.add(new je.h_2(names.optString(i)));
        }
        return triggers;
    }

    public String title() {
        return json.optString("title");
    }

    /** What M() and H() return: the code reads the campaign id through G(). */
    public static class Payload {
        private final String campaignId;

        Payload(String campaignId) {
            this.campaignId = campaignId;
        }

        public String G() {
            return campaignId;
        }
    }
}

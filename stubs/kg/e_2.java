// Stand-in for a Firebase In-App Messaging internal (not served here), under the name the app's code uses: the eligible
// campaigns response kept in the cache file, {"expiration": epoch millis (0 for none), "campaigns": [...]}.
package kg;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class e_2 {
    public final JSONObject json;

    public e_2(JSONObject json) {
        this.json = json;
    }

    /** The expiration, epoch milliseconds. */
    public long H() {
        return json.optLong("expiration");
    }

    public List<jg.c_2> campaigns() {
        List<jg.c_2> campaigns = new ArrayList<>();
        JSONArray list = json.optJSONArray("campaigns");
        for (int i = 0; list != null && i < list.length(); i++) {
            campaigns.add(new jg.c_2(list.optJSONObject(i)));
        }
        return campaigns;
    }
}

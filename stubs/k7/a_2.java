// Stand-in for a Facebook SDK internal (renamed by the shrinker; the lines name internals, not facebook-core's API), under the name the app's code uses: an error report, its file name (a),
// message (b) and time in seconds (c).
package k7;

import org.json.JSONObject;

public class a_2 {
    public final String a;
    public final String b;
    public final Long c;

    public a_2(String message) {
        c = System.currentTimeMillis() / 1000;
        b = message;
        a = "error_log_" + c + ".json";
    }

    @Override
    public String toString() {
        try {
            return new JSONObject().put("error_message", b).put("timestamp", c).toString();
        } catch (Exception e) {
            return super.toString();
        }
    }
}

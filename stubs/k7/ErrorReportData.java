// Stand-in for a Facebook SDK internal (renamed by the shrinker; the lines name internals, not facebook-core's API), under a descriptive name: an error report, its file name,
// message and time in seconds.
package k7;

import org.json.JSONObject;

public class ErrorReportData {
    public final String filename;
    public final String errorMessage;
    public final Long timestamp;

    public ErrorReportData(String message) {
        timestamp = System.currentTimeMillis() / 1000;
        errorMessage = message;
        filename = "error_log_" + timestamp + ".json";
    }

    @Override
    public String toString() {
        try {
            return new JSONObject().put("error_message", errorMessage).put("timestamp", timestamp).toString();
        } catch (Exception e) {
            return super.toString();
        }
    }
}

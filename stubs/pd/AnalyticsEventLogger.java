// Stand-in for a Firebase internal (not served here), under a descriptive name in the package the app's code uses: an analytics event logger.
package pd;

import android.os.Bundle;

public interface AnalyticsEventLogger {
    void logEvent(String name, Bundle params);
}

// Stand-in for a Google Mobile Ads internal (not served here), under the name the app's code uses: only the members the code calls.
package common;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Future combinators over results that the stand-in never completes later: each returns its input. */
public final class Results {
    public static <T> T transform(T result, Object function, Executor executor) {
        return result;
    }

    public static <T> T withTimeout(T result, long time, TimeUnit unit, ScheduledExecutorService scheduler) {
        return result;
    }

    public static <T> T catching(T result, Class<? extends Throwable> type, Object fallback, Executor executor) {
        return result;
    }
}

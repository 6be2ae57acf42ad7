// Stand-in for a Google Mobile Ads internal (not served here), under the name the app's code uses: only the members the code calls.
package app.core2;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

/** The future of one ad load: the app-open component graph makes it, the ad source completes it. */
public class AdFuture extends CompletableFuture<Object> {
    void addListener(Runnable listener, Executor executor) {
        whenCompleteAsync((value, error) -> listener.run(), executor);
    }
}

// Stand-in for a Google Mobile Ads internal (not served here), under the name the app's code uses: only the members the code calls.
package app.tasks;

import app.core2.AppOpenAdLoader;

/** Reports a request the loader refused (kind 4: invalid request) to the loader's listener. */
public final class LoaderTask implements Runnable {
    public final AppOpenAdLoader loader;
    public final int kind;

    public LoaderTask(AppOpenAdLoader loader, int kind) {
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public void run() {
        loader.adConfig.onAdFailedToLoad(1, "Invalid request: no ad unit ID.");
    }
}

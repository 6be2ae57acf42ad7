/*
 * Checks the app-open ad loader's rules. A loader accepts one load and refuses every later one. A
 * null ad unit logs under Ads and fails through the callback. A load off the main thread throws
 * and never starts. Outcomes reach the shared callback only when the main looper is idled, so
 * tests idle before reading results. Koin's global context is stopped after each test so the next
 * one starts fresh.
 */
package app.core2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import com.google.android.gms.ads.LoadAdError;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** The app-open loader's rules, through the Mobile Ads stand-in's loader as AppOpenAd.load builds it. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdLoaderTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> results = new ArrayList<>();
    /**
     * Turns each outcome into a string in results, so a test checks both which outcomes came and
     * their order.
     */
    private final AppOpenAd.AppOpenAdLoadCallback callback = new AppOpenAd.AppOpenAdLoadCallback() {
        @Override
        public void onAdLoaded(com.google.android.gms.ads.appopen.AppOpenAd ad) {
            results.add("loaded " + ad.getAdUnitId());
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            results.add("failed " + error.getMessage());
        }
    };

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    private boolean load(AppOpenAdLoader loader, String adUnitId) {
        // The loaded-ad handler goes as the last argument; the boolean says whether the loader
        // accepted the load.
        return loader.loadAd(new app.client.AdRequest(), adUnitId, null, callback::onAdLoaded);
    }

    @Test
    public void aLoaderLoadsOnceAndRefusesEveryLaterLoad() {
        AppOpenAdLoader loader = AppOpenAd.loader(context, callback);
        // The first load is accepted and stays loading until the looper runs. A load during it is
        // refused, and so is one after it, so only one loaded result ever arrives.
        assertTrue(load(loader, "app_open"));
        assertTrue(loader.isLoading());
        assertFalse(load(loader, "other"));
        ShadowLooper.idleMainLooper();
        assertFalse(loader.isLoading());
        assertFalse(load(loader, "other"));
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("loaded app_open"), results);
    }

    @Test
    public void aNullAdUnitIsLoggedAndFailsThroughTheListener() {
        // load returns false for a null ad unit, and the failure still reaches onAdFailedToLoad
        // after an idle.
        assertFalse(AppOpenAd.load(context, null, callback));
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("failed Invalid request: no ad unit ID."), results);
        assertTrue(ShadowLog.getLogsForTag("Ads").stream()
                .anyMatch(log -> log.msg.equals("Ad unit ID should not be null for app open ad.")));
    }

    @Test
    public void aLoadOffTheMainThreadThrows() {
        AppOpenAdLoader loader = AppOpenAd.loader(context, callback);
        // The load runs on an executor thread; its exception comes back wrapped in
        // ExecutionException, and the loader never starts loading.
        Future<?> off = Executors.newSingleThreadExecutor().submit(() -> load(loader, "app_open"));
        ExecutionException e = assertThrows(ExecutionException.class, off::get);
        assertEquals("loadAd must be called on the main UI thread.", e.getCause().getMessage());
        assertFalse(loader.isLoading());
    }
}

// Stand-ins for the bases of the Google Mobile Ads SDK's component graphs (not served here), under the names
// the graphs in app/core2 use. BaseComponent holds the parent bindings that the child graphs read from
// RootComponent and AppComponent under their own names; the SDK binds none of them here, so they stay unset.
package app.core2;

public class BaseComponent {
    public AppServiceModule appServiceModule = new AppServiceModule();
    public Provider activityTrackerProvider, adIdProvider, adsSource, agentSource, alarmSource,
            appContextProvider, appInfoProvider, appStateProvider, audioProvider,
            backgroundExecutorProvider, bundleProvider, cacheStoreProvider, cartSource, clockProvider,
            configSource, consentForm, consentProvider, dataStoreProvider, deviceInfoProvider,
            eventLogProvider, eventLoggerProvider, eventSource, executorProvider, executorServiceProvider,
            exoPlayerSource, fetchSource, historySource, jsEngineProvider, lifecycleListenerProvider,
            locationProvider, lookupSource, mainExecutorProvider, mediaCacheProvider, mediaPoolProvider,
            memoryListenerProvider, metricsStorage, networkProvider, networkSource, optionsSource,
            packageInfoProvider, paymentSource, playerSource, preferencesProvider, prefs, recordSource,
            requestIdProvider, requestLogger, routeSource, scheduledExecutorProvider, schedulerSource,
            screenProvider, sessionIdProvider, sessionSource, settingsProvider, settingsSource,
            signalCollectorProvider, sinkSource, stateExtraSource, stateSource, storageProvider, storageSource,
            timeSourceProvider, timerSource, trackSource, trackingConfigProvider, uriSource,
            versionInfoProvider, viewFactory, viewInfo, viewRegistry, viewTracker, webViewFactoryProvider;

    public Object createSession() { return null; }
    public Object getStore() { return null; }
    public Object getRouter() { return null; }
    public Object getNetworkClient() { return null; }
    public Object getExecutor() { return null; }
    public Object getScheduledExecutor() { return null; }
    public Object getMediaController() { return null; }
    public Object playbackComponentFactory() { return null; }
    public Object featureComponentFactory() { return null; }
    public Object loaderComponentFactory() { return null; }
    public Object createTimeoutScheduler() { return null; }
    public Object mediaComponentFactory() { return null; }
    public Object adComponentFactory() { return null; }
    public Object playerComponentFactory() { return null; }
    public Object eventComponentFactory() { return null; }
    public Object getPlaylistManager() { return null; }
    public Object getTrackFormatter() { return null; }
    public Object getSurfaceController() { return null; }
    public Object bridgeComponentFactory() { return null; }
    public Object getVideoFrameSink() { return null; }
    public Object sessionComponent(s.SessionRequest request) { return null; }
    public Object trackComponentFactory() { return null; }
    public Object networkComponentFactory() { return null; }
    public Object audioComponentFactory() { return null; }
    public Object codecComponentFactory() { return null; }
    public Object getRequestQueue() { return null; }
    public Object getAudioRouter() { return null; }
    public Object getSessionLoader() { return null; }
    public Object getEventDispatcher() { return null; }
}

class AppServiceModule {
    Object service;
}

class ComponentBase {
    public Object getSessionState() { return null; }
    public Object createStateBundle() { return null; }
    public Object createStateBundleAlt() { return null; }
    public Object getUserRecord() { return null; }
    public Object createConfig() { return null; }
    public Object getFeatureState() { return null; }
    public Object getMetricsState() { return null; }
    public Object getMetricSink() { return null; }
    public Object getAdState() { return null; }
    public Object getInstallState() { return null; }
    public Object getNotificationData() { return null; }
    public Object getUserState() { return null; }
    public Object getIdState() { return null; }
    public Object createRequestContext() { return null; }
    public Object getSettingsState() { return null; }
    public Object getNotificationState() { return null; }
    public Object createStateSnapshot() { return null; }
    public Object getCartState() { return null; }
    public Object getCartSummary() { return null; }
    public Object getCheckoutState() { return null; }
    public Object getPaymentState() { return null; }
    public Object componentState() { return null; }
    public Object componentConfig() { return null; }
    public Object requestStore() { return null; }
    public Object eventFeed() { return null; }
    public Object componentHandle() { return null; }
    public Object subscriptionState() { return null; }
    public Object resultState() { return null; }
    public Object themeSource() { return null; }
}

class AdComponent {
    public Object createViewBinding() { return null; }
    public Object getViewModel() { return null; }
    public Object getSessionStore() { return null; }
    public Object createSnapshot() { return null; }
    public Object createSnapshotCopy() { return null; }
    public Object getHealthState() { return null; }
    public Object getTargetState() { return null; }
}

abstract class BaseViewComponent {
    public abstract Object createController();
    public abstract Object createCoreBundle();
    public abstract Object getSessionGraph();
    public abstract Object createPrimaryBundle();
    public abstract Object getProfileEmitter();
    public abstract Object createSecondaryBundle();
    public abstract Object getMenuEmitter();
    public abstract Object getInterceptorEmitter();
}

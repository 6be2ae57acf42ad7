/*
 * Builds the provider graph behind an app open ad. The constructor creates every provider once, in
 * dependency order, from the root component's providers, the passed-in modules and one
 * RequestContext, and getAdService asks the final provider for the ad future. Most factories are
 * wrapped in a LazyProvider unless they already are one, and later factories receive that wrapper
 * rather than the raw factory. Listener providers are gathered into sets that feed a listener hub,
 * which feeds the ad presenter and finally the app open ad factory.
 */
package app.core2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

// Provider graph for the app open ad component.
public final class ServiceContainer {
    /**
     * Root component whose providers (app context, executors, clock, network, consent and others)
     * feed much of this graph; it is kept alongside the providers built from it.
     */
    public final RootComponent parent;
    public final Provider adContextProvider;
    public final Provider adContextWrapperProvider;
    public final Provider requestInfoProvider;
    public final Provider defaultSettingsProvider;
    public final Provider signalRequestProvider;
    public final Provider signalsStageProvider;
    public final Provider rendererStageProvider;
    /**
     * Map provider over a LinkedHashMap holding the signals stage and then the renderer stage, in
     * that insertion order.
     */
    public final Provider stageMapProvider;
    public final Provider stagedRequestProvider;
    public final Provider adPipelineProvider;
    public final Provider adTimingProvider;
    public final Provider requestContextProvider;
    public final Provider trackingProvider;
    public final Provider eventTrackerProvider;
    public final Provider pluginSetProvider;
    public final Provider pluginDispatcherProvider;
    public final Provider navigationSetProvider;
    public final Provider settingsReaderProvider;
    public final Provider settingsListenerProvider;
    public final Provider adEventEmitterProvider;
    public final Provider preferenceReaderProvider;
    public final Provider impressionListenerProvider;
    public final Provider commonProvider;
    public final Provider commonWrapperProvider;
    public final Provider clickListenerProvider;
    public final Provider listenerSetProvider;
    public final Provider listenerSetWrapperProvider;
    /**
     * Wrapped registry shared by the registry binder, the presenter and the app open ad factory.
     */
    public final Provider listenerRegistryProvider;
    public final Provider webViewClientProvider;
    public final Provider webViewProvider;
    public final Provider webViewLoaderProvider;
    public final Provider appOpenLoaderProvider;
    public final Provider adResponseProvider;
    public final Provider adResponseParserProvider;
    public final Provider adAssetProvider;
    public final Provider registryBinderProvider;
    public final Provider adExpiryProvider;
    public final Provider serverCallbackProvider;
    public final Provider callbackDispatcherProvider;
    public final Provider requestCallbackProvider;
    public final Provider timedAdAssetProvider;
    public final Provider activityListenerProvider;
    public final Provider lifecycleMonitorProvider;
    public final Provider mainThreadListenerProvider;
    public final Provider appOpenListenerProvider;
    public final Provider listenerBridgeProvider;
    public final Provider networkMonitorProvider;
    public final Provider responseObserverProvider;
    public final Provider listenerAdapterProvider;
    public final Provider requestContextInfoProvider;
    public final Provider infoListenerProvider;
    public final Provider contextInfoListenerProvider;
    public final Provider assetDispatcherProvider;
    public final Provider emptyInstanceProvider;
    public final Provider nullableListenerProvider;
    public final Provider requestTimerProvider;
    public final Provider adLoadListenerProvider;
    public final Provider screenObserverProvider;
    public final Provider screenObserverBridgeProvider;
    public final Provider backgroundTaskProvider;
    public final Provider adContextClickListenerProvider;
    public final Provider contextListenerProvider;
    public final Provider storageListenerProvider;
    public final Provider contextMonitorProvider;
    public final Provider audioListenerProvider;
    public final Provider clockListenerProvider;
    public final Provider appOpenConfigProvider;
    public final Provider networkReaderProvider;
    public final Provider activeViewMonitorProvider;
    public final Provider contextObserverBridgeProvider;
    public final Provider secondEmptyInstanceProvider;
    public final Provider secondNullableListenerProvider;
    public final Provider settingsObserverProvider;
    public final Provider adIdListenerProvider;
    public final Provider appStateListenerProvider;
    public final Provider visibilityMonitorProvider;
    public final Provider requestContextClockListenerProvider;
    public final Provider secondaryEventTrackerProvider;
    public final Provider bundleListenerProvider;
    public final Provider adContextListenerProvider;
    /**
     * Set provider built from 26 single providers and 8 collection providers; it is the listener
     * input of listenerHubProvider.
     */
    public final Provider allListenersProvider;
    public final Provider consentListenerProvider;
    public final Provider listenerHubProvider;
    public final Provider adPresenterProvider;
    /**
     * End of the graph and the only provider that getAdService reads.
     */
    public final Provider appOpenAdProvider;

    /**
     * Field assignments follow dependency order. Because the fields are blank finals read by
     * simple name, moving a read above its assignment fails to compile rather than passing null.
     */
    public ServiceContainer(RootComponent parent, app.appopen.AppOpenModule appOpenModule,
                            app.common.AdLoaderModule adLoaderModule, app.common.ImpressionModule impressionModule,
                            RequestContext requestContext, app.runtime.RuntimeModule runtimeModule,
                            LoadCoordinator loadCoordinator, LoadThrottler loadThrottler) {
        this.parent = parent;
        // Used unwrapped throughout. It feeds the wrapper provider, ad responses, timed assets and
        // many of the listener factories below.
        adContextProvider = new AdContextFactory(runtimeModule, parent.appContextProvider);
        adContextWrapperProvider = new AdContextWrapperFactory(adContextProvider);
        // Request info comes from the app open module, which also supplies the listener and config
        // providers further down.
        Provider requestFactory = new app.appopen.AppOpenRequestFactory(appOpenModule, 0);
        Object uninitialized = LazyProvider.UNINITIALIZED;
        // Wrap-if-not-already pattern used from here on: a provider that is already a LazyProvider
        // is kept as is, so it is never wrapped twice.
        requestInfoProvider = requestFactory instanceof LazyProvider ? requestFactory : new LazyProvider(requestFactory);
        Provider defaultSettings = app.common.DefaultSettingsModule.INSTANCE;
        defaultSettingsProvider = defaultSettings instanceof LazyProvider ? defaultSettings : new LazyProvider(defaultSettings);
        Provider signalRequest = new SignalRequestFactory(parent.appContextProvider, adContextWrapperProvider,
                parent.executorServiceProvider, requestInfoProvider, defaultSettingsProvider, 1);
        signalRequestProvider = signalRequest instanceof LazyProvider ? signalRequest : new LazyProvider(signalRequest);
        Provider signalsStage = app.signals.SignalsModule.INSTANCE;
        signalsStageProvider = signalsStage instanceof LazyProvider ? signalsStage : new LazyProvider(signalsStage);
        Provider rendererStage = app.render.RendererModule.INSTANCE;
        rendererStageProvider = rendererStage instanceof LazyProvider ? rendererStage : new LazyProvider(rendererStage);
        int mapSize = MapProvider.DEFAULT_SIZE;
        // LinkedHashMap keeps SIGNALS before RENDERER in iteration order; its capacity comes from
        // CommonModule.capacity for the two entries.
        LinkedHashMap stageMap = new LinkedHashMap<>(app.common.CommonModule.capacity(2));
        stageMap.put(ComponentStage.SIGNALS, signalsStageProvider);
        stageMap.put(ComponentStage.RENDERER, rendererStageProvider);
        stageMapProvider = new MapProvider(stageMap);
        stagedRequestProvider = new StagedRequestFactory(signalRequestProvider, stageMapProvider);
        ContextSupplier contextModule = app.common.ContextModule.INSTANCE;
        // The same ContextModule instance goes to most of the factories below.
        Provider adPipeline = new AdPipelineFactory(contextModule, stagedRequestProvider, 1);
        adPipelineProvider = adPipeline instanceof LazyProvider ? adPipeline : new LazyProvider(adPipeline);
        // Built from runtimeModule and the root clock, as adExpiryProvider is further down.
        adTimingProvider = new AdTimingFactory(runtimeModule, parent.clockProvider);
        // Wraps the constructor's RequestContext. The same instance also goes directly to
        // AdResponseFactory, RequestCallbackFactory and RequestContextInfoFactory.
        requestContextProvider = new RequestContextFactory(requestContext);
        Provider tracking = app.common.TrackingModule.INSTANCE;
        trackingProvider = tracking instanceof LazyProvider ? tracking : new LazyProvider(tracking);
        // EventTrackerFactory takes the root request id provider, timing, request context and
        // tracking. The same class is reused with other inputs for secondaryEventTrackerProvider.
        Provider eventTracker = new EventTrackerFactory(parent.requestIdProvider, adTimingProvider,
                requestContextProvider, trackingProvider, 0);
        eventTrackerProvider = eventTracker instanceof LazyProvider ? eventTracker : new LazyProvider(eventTracker);
        int setSize = SetProvider.DEFAULT_SIZE;
        // The plugin set has two entries in the first list and none in the second; order follows
        // insertion.
        ArrayList pluginProviders = new ArrayList<>(2);
        List pluginCollections = Collections.emptyList();
        pluginProviders.add(app.plugins.PluginModule.INSTANCE);
        pluginProviders.add(app.extras.ExtrasModule.INSTANCE);
        pluginSetProvider = new SetProvider(pluginProviders, pluginCollections);
        // The ad event emitter below needs both this dispatcher and the settings listener, so both
        // are built before it.
        Provider pluginDispatcher = new PluginDispatcherFactory(eventTrackerProvider, pluginSetProvider,
                parent.mainExecutorProvider, 1);
        pluginDispatcherProvider = pluginDispatcher instanceof LazyProvider ? pluginDispatcher : new LazyProvider(pluginDispatcher);
        ArrayList navigationProviders = new ArrayList<>(1);
        List navigationCollections = Collections.emptyList();
        navigationProviders.add(NavigationProviders.DEFAULT);
        navigationSetProvider = new SetProvider(navigationProviders, navigationCollections);
        Provider settingsReader = new app.appopen.AppOpenSettingsFactory(defaultSettingsProvider, 1);
        settingsReaderProvider = settingsReader instanceof LazyProvider ? settingsReader : new LazyProvider(settingsReader);
        Provider settingsListener = new SettingsListenerFactory(navigationSetProvider, settingsReaderProvider, 2);
        settingsListenerProvider = settingsListener instanceof LazyProvider ? settingsListener : new LazyProvider(settingsListener);
        Provider adEventEmitter = new AdEventEmitterFactory(pluginDispatcherProvider, contextModule, settingsListenerProvider);
        adEventEmitterProvider = adEventEmitter instanceof LazyProvider ? adEventEmitter : new LazyProvider(adEventEmitter);
        Provider preferenceReader = new PreferenceReaderFactory(parent.preferencesProvider, parent.settingsProvider, 1);
        preferenceReaderProvider = preferenceReader instanceof LazyProvider ? preferenceReader : new LazyProvider(preferenceReader);
        // Stays unwrapped and goes into the second list of listenerSetProvider.
        impressionListenerProvider = new ImpressionListenerFactory(impressionModule, preferenceReaderProvider, contextModule);
        Provider common = app.common.CommonModule.INSTANCE;
        commonProvider = common instanceof LazyProvider ? common : new LazyProvider(common);
        commonWrapperProvider = new CommonWrapperFactory(commonProvider);
        Provider clickListener = new ClickListenerFactory(commonWrapperProvider, contextModule, 1);
        clickListenerProvider = clickListener instanceof LazyProvider ? clickListener : new LazyProvider(clickListener);
        // The adds interleave two lists. The first ends as the event emitter, then the click
        // listener. The second ends as the ad pipeline, then the impression listener.
        ArrayList listenerProviders = new ArrayList<>(2);
        ArrayList listenerCollections = new ArrayList<>(2);
        listenerCollections.add(adPipelineProvider);
        listenerProviders.add(adEventEmitterProvider);
        listenerCollections.add(impressionListenerProvider);
        listenerProviders.add(clickListenerProvider);
        listenerSetProvider = new SetProvider(listenerProviders, listenerCollections);
        // The listener set reaches the registry only through this wrapper factory.
        listenerSetWrapperProvider = new ListenerSetWrapperFactory(listenerSetProvider);
        Provider listenerRegistry = new ListenerRegistryFactory(contextModule, parent.scheduledExecutorProvider,
                listenerSetWrapperProvider, 2);
        listenerRegistryProvider = listenerRegistry instanceof LazyProvider ? listenerRegistry : new LazyProvider(listenerRegistry);
        // The web view factory draws on many root providers (version info, data and cache stores,
        // device info, consent). The loader factory then joins it with its client and the
        // scheduled executor.
        webViewClientProvider = new WebViewClientFactory(parent.appContextProvider);
        WebConfigSupplier webConfig = app.runtime.RuntimeModule.WEB_CONFIG;
        EventConfigSupplier eventConfig = EventConfigSuppliers.DEFAULT;
        webViewProvider = new WebViewFactory(parent.appContextProvider, parent.versionInfoProvider, contextModule, webConfig,
                parent.dataStoreProvider, parent.cacheStoreProvider, parent.deviceInfoProvider, eventConfig,
                parent.consentProvider);
        webViewLoaderProvider = new WebViewLoaderFactory(parent.scheduledExecutorProvider, contextModule,
                webViewClientProvider, webViewProvider);
        // Left unwrapped and read only by the app open ad factory at the end.
        appOpenLoaderProvider = new app.appopen.AppOpenLoaderFactory(contextModule, webViewLoaderProvider);
        // This one wrapper is shared by the parser, the asset factory, the registry binder, the
        // response observer and the active-view and visibility monitors below.
        Provider adResponse = new AdResponseFactory(requestContext, adContextProvider);
        adResponseProvider = adResponse instanceof LazyProvider ? adResponse : new LazyProvider(adResponse);
        adResponseParserProvider = new AdResponseParserFactory(adResponseProvider);
        // AdAssetFactory is used twice with different inputs and trailing ints (3 here, 5 for
        // timedAdAssetProvider), giving two separate wrapped providers.
        Provider adAsset = new AdAssetFactory(adResponseProvider, adResponseParserProvider, 3);
        adAssetProvider = adAsset instanceof LazyProvider ? adAsset : new LazyProvider(adAsset);
        Provider registryBinder = new RegistryBinderFactory(listenerRegistryProvider, adResponseProvider, 3);
        registryBinderProvider = registryBinder instanceof LazyProvider ? registryBinder : new LazyProvider(registryBinder);
        adExpiryProvider = new AdExpiryFactory(runtimeModule, parent.clockProvider);
        Provider serverCallback = new ServerCallbackFactory(parent.mainExecutorProvider, adTimingProvider,
                requestContextProvider, 0);
        serverCallbackProvider = serverCallback instanceof LazyProvider ? serverCallback : new LazyProvider(serverCallback);
        // Wraps the server callback provider; the same class is reused for assetDispatcherProvider
        // with the response parser and ad assets.
        Provider callbackDispatcher = new CallbackDispatcherFactory(parent.mainExecutorProvider, serverCallbackProvider, 0);
        callbackDispatcherProvider = callbackDispatcher instanceof LazyProvider ? callbackDispatcher : new LazyProvider(callbackDispatcher);
        requestCallbackProvider = new RequestCallbackFactory(requestContext, callbackDispatcherProvider);
        Provider timedAdAsset = new AdAssetFactory(adContextProvider, adTimingProvider, 5);
        timedAdAssetProvider = timedAdAsset instanceof LazyProvider ? timedAdAsset : new LazyProvider(timedAdAsset);
        activityListenerProvider = new ActivityListenerFactory(requestCallbackProvider, parent.activityTrackerProvider,
                callbackDispatcherProvider, timedAdAssetProvider, requestContextProvider, 1);
        lifecycleMonitorProvider = new LifecycleMonitorFactory(parent.lifecycleListenerProvider, requestContextProvider,
                adContextProvider, parent.clockProvider);
        mainThreadListenerProvider = new MainThreadListenerFactory(parent.mainExecutorProvider, requestContextProvider, 1);
        Provider appOpenListener = new app.appopen.AppOpenListenerFactory(appOpenModule, 0);
        // Wrapped provider from the app open module; the listener bridge and listener adapter both
        // receive it.
        appOpenListenerProvider = appOpenListener instanceof LazyProvider ? appOpenListener : new LazyProvider(appOpenListener);
        listenerBridgeProvider = new ListenerBridgeFactory(contextModule, adContextProvider, appOpenListenerProvider);
        networkMonitorProvider = new NetworkMonitorFactory(contextModule, parent.networkProvider,
                parent.webViewFactoryProvider, parent.locationProvider, 1);
        // Several factory classes appear twice with different arguments (ResponseObserverFactory,
        // InfoListenerFactory, ClickListenerFactory, ObserverBridgeFactory, ClockListenerFactory,
        // NullableListenerFactory). Each call makes its own provider, so each pair gives two
        // distinct providers.
        responseObserverProvider = new ResponseObserverFactory(adResponseProvider, contextModule, 6);
        listenerAdapterProvider = new ListenerAdapterFactory(appOpenListenerProvider, 3);
        requestContextInfoProvider = new RequestContextInfoFactory(requestContext);
        infoListenerProvider = new InfoListenerFactory(contextModule, requestContextInfoProvider, 3);
        contextInfoListenerProvider = new InfoListenerFactory(adContextProvider, contextModule, 2);
        assetDispatcherProvider = new CallbackDispatcherFactory(adResponseParserProvider, adAssetProvider, 3);
        // Two separate InstanceProvider.of(null) values each back their own
        // NullableListenerFactory, and both resulting providers end up in the listener set.
        emptyInstanceProvider = InstanceProvider.of(null);
        nullableListenerProvider = new NullableListenerFactory(emptyInstanceProvider, 2);
        requestTimerProvider = new RequestTimerFactory(contextModule, requestContextProvider,
                parent.executorServiceProvider, adTimingProvider);
        adLoadListenerProvider = new AdLoadListenerFactory(contextModule, adContextProvider, 1);
        Provider screenObserver = new ScreenObserverFactory(parent.screenProvider, adContextProvider, contextModule, 1);
        screenObserverProvider = screenObserver instanceof LazyProvider ? screenObserver : new LazyProvider(screenObserver);
        screenObserverBridgeProvider = new ObserverBridgeFactory(screenObserverProvider, contextModule, 1);
        backgroundTaskProvider = new BackgroundTaskFactory(contextModule, adContextProvider, parent.executorServiceProvider, 2);
        adContextClickListenerProvider = new ClickListenerFactory(contextModule, adContextProvider, 2);
        contextListenerProvider = new ContextListenerFactory(contextModule, 1);
        storageListenerProvider = new StorageListenerFactory(parent.storageProvider, contextModule, adContextProvider, 1);
        contextMonitorProvider = new ContextMonitorFactory(contextModule, 1);
        audioListenerProvider = new AudioListenerFactory(contextModule, parent.audioProvider, 1);
        clockListenerProvider = new ClockListenerFactory(contextModule, parent.clockProvider, 1);
        Provider appOpenConfig = new app.appopen.AppOpenConfigFactory(appOpenModule, 0);
        appOpenConfigProvider = appOpenConfig instanceof LazyProvider ? appOpenConfig : new LazyProvider(appOpenConfig);
        Provider networkReader = new NetworkReaderFactory(parent.networkProvider, 2);
        networkReaderProvider = networkReader instanceof LazyProvider ? networkReader : new LazyProvider(networkReader);
        // The active-view monitor reads both the raw root network provider and the wrapped network
        // reader built from it.
        activeViewMonitorProvider = new ActiveViewMonitorFactory(contextModule, parent.scheduledExecutorProvider,
                appOpenConfigProvider, parent.jsEngineProvider, adResponseProvider, requestContextProvider,
                networkReaderProvider, parent.networkProvider);
        contextObserverBridgeProvider = new ObserverBridgeFactory(contextModule, adContextProvider, 2);
        secondEmptyInstanceProvider = InstanceProvider.of(null);
        secondNullableListenerProvider = new NullableListenerFactory(secondEmptyInstanceProvider, 1);
        settingsObserverProvider = new ResponseObserverFactory(defaultSettingsProvider, trackingProvider, 7);
        adIdListenerProvider = new AdIdListenerFactory(contextModule, parent.adIdProvider, requestContextProvider,
                appOpenConfigProvider);
        appStateListenerProvider = new AppStateListenerFactory(contextModule, parent.appStateProvider, 2);
        // Shares the scheduled executor, app open config, ad response and request context with the
        // active-view monitor, but takes root settings instead of network inputs.
        visibilityMonitorProvider = new VisibilityMonitorFactory(contextModule, parent.scheduledExecutorProvider,
                appOpenConfigProvider, adResponseProvider, requestContextProvider, parent.settingsProvider);
        requestContextClockListenerProvider = new ClockListenerFactory(contextModule, requestContextProvider, 2);
        secondaryEventTrackerProvider = new EventTrackerFactory(adContextProvider, parent.clockProvider,
                parent.scheduledExecutorProvider, contextModule, 1);
        bundleListenerProvider = new BundleListenerFactory(contextModule, requestContextProvider, parent.bundleProvider);
        adContextListenerProvider = new AdContextListenerFactory(adContextProvider, 1);
        // Of the entries below, 26 go through addProvider and 8 are appended straight to the
        // builder's collectionProviders field. Two entries, lifecycleListenerProvider and
        // memoryListenerProvider, come from the root component rather than this graph.
        SetProviderBuilder listenerSetBuilder = new SetProviderBuilder(34, 0);
        listenerSetBuilder.addProvider(activityListenerProvider);
        listenerSetBuilder.addProvider(lifecycleMonitorProvider);
        listenerSetBuilder.addProvider(mainThreadListenerProvider);
        listenerSetBuilder.addProvider(listenerBridgeProvider);
        listenerSetBuilder.addProvider(networkMonitorProvider);
        listenerSetBuilder.addProvider(responseObserverProvider);
        listenerSetBuilder.addProvider(listenerAdapterProvider);
        listenerSetBuilder.addProvider(infoListenerProvider);
        listenerSetBuilder.addProvider(contextInfoListenerProvider);
        listenerSetBuilder.addProvider(assetDispatcherProvider);
        listenerSetBuilder.addProvider(nullableListenerProvider);
        listenerSetBuilder.addProvider(requestTimerProvider);
        listenerSetBuilder.addProvider(adLoadListenerProvider);
        listenerSetBuilder.addProvider(screenObserverBridgeProvider);
        listenerSetBuilder.addProvider(backgroundTaskProvider);
        // The root lifecycle listener provider is also an input of lifecycleMonitorProvider, so it
        // reaches the set both directly and through that monitor.
        listenerSetBuilder.addProvider(parent.lifecycleListenerProvider);
        listenerSetBuilder.addProvider(adContextClickListenerProvider);
        listenerSetBuilder.addProvider(parent.memoryListenerProvider);
        listenerSetBuilder.addProvider(contextListenerProvider);
        listenerSetBuilder.addProvider(storageListenerProvider);
        listenerSetBuilder.addProvider(contextMonitorProvider);
        listenerSetBuilder.addProvider(audioListenerProvider);
        listenerSetBuilder.addProvider(clockListenerProvider);
        listenerSetBuilder.addProvider(activeViewMonitorProvider);
        listenerSetBuilder.addProvider(contextObserverBridgeProvider);
        listenerSetBuilder.addProvider(secondNullableListenerProvider);
        ((List) listenerSetBuilder.collectionProviders).add(settingsObserverProvider);
        ((List) listenerSetBuilder.collectionProviders).add(adIdListenerProvider);
        ((List) listenerSetBuilder.collectionProviders).add(appStateListenerProvider);
        ((List) listenerSetBuilder.collectionProviders).add(visibilityMonitorProvider);
        ((List) listenerSetBuilder.collectionProviders).add(requestContextClockListenerProvider);
        ((List) listenerSetBuilder.collectionProviders).add(secondaryEventTrackerProvider);
        ((List) listenerSetBuilder.collectionProviders).add(bundleListenerProvider);
        ((List) listenerSetBuilder.collectionProviders).add(adContextListenerProvider);
        // Not wrapped in a LazyProvider, unlike the consent listener provider next to it.
        allListenersProvider = listenerSetBuilder.build();
        Provider consentListener = new ConsentListenerFactory(parent.consentProvider, 1);
        consentListenerProvider = consentListener instanceof LazyProvider ? consentListener : new LazyProvider(consentListener);
        listenerHubProvider = new ListenerHubFactory(parent.appContextProvider, contextModule, allListenersProvider,
                consentListenerProvider, parent.eventLoggerProvider);
        SchedulerSupplier scheduler = app.common.SchedulingModule.INSTANCE;
        // The presenter joins the listener registry, response parser, asset, binder and expiry
        // providers with the hub. The registry is shared with the app open ad factory below.
        adPresenterProvider = new AdPresenterFactory(listenerRegistryProvider, parent.executorServiceProvider,
                adResponseParserProvider, adContextWrapperProvider, scheduler, adAssetProvider, registryBinderProvider,
                adExpiryProvider, defaultSettingsProvider, listenerHubProvider);
        // Depends on every earlier stage through the registry, the loader chain and the presenter,
        // so it is built last.
        Provider appOpenAd = new app.appopen.AppOpenAdFactory(listenerRegistryProvider, appOpenLoaderProvider,
                adPresenterProvider);
        appOpenAdProvider = appOpenAd instanceof LazyProvider ? appOpenAd : new LazyProvider(appOpenAd);
    }

    public final AdFuture getAdService() {
        // The cast assumes the final provider yields an AdFuture; anything else throws
        // ClassCastException here. Each call asks the provider again.
        return (AdFuture) appOpenAdProvider.get();
    }
}

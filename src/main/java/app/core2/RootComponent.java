package app.core2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Root of the dependency graph. Every binding is a Provider2 field assigned once in the
 * constructor. Callers reach instances through the typed getters, the static accessors and the
 * component factories below.
 */
public final class RootComponent extends BaseComponent {

    public final Provider2 hostModule;

    public final Provider2 sharedPrefs;
    public final Provider2 cacheStore;
    public final Provider2 pageStore;
    public final Provider2 pageStoreLazy;
    public final Provider2 networkMonitor;
    public final Provider2 appSettings;
    public final Provider2 networkSettings;
    public final Provider2 repository;
    public final Provider2 sessionFactory;
    public final Provider2 httpClient;
    public final Provider2 scheduledExecutor;
    public final Provider2 sessionLoader;
    public final Provider2 executor;
    public final Provider2 analytics;
    public final Provider2 timeSource;
    public final Provider2 cacheManager;
    public final Provider2 dispatcher;
    public final Provider2 playbackController;
    public final Provider2 mediaSource;
    public final Provider2 connectivityWatcher;
    public final Provider2 audioManager;
    public final Provider2 mediaStore;
    public final Provider2 playerFactory;
    public final Provider2 trackSelector;
    public final Provider2 bandwidthMeter;
    public final Provider2 loadControl;
    public final Provider2 listeners;
    public final Provider2 lazyListeners;
    public final Provider2 eventDispatcher;
    public final Provider2 playerEngine;
    public final Provider2 retryHandler;
    public final Provider2 errorReporter;
    public final Provider2 sessionTokenFactory;
    public final Provider2 sessionCache;
    public final Provider2 imageLoader;
    public final Provider2 playerQueue;
    public final Provider2 playlistManager;
    public final Provider2 playbackMetrics;
    public final Provider2 mediaController;
    public final Provider2 appComponentProvider;
    public final Provider2 permissionChecker;
    public final Provider2 notificationManager;
    public final Provider2 adsLoader;
    public final Provider2 adsTracker;
    public final Provider2 adsTimer;
    public final Provider2 adPlaybackController;
    public final Provider2 audioRoute;
    public final Provider2 videoFrameSink;
    public final Provider2 surfaceHolder;
    public final Provider2 trackFormatter;
    public final Provider2 requestQueue;
    public final Provider2 networkInfo;
    public final Provider2 deviceInfo;
    public final Provider2 lifecycleOwner;
    public final Provider2 timelineSource;
    public final Provider2 timelineAdapter;
    public final Provider2 sessionRegistry;
    public final Provider2 mediaPeriodFactory;
    public final Provider2 mediaPeriodHolder;
    public final Provider2 seekHelper;
    public final Provider2 statsTracker;
    public final Provider2 stateStore;
    public final Provider2 historyStore;
    public final Provider2 mediaFeatureFlags;
    public final Provider2 volumeController;
    public final Provider2 trackInfo;
    public final Provider2 clockSource;
    public final Provider2 timerFactory;
    public final Provider2 exoPlayerBuilder;
    public final Provider2 renderFactory;
    public final Provider2 trackSelectorHolder;
    public final Provider2 codecSelector;
    public final Provider2 drmSessionManager;
    public final Provider2 bufferCache;
    public final Provider2 uriResolver;
    public final Provider2 subtitleOutput;
    public final AppContext context;
    public final RootComponent self;

    /**
     * Fields are blank finals and each provider is given fields assigned above it, so the
     * statement order is the dependency order. Moving a line above a field it reads will not
     * compile, because a blank final cannot be read before it is assigned.
     */
    public RootComponent(AppContext ctx, HostModule hostMod, eb.ServiceEngineModule svcEngine, eb.AuthGatewayModule authGw, eb.AuthIndexModule authIx) {
        // Assigned first so that appComponentProvider and every factory below receive this same
        // component through self.
        self = this;

        context = ctx;
        // Not wrapped, so no caching is added here and each get() goes straight to
        // HostModuleProvider.
        hostModule = new HostModuleProvider(hostMod, 0);

        // Scoped bindings are wrapped in a LazyProvider once so that they hand out a single instance.
        Provider2 prefsSource = new SharedPrefsProvider(ctx, 2);
        Object uninitialized = LazyProvider.UNINITIALIZED;
        // The instanceof test keeps a provider that is already a LazyProvider from being wrapped a
        // second time. The same pattern repeats for every scoped binding below.
        sharedPrefs = !(prefsSource instanceof LazyProvider) ? new LazyProvider(prefsSource) : prefsSource;

        // Uses OnceProvider.wrap rather than LazyProvider. It needs hostModule and sharedPrefs, so
        // both must already be assigned.
        cacheStore = OnceProvider.wrap(new CacheStoreProvider(hostModule, sharedPrefs, 0));

        // One shared default handed to many providers below, such as pageStore,
        // connectivityWatcher and loadControl.
        CoreProvider core = eb.CoreProviders.DEFAULT;
        pageStore = new PageStoreProvider(core, cacheStore, 2);
        // Both the raw pageStore and its wrapped form are kept as fields. repository is given the
        // wrapped pageStoreLazy, so it shares one cached instance. Code that reads pageStore
        // directly gets no caching from this class.
        pageStoreLazy = !(pageStore instanceof LazyProvider) ? new LazyProvider(pageStore) : pageStore;

        // networkMonitor and appSettings are left unwrapped. They must be assigned before
        // networkSettings and the many later providers that take them.
        networkMonitor = new NetworkMonitorProvider(ctx);
        appSettings = new AppSettingsProvider(ctx);
        networkSettings = new NetworkSettingsProvider(networkMonitor, appSettings);

        // The same key provider feeds repository, sessionFactory and playerFactory.
        SessionKeyProvider sessionKeys = NavigationProviders.SESSION_KEYS;
        Provider2 repositorySource = new RepositoryProvider(pageStoreLazy, sessionKeys, networkSettings, 3);
        repository = !(repositorySource instanceof LazyProvider) ? new LazyProvider(repositorySource) : repositorySource;

        // Unlike its neighbours, sessionFactory is not wrapped, so it gets no LazyProvider
        // caching.
        sessionFactory = new CompositeProvider(sessionKeys, networkSettings, 4);

        Provider2 clientSource = hc.HttpClientProviders.DEFAULT;
        httpClient = !(clientSource instanceof LazyProvider) ? new LazyProvider(clientSource) : clientSource;

        // Built from httpClient, so httpClient has to be assigned first. getScheduledExecutor
        // casts what this yields to ScheduledExecutorService.
        Provider2 schedulerSource = new DerivedProvider(httpClient, 1);
        scheduledExecutor = !(schedulerSource instanceof LazyProvider) ? new LazyProvider(schedulerSource) : schedulerSource;

        Provider2 loaderSource = new SessionLoaderProvider(repository, sessionFactory, scheduledExecutor, 1);
        sessionLoader = !(loaderSource instanceof LazyProvider) ? new LazyProvider(loaderSource) : loaderSource;

        Provider2 executorSource = a0.ExecutorProviders.DEFAULT;
        executor = !(executorSource instanceof LazyProvider) ? new LazyProvider(executorSource) : executorSource;

        Provider2 analyticsSource = eb.AnalyticsProviders.DEFAULT;
        analytics = !(analyticsSource instanceof LazyProvider) ? new LazyProvider(analyticsSource) : analyticsSource;

        Provider2 timeSourceFactory = new v9.TimeSourceProvider(authIx, 3);
        timeSource = !(timeSourceFactory instanceof LazyProvider) ? new LazyProvider(timeSourceFactory) : timeSourceFactory;

        // Unwrapped, and built from the authGw module passed into the constructor together with
        // networkMonitor.
        cacheManager = new CacheManagerProvider(authGw, networkMonitor);

        Provider2 dispatcherSource = cg.DispatcherProviders.DEFAULT;
        dispatcher = !(dispatcherSource instanceof LazyProvider) ? new LazyProvider(dispatcherSource) : dispatcherSource;

        Provider2 controllerSource = new PlaybackControllerProvider(cacheManager, dispatcher, 1);
        playbackController = !(controllerSource instanceof LazyProvider) ? new LazyProvider(controllerSource) : controllerSource;

        Provider2 mediaSourceFactory = new CompositeProvider(ctx, playbackController);
        mediaSource = !(mediaSourceFactory instanceof LazyProvider) ? new LazyProvider(mediaSourceFactory) : mediaSourceFactory;

        Provider2 watcherSource = new ConnectivityWatcherProvider(core, 1);
        connectivityWatcher = !(watcherSource instanceof LazyProvider) ? new LazyProvider(watcherSource) : watcherSource;

        audioManager = new AudioManagerProvider(ctx);

        Provider2 storeSource = new MediaStoreProvider(ctx, 2);
        mediaStore = !(storeSource instanceof LazyProvider) ? new LazyProvider(storeSource) : storeSource;

        Provider2 factorySource = new CompoundProvider(core, cacheStore, networkSettings, sessionKeys, 1);
        playerFactory = !(factorySource instanceof LazyProvider) ? new LazyProvider(factorySource) : factorySource;

        Provider2 selectorSource = new TrackSelectorProvider(mediaStore, playerFactory, 0);
        trackSelector = !(selectorSource instanceof LazyProvider) ? new LazyProvider(selectorSource) : selectorSource;

        Provider2 meterSource = new LinkedProvider(mediaStore, sessionLoader, 1);
        bandwidthMeter = !(meterSource instanceof LazyProvider) ? new LazyProvider(meterSource) : meterSource;

        Provider2 loadControlSource = new LoadControlProvider(bandwidthMeter, core, 0);
        loadControl = !(loadControlSource instanceof LazyProvider) ? new LazyProvider(loadControlSource) : loadControlSource;

        int setMarker = SetProvider.MARKER;
        List emptyList = Collections.emptyList();
        // Sized for its single entry. loadControl is the only element handed to the set, alongside
        // an empty first list.
        ArrayList listenerList = new ArrayList<>(1);
        listenerList.add(loadControl);
        listeners = new SetProvider(emptyList, listenerList);
        // playerEngine receives this wrapper rather than listeners itself, so listeners must be
        // assigned just before it.
        lazyListeners = new ListenerSetProvider(listeners);

        EventSourceProvider eventSource = EventConfigSuppliers.DEFAULT;
        EventFormatProvider eventFormat = h6.EventFormatProviders.DEFAULT;
        Provider2 eventDispatcherSource = new EventDispatcherProvider(networkMonitor, appSettings, dispatcher, eventSource, eventFormat, 1);
        eventDispatcher = !(eventDispatcherSource instanceof LazyProvider) ? new LazyProvider(eventDispatcherSource) : eventDispatcherSource;

        // Ten dependencies, all assigned above. eventDispatcher and lazyListeners are the last
        // ones it needs.
        Provider2 engineSource = new PlayerEngineProvider(executor, networkMonitor, audioManager, core, playbackController, scheduledExecutor, trackSelector, appSettings, lazyListeners, eventDispatcher);
        playerEngine = !(engineSource instanceof LazyProvider) ? new LazyProvider(engineSource) : engineSource;

        Provider2 retrySource = new DerivedProvider(authGw, 2);
        retryHandler = !(retrySource instanceof LazyProvider) ? new LazyProvider(retrySource) : retrySource;

        Provider2 errorSource = new ErrorReporterProvider(core, 1);
        errorReporter = !(errorSource instanceof LazyProvider) ? new LazyProvider(errorSource) : errorSource;

        Provider2 tokenSource = new SessionTokenFactoryProvider(networkMonitor, appSettings, 1);
        sessionTokenFactory = !(tokenSource instanceof LazyProvider) ? new LazyProvider(tokenSource) : tokenSource;

        Provider2 cacheSource = new SessionCacheProvider(networkMonitor, 1);
        sessionCache = !(cacheSource instanceof LazyProvider) ? new LazyProvider(cacheSource) : cacheSource;

        Provider2 imageSource = new ImageLoaderProvider(networkMonitor, 1);
        imageLoader = !(imageSource instanceof LazyProvider) ? new LazyProvider(imageSource) : imageSource;

        Provider2 queueSource = new CompositeProvider(playerEngine, dispatcher, 1);
        playerQueue = !(queueSource instanceof LazyProvider) ? new LazyProvider(queueSource) : queueSource;

        Provider2 playlistSource = new PlaylistManagerProvider(sessionTokenFactory, sessionCache, imageLoader, networkMonitor, appSettings, playerQueue);
        playlistManager = !(playlistSource instanceof LazyProvider) ? new LazyProvider(playlistSource) : playlistSource;

        playbackMetrics = new PlaybackMetricsProvider(ctx);

        // Depends on more bindings than any other, so it can only be built after playlistManager,
        // playbackMetrics and cacheManager exist.
        Provider2 mediaControllerSource = new MediaControllerProvider(networkMonitor, appSettings, playbackController, mediaSource, connectivityWatcher, playerEngine, retryHandler, errorReporter, playlistManager, playbackMetrics, eventDispatcher, cacheManager);
        mediaController = !(mediaControllerSource instanceof LazyProvider) ? new LazyProvider(mediaControllerSource) : mediaControllerSource;

        // Must precede videoFrameSink and volumeController, which both take this provider of the
        // component itself.
        appComponentProvider = InstanceProvider.of(self);

        Provider2 permissionSource = new PermissionCheckerProvider(ctx, 0);
        permissionChecker = !(permissionSource instanceof LazyProvider) ? new LazyProvider(permissionSource) : permissionSource;

        // Takes the raw hostMod module, not the hostModule provider. historyStore, timerFactory
        // and renderFactory below do the same, and none of them is wrapped.
        notificationManager = new v9.NotificationManagerProvider(hostMod, 1);

        Provider2 adsLoaderSource = new AdsLoaderProvider(networkMonitor, core, 4);
        adsLoader = !(adsLoaderSource instanceof LazyProvider) ? new LazyProvider(adsLoaderSource) : adsLoaderSource;

        Provider2 trackerSource = new CompoundProvider(networkMonitor, core, cacheStore, eventDispatcher, 2);
        adsTracker = !(trackerSource instanceof LazyProvider) ? new LazyProvider(trackerSource) : trackerSource;

        Provider2 timerSource = new AdsTimerProvider(playerFactory, core, 1);
        adsTimer = !(timerSource instanceof LazyProvider) ? new LazyProvider(timerSource) : timerSource;

        PlaybackSettingsProvider playbackSettings = app.core.PlaybackSettingsProviders.DEFAULT;
        Provider2 adControllerSource = new AdPlaybackControllerProvider(networkMonitor, executor, permissionChecker, appSettings, notificationManager, playbackSettings, adsLoader, adsTracker, adsTimer, sessionLoader);
        adPlaybackController = !(adControllerSource instanceof LazyProvider) ? new LazyProvider(adControllerSource) : adControllerSource;

        Provider2 routeSource = new AudioRouteProvider(adPlaybackController, core, 0);
        audioRoute = !(routeSource instanceof LazyProvider) ? new LazyProvider(routeSource) : routeSource;

        Provider2 sinkSource = new v9.VideoFrameSinkProvider(appComponentProvider, networkMonitor, permissionChecker, audioRoute, core, scheduledExecutor, playerFactory, adsTracker, appSettings, 0);
        videoFrameSink = !(sinkSource instanceof LazyProvider) ? new LazyProvider(sinkSource) : sinkSource;

        Provider2 surfaceSource = new v9.SurfaceHolderProvider(playerFactory, 0);
        surfaceHolder = !(surfaceSource instanceof LazyProvider) ? new LazyProvider(surfaceSource) : surfaceSource;

        Provider2 formatterSource = new TrackFormatterProvider(networkMonitor, adsLoader, cacheStore, adsTimer, sessionLoader);
        trackFormatter = !(formatterSource instanceof LazyProvider) ? new LazyProvider(formatterSource) : formatterSource;

        Provider2 requestSource = e7.RequestQueueProviders.DEFAULT;
        requestQueue = !(requestSource instanceof LazyProvider) ? new LazyProvider(requestSource) : requestSource;

        Provider2 infoSource = new NetworkInfoProvider(ctx, 0);
        networkInfo = !(infoSource instanceof LazyProvider) ? new LazyProvider(infoSource) : infoSource;

        Provider2 deviceSource = new SimpleProvider(timeSource, 2);
        deviceInfo = !(deviceSource instanceof LazyProvider) ? new LazyProvider(deviceSource) : deviceSource;

        Provider2 lifecycleSource = LifecycleOwnerProviders.DEFAULT;
        lifecycleOwner = !(lifecycleSource instanceof LazyProvider) ? new LazyProvider(lifecycleSource) : lifecycleSource;

        timelineSource = new TimelineSourceProvider(core, networkMonitor);

        Provider2 adapterSource = new TimelineAdapterProvider(timelineSource, timeSource, 1);
        timelineAdapter = !(adapterSource instanceof LazyProvider) ? new LazyProvider(adapterSource) : adapterSource;

        Provider2 registrySource = gh.SessionRegistryProviders.DEFAULT;
        sessionRegistry = !(registrySource instanceof LazyProvider) ? new LazyProvider(registrySource) : registrySource;

        mediaPeriodFactory = new MediaPeriodFactoryProvider(core, networkMonitor);

        Provider2 holderSource = new LinkedProvider(mediaPeriodFactory, timeSource, 2);
        mediaPeriodHolder = !(holderSource instanceof LazyProvider) ? new LazyProvider(holderSource) : holderSource;

        Provider2 seekSource = new SeekHelperProvider(timeSource, 2);
        seekHelper = !(seekSource instanceof LazyProvider) ? new LazyProvider(seekSource) : seekSource;

        statsTracker = new StatsTrackerProvider(networkMonitor);

        Provider2 stateSource = eb.StateStoreProviders.DEFAULT;
        stateStore = !(stateSource instanceof LazyProvider) ? new LazyProvider(stateSource) : stateSource;

        historyStore = new HistoryStoreProvider(hostMod, 0);

        Provider2 flagsSource = new MediaFeatureFlagsProvider(ctx, playbackController);
        mediaFeatureFlags = !(flagsSource instanceof LazyProvider) ? new LazyProvider(flagsSource) : flagsSource;

        volumeController = new VolumeControllerProvider(ctx, appComponentProvider);
        trackInfo = new TrackInfoProvider(networkMonitor, eventDispatcher);

        Provider2 clockProviderSource = eb.ClockSourceProviders.DEFAULT;
        clockSource = !(clockProviderSource instanceof LazyProvider) ? new LazyProvider(clockProviderSource) : clockProviderSource;

        timerFactory = new TimerFactoryProvider(hostMod, 0);

        Provider2 builderSource = new PlayerBuilderProvider(svcEngine, networkMonitor, appSettings, eventDispatcher);
        exoPlayerBuilder = !(builderSource instanceof LazyProvider) ? new LazyProvider(builderSource) : builderSource;

        renderFactory = new RenderFactoryProvider(hostMod, 0);
        trackSelectorHolder = new TrackSelectorHolderProvider(scheduledExecutor, timeSource);

        // Read from a static on AuthIndexModule, not from the authIx instance passed to the
        // constructor.
        Provider2 codecSource = eb.AuthIndexModule.CODEC_SELECTOR;
        codecSelector = !(codecSource instanceof LazyProvider) ? new LazyProvider(codecSource) : codecSource;

        Provider2 drmSource = z6.DrmSessionManagerProviders.DEFAULT;
        drmSessionManager = !(drmSource instanceof LazyProvider) ? new LazyProvider(drmSource) : drmSource;

        Provider2 bufferSource = new BufferCacheProvider(networkMonitor, 0);
        bufferCache = !(bufferSource instanceof LazyProvider) ? new LazyProvider(bufferSource) : bufferSource;

        Provider2 uriSource = y6.UriResolverProviders.DEFAULT;
        uriResolver = !(uriSource instanceof LazyProvider) ? new LazyProvider(uriSource) : uriSource;

        Provider2 subtitleSource = new SimpleProvider(networkMonitor, 3);
        subtitleOutput = !(subtitleSource instanceof LazyProvider) ? new LazyProvider(subtitleSource) : subtitleSource;
    }

    /**
     * Static accessors let code that holds only a component reach individual providers. They
     * return the field itself, so scoped bindings stay shared.
     */
    public static Provider2 playerEngineOf(RootComponent component) {
        return component.playerEngine;
    }

    public static Provider2 appComponentProviderOf(RootComponent component) {
        return component.appComponentProvider;
    }

    public static Provider2 executorOf(RootComponent component) {
        return component.executor;
    }

    public static Provider2 adsTimerOf(RootComponent component) {
        return component.adsTimer;
    }

    public static Provider2 adsLoaderOf(RootComponent component) {
        return component.adsLoader;
    }

    public static Provider2 notificationManagerOf(RootComponent component) {
        return component.notificationManager;
    }

    public static Provider2 clockSourceOf(RootComponent component) {
        return component.clockSource;
    }

    public static Provider2 timeSourceOf(RootComponent component) {
        return component.timeSource;
    }

    public static Provider2 networkMonitorOf(RootComponent component) {
        return component.networkMonitor;
    }

    public static Provider2 eventDispatcherOf(RootComponent component) {
        return component.eventDispatcher;
    }

    public static Provider2 historyStoreOf(RootComponent component) {
        return component.historyStore;
    }

    public static Provider2 permissionCheckerOf(RootComponent component) {
        return component.permissionChecker;
    }

    public static Provider2 trackInfoOf(RootComponent component) {
        return component.trackInfo;
    }

    public static Provider2 lifecycleOwnerOf(RootComponent component) {
        return component.lifecycleOwner;
    }

    public static Provider2 sessionLoaderOf(RootComponent component) {
        return component.sessionLoader;
    }

    public static Provider2 mediaFeatureFlagsOf(RootComponent component) {
        return component.mediaFeatureFlags;
    }

    public static Provider2 trackSelectorHolderOf(RootComponent component) {
        return component.trackSelectorHolder;
    }

    public static Provider2 scheduledExecutorOf(RootComponent component) {
        return component.scheduledExecutor;
    }

    public static Provider2 retryHandlerOf(RootComponent component) {
        return component.retryHandler;
    }

    public static Provider2 volumeControllerOf(RootComponent component) {
        return component.volumeController;
    }

    public static Provider2 appSettingsOf(RootComponent component) {
        return component.appSettings;
    }

    public static Provider2 audioRouteOf(RootComponent component) {
        return component.audioRoute;
    }

    public static Provider2 adsTrackerOf(RootComponent component) {
        return component.adsTracker;
    }

    @Override
    public final Executor getExecutor() {
        // The cast throws ClassCastException if the provider yields another type. Because executor
        // is wrapped, repeated calls return the same instance.
        return (Executor) executor.get();
    }

    @Override
    public final ScheduledExecutorService getScheduledExecutor() {
        return (ScheduledExecutorService) scheduledExecutor.get();
    }

    @Override
    public final PlayerMediaController getMediaController() {
        return (PlayerMediaController) mediaController.get();
    }

    @Override
    public final j5.PlaybackComponentFactory playbackComponentFactory() {
        // A new factory is built on every call. It holds this component, so anything it resolves
        // comes from the same scoped providers.
        return new j5.PlaybackComponentFactory(self);
    }

    @Override
    public final FeatureComponentFactory featureComponentFactory() {
        return new FeatureComponentFactory(self);
    }

    @Override
    public final LoaderComponentFactory loaderComponentFactory() {
        return new LoaderComponentFactory(self);
    }

    @Override
    public final TimeoutScheduler createTimeoutScheduler() {
        // A new TimeoutScheduler is built per call, but all of them share the scoped executor and
        // time source.
        ScheduledExecutorService exec = (ScheduledExecutorService) scheduledExecutor.get();
        ma.TimeSource tc = (ma.TimeSource) timeSource.get();
        return new TimeoutScheduler(exec, tc);
    }

    @Override
    public final m9.MediaComponentFactory mediaComponentFactory() {
        return new m9.MediaComponentFactory(self);
    }

    @Override
    public final AdComponentFactory adComponentFactory() {
        return new AdComponentFactory(self);
    }

    @Override
    public final PlayerComponentFactory playerComponentFactory() {
        return new PlayerComponentFactory(self);
    }

    @Override
    public final h6.EventComponentFactory eventComponentFactory() {
        return new h6.EventComponentFactory(self);
    }

    @Override
    public final PlaylistManager getPlaylistManager() {
        return (PlaylistManager) playlistManager.get();
    }

    @Override
    public final TrackFormatter getTrackFormatter() {
        return (TrackFormatter) trackFormatter.get();
    }

    @Override
    public final v9.SurfaceController getSurfaceController() {
        return (v9.SurfaceController) surfaceHolder.get();
    }

    @Override
    public final BridgeComponentFactory bridgeComponentFactory() {
        return new BridgeComponentFactory(self);
    }

    @Override
    public final v9.VideoFrameSink getVideoFrameSink() {
        return (v9.VideoFrameSink) videoFrameSink.get();
    }

    @Override
    public final SessionComponent sessionComponent(s.SessionRequest si) {
        // One new SessionComponent per request, each tied to this component.
        return new SessionComponent(self, si);
    }

    @Override
    public final r4.TrackComponentFactory trackComponentFactory() {
        return new r4.TrackComponentFactory(self);
    }

    @Override
    public final NetworkComponentFactory networkComponentFactory() {
        return new NetworkComponentFactory(self);
    }

    @Override
    public final a4.AudioComponentFactory audioComponentFactory() {
        return new a4.AudioComponentFactory(self);
    }

    @Override
    public final m5.CodecComponentFactory codecComponentFactory() {
        return new m5.CodecComponentFactory(self);
    }

    @Override
    public final RequestQueueService getRequestQueue() {
        return (RequestQueueService) requestQueue.get();
    }

    @Override
    public final AudioRouter getAudioRouter() {
        return (AudioRouter) audioRoute.get();
    }

    @Override
    public final SessionLoader getSessionLoader() {
        return (SessionLoader) sessionLoader.get();
    }

    @Override
    public final PlaybackEventDispatcher getEventDispatcher() {
        return (PlaybackEventDispatcher) eventDispatcher.get();
    }
}

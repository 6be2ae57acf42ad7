/*
 * Builds the application's object graph: the constructor creates every binding provider in
 * dependency order, and getters resolve and cast them. Scoped bindings are wrapped so repeated
 * get() calls share one instance, while unwrapped ones get no caching from this class. The
 * constructor's module arguments and the AppContext feed the first providers, and each later
 * provider takes earlier fields as inputs. Getters and static accessors read those fields after
 * construction. Every child-component factory receives this same component, so all of them resolve
 * against one shared set of providers.
 */
package app.core2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Root of the dependency graph. Every binding is a Provider field assigned once in the
 * constructor. Callers reach instances through the typed getters, the static accessors and the
 * component factories below.
 */
public final class RootComponent extends BaseComponent {

    /**
     * Within this class only cacheStore reads it. The other bindings built on hostMod take the
     * module itself instead.
     */
    public final Provider hostModule;

    /**
     * Fields from here on are declared in the order the constructor assigns them, so a provider's
     * inputs are always fields listed above it, apart from ctx, the module arguments and self.
     */
    public final Provider sharedPrefs;
    public final Provider cacheStore;
    public final Provider pageStore;
    public final Provider pageStoreLazy;
    /**
     * No other field is read by as many providers, from networkSettings through subtitleOutput,
     * and every one of them holds this unwrapped provider.
     */
    public final Provider networkMonitor;
    public final Provider appSettings;
    public final Provider networkSettings;
    public final Provider repository;
    public final Provider sessionFactory;
    public final Provider httpClient;
    public final Provider scheduledExecutor;
    public final Provider sessionLoader;
    public final Provider executor;
    public final Provider analytics;
    public final Provider timeSource;
    public final Provider cacheManager;
    public final Provider dispatcher;
    public final Provider playbackController;
    public final Provider mediaSource;
    public final Provider connectivityWatcher;
    public final Provider audioManager;
    public final Provider mediaStore;
    public final Provider playerFactory;
    public final Provider trackSelector;
    public final Provider bandwidthMeter;
    public final Provider loadControl;
    public final Provider listeners;
    public final Provider lazyListeners;
    public final Provider eventDispatcher;
    public final Provider playerEngine;
    public final Provider retryHandler;
    public final Provider errorReporter;
    public final Provider sessionTokenFactory;
    public final Provider sessionCache;
    public final Provider imageLoader;
    public final Provider playerQueue;
    public final Provider playlistManager;
    public final Provider playbackMetrics;
    public final Provider mediaController;
    public final Provider appComponentProvider;
    public final Provider permissionChecker;
    public final Provider notificationManager;
    public final Provider adsLoader;
    public final Provider adsTracker;
    public final Provider adsTimer;
    public final Provider adPlaybackController;
    public final Provider audioRoute;
    public final Provider videoFrameSink;
    public final Provider surfaceHolder;
    public final Provider trackFormatter;
    public final Provider requestQueue;
    public final Provider networkInfo;
    public final Provider deviceInfo;
    public final Provider lifecycleOwner;
    public final Provider timelineSource;
    public final Provider timelineAdapter;
    public final Provider sessionRegistry;
    public final Provider mediaPeriodFactory;
    public final Provider mediaPeriodHolder;
    public final Provider seekHelper;
    public final Provider statsTracker;
    public final Provider stateStore;
    public final Provider historyStore;
    public final Provider mediaFeatureFlags;
    public final Provider volumeController;
    public final Provider trackInfo;
    public final Provider clockSource;
    public final Provider timerFactory;
    public final Provider exoPlayerBuilder;
    public final Provider renderFactory;
    public final Provider trackSelectorHolder;
    public final Provider codecSelector;
    public final Provider drmSessionManager;
    public final Provider bufferCache;
    public final Provider uriResolver;
    public final Provider subtitleOutput;
    /**
     * Passed straight into providers such as sharedPrefs, networkMonitor, appSettings, mediaStore
     * and networkInfo, and never wrapped in a provider of its own.
     */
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
        Provider prefsSource = new SharedPrefsProvider(ctx, 2);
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
        // Built from core and cacheStore and left unwrapped here; the next statement wraps it into
        // pageStoreLazy.
        pageStore = new PageStoreProvider(core, cacheStore, 2);
        // Both the raw pageStore and its wrapped form are kept as fields. repository is given the
        // wrapped pageStoreLazy, so it shares one cached instance. Code that reads pageStore
        // directly gets no caching from this class.
        pageStoreLazy = !(pageStore instanceof LazyProvider) ? new LazyProvider(pageStore) : pageStore;

        // networkMonitor and appSettings are left unwrapped. They must be assigned before
        // networkSettings and the many later providers that take them.
        networkMonitor = new NetworkMonitorProvider(ctx);
        appSettings = new AppSettingsProvider(ctx);
        // networkSettings is left unwrapped as well, although repository, sessionFactory and
        // playerFactory all take it.
        networkSettings = new NetworkSettingsProvider(networkMonitor, appSettings);

        // The same key provider feeds repository, sessionFactory and playerFactory.
        SessionKeyProvider sessionKeys = NavigationProviders.SESSION_KEYS;
        Provider repositorySource = new RepositoryProvider(pageStoreLazy, sessionKeys, networkSettings, 3);
        repository = !(repositorySource instanceof LazyProvider) ? new LazyProvider(repositorySource) : repositorySource;

        // Unlike its neighbours, sessionFactory is not wrapped, so it gets no LazyProvider
        // caching.
        sessionFactory = new CompositeProvider(sessionKeys, networkSettings, 4);

        // Taken from a static DEFAULT rather than built here. The same holds for executor,
        // analytics, dispatcher, requestQueue, lifecycleOwner, sessionRegistry, stateStore,
        // clockSource, codecSelector, drmSessionManager and uriResolver.
        Provider clientSource = hc.HttpClientProviders.DEFAULT;
        httpClient = !(clientSource instanceof LazyProvider) ? new LazyProvider(clientSource) : clientSource;

        // Built from httpClient, so httpClient has to be assigned first. getScheduledExecutor
        // casts what this yields to ScheduledExecutorService.
        Provider schedulerSource = new DerivedProvider(httpClient, 1);
        scheduledExecutor = !(schedulerSource instanceof LazyProvider) ? new LazyProvider(schedulerSource) : schedulerSource;

        // Needs repository, sessionFactory and scheduledExecutor, so it must follow all three. In
        // turn, bandwidthMeter, adPlaybackController and trackFormatter take sessionLoader.
        Provider loaderSource = new SessionLoaderProvider(repository, sessionFactory, scheduledExecutor, 1);
        sessionLoader = !(loaderSource instanceof LazyProvider) ? new LazyProvider(loaderSource) : loaderSource;

        // playerEngine, adPlaybackController and getExecutor all receive this same wrapped
        // provider.
        Provider executorSource = a0.ExecutorProviders.DEFAULT;
        executor = !(executorSource instanceof LazyProvider) ? new LazyProvider(executorSource) : executorSource;

        Provider analyticsSource = eb.AnalyticsProviders.DEFAULT;
        analytics = !(analyticsSource instanceof LazyProvider) ? new LazyProvider(analyticsSource) : analyticsSource;

        // The only use of the authIx instance. deviceInfo, timelineAdapter, mediaPeriodHolder,
        // seekHelper, trackSelectorHolder and createTimeoutScheduler all draw on this one wrapped
        // provider.
        Provider timeSourceFactory = new v9.TimeSourceProvider(authIx, 3);
        timeSource = !(timeSourceFactory instanceof LazyProvider) ? new LazyProvider(timeSourceFactory) : timeSourceFactory;

        // Unwrapped, and built from the authGw module passed into the constructor together with
        // networkMonitor.
        cacheManager = new CacheManagerProvider(authGw, networkMonitor);

        // playbackController, eventDispatcher and playerQueue all take this dispatcher, so it must
        // come before each of them.
        Provider dispatcherSource = cg.DispatcherProviders.DEFAULT;
        dispatcher = !(dispatcherSource instanceof LazyProvider) ? new LazyProvider(dispatcherSource) : dispatcherSource;

        // Built on the unwrapped cacheManager. mediaSource, playerEngine, mediaController and
        // mediaFeatureFlags then all take this wrapped playbackController.
        Provider controllerSource = new PlaybackControllerProvider(cacheManager, dispatcher, 1);
        playbackController = !(controllerSource instanceof LazyProvider) ? new LazyProvider(controllerSource) : controllerSource;

        // The same CompositeProvider class as sessionFactory and playerQueue, given other inputs.
        Provider mediaSourceFactory = new CompositeProvider(ctx, playbackController);
        mediaSource = !(mediaSourceFactory instanceof LazyProvider) ? new LazyProvider(mediaSourceFactory) : mediaSourceFactory;

        // Within this class only mediaController reads connectivityWatcher.
        Provider watcherSource = new ConnectivityWatcherProvider(core, 1);
        connectivityWatcher = !(watcherSource instanceof LazyProvider) ? new LazyProvider(watcherSource) : watcherSource;

        // Left unwrapped; playerEngine is its only reader here.
        audioManager = new AudioManagerProvider(ctx);

        // trackSelector and bandwidthMeter both take mediaStore, so it precedes them.
        Provider storeSource = new MediaStoreProvider(ctx, 2);
        mediaStore = !(storeSource instanceof LazyProvider) ? new LazyProvider(storeSource) : storeSource;

        // The same CompoundProvider class as adsTracker, with other inputs. trackSelector,
        // adsTimer, videoFrameSink and surfaceHolder all take playerFactory.
        Provider factorySource = new CompoundProvider(core, cacheStore, networkSettings, sessionKeys, 1);
        playerFactory = !(factorySource instanceof LazyProvider) ? new LazyProvider(factorySource) : factorySource;

        Provider selectorSource = new TrackSelectorProvider(mediaStore, playerFactory, 0);
        trackSelector = !(selectorSource instanceof LazyProvider) ? new LazyProvider(selectorSource) : selectorSource;

        // The same LinkedProvider class that later builds mediaPeriodHolder from
        // mediaPeriodFactory and timeSource.
        Provider meterSource = new LinkedProvider(mediaStore, sessionLoader, 1);
        bandwidthMeter = !(meterSource instanceof LazyProvider) ? new LazyProvider(meterSource) : meterSource;

        // Wrapped before it goes into listenerList, so the set holds the shared loadControl
        // provider.
        Provider loadControlSource = new LoadControlProvider(bandwidthMeter, core, 0);
        loadControl = !(loadControlSource instanceof LazyProvider) ? new LazyProvider(loadControlSource) : loadControlSource;

        int setMarker = SetProvider.MARKER;
        List emptyList = Collections.emptyList();
        // Sized for its single entry. loadControl is the only element handed to the set, alongside
        // an empty first list.
        ArrayList listenerList = new ArrayList<>(1);
        listenerList.add(loadControl);
        // Neither listeners nor its ListenerSetProvider wrapper below is wrapped in a
        // LazyProvider.
        listeners = new SetProvider(emptyList, listenerList);
        // playerEngine receives this wrapper rather than listeners itself, so listeners must be
        // assigned just before it.
        lazyListeners = new ListenerSetProvider(listeners);

        // eventSource and eventFormat are used only by eventDispatcher.
        EventSourceProvider eventSource = EventConfigSuppliers.DEFAULT;
        EventFormatProvider eventFormat = h6.EventFormatProviders.DEFAULT;
        // playerEngine, mediaController, adsTracker, trackInfo and exoPlayerBuilder all take
        // eventDispatcher later, so it sits ahead of all of them.
        Provider eventDispatcherSource = new EventDispatcherProvider(networkMonitor, appSettings, dispatcher, eventSource, eventFormat, 1);
        eventDispatcher = !(eventDispatcherSource instanceof LazyProvider) ? new LazyProvider(eventDispatcherSource) : eventDispatcherSource;

        // Ten dependencies, all assigned above. eventDispatcher and lazyListeners are the last
        // ones it needs.
        Provider engineSource = new PlayerEngineProvider(executor, networkMonitor, audioManager, core, playbackController, scheduledExecutor, trackSelector, appSettings, lazyListeners, eventDispatcher);
        // playerQueue and mediaController take this wrapped playerEngine, and outside code reaches
        // it through playerEngineOf.
        playerEngine = !(engineSource instanceof LazyProvider) ? new LazyProvider(engineSource) : engineSource;

        // DerivedProvider again, here over authGw rather than httpClient. Within this class only
        // mediaController reads retryHandler.
        Provider retrySource = new DerivedProvider(authGw, 2);
        retryHandler = !(retrySource instanceof LazyProvider) ? new LazyProvider(retrySource) : retrySource;

        // errorReporter is read only by mediaController.
        Provider errorSource = new ErrorReporterProvider(core, 1);
        errorReporter = !(errorSource instanceof LazyProvider) ? new LazyProvider(errorSource) : errorSource;

        // sessionTokenFactory, sessionCache and imageLoader are each read only by playlistManager,
        // which follows them.
        Provider tokenSource = new SessionTokenFactoryProvider(networkMonitor, appSettings, 1);
        sessionTokenFactory = !(tokenSource instanceof LazyProvider) ? new LazyProvider(tokenSource) : tokenSource;

        Provider cacheSource = new SessionCacheProvider(networkMonitor, 1);
        sessionCache = !(cacheSource instanceof LazyProvider) ? new LazyProvider(cacheSource) : cacheSource;

        Provider imageSource = new ImageLoaderProvider(networkMonitor, 1);
        imageLoader = !(imageSource instanceof LazyProvider) ? new LazyProvider(imageSource) : imageSource;

        // Another CompositeProvider, here over playerEngine and dispatcher; only playlistManager
        // reads it.
        Provider queueSource = new CompositeProvider(playerEngine, dispatcher, 1);
        playerQueue = !(queueSource instanceof LazyProvider) ? new LazyProvider(queueSource) : queueSource;

        // Feeds mediaController and getPlaylistManager.
        Provider playlistSource = new PlaylistManagerProvider(sessionTokenFactory, sessionCache, imageLoader, networkMonitor, appSettings, playerQueue);
        playlistManager = !(playlistSource instanceof LazyProvider) ? new LazyProvider(playlistSource) : playlistSource;

        // Unwrapped; mediaController is its only reader.
        playbackMetrics = new PlaybackMetricsProvider(ctx);

        // Depends on more bindings than any other, so it can only be built after playlistManager,
        // playbackMetrics and cacheManager exist.
        Provider mediaControllerSource = new MediaControllerProvider(networkMonitor, appSettings, playbackController, mediaSource, connectivityWatcher, playerEngine, retryHandler, errorReporter, playlistManager, playbackMetrics, eventDispatcher, cacheManager);
        mediaController = !(mediaControllerSource instanceof LazyProvider) ? new LazyProvider(mediaControllerSource) : mediaControllerSource;

        // Must precede videoFrameSink and volumeController, which both take this provider of the
        // component itself.
        appComponentProvider = InstanceProvider.of(self);

        // adPlaybackController and videoFrameSink both take permissionChecker.
        Provider permissionSource = new PermissionCheckerProvider(ctx, 0);
        permissionChecker = !(permissionSource instanceof LazyProvider) ? new LazyProvider(permissionSource) : permissionSource;

        // Takes the raw hostMod module, not the hostModule provider. historyStore, timerFactory
        // and renderFactory below do the same, and none of them is wrapped.
        notificationManager = new v9.NotificationManagerProvider(hostMod, 1);

        // adsLoader, like adsTimer below, is read by both adPlaybackController and trackFormatter.
        Provider adsLoaderSource = new AdsLoaderProvider(networkMonitor, core, 4);
        adsLoader = !(adsLoaderSource instanceof LazyProvider) ? new LazyProvider(adsLoaderSource) : adsLoaderSource;

        // adPlaybackController and videoFrameSink take this wrapped adsTracker.
        Provider trackerSource = new CompoundProvider(networkMonitor, core, cacheStore, eventDispatcher, 2);
        adsTracker = !(trackerSource instanceof LazyProvider) ? new LazyProvider(trackerSource) : trackerSource;

        Provider timerSource = new AdsTimerProvider(playerFactory, core, 1);
        adsTimer = !(timerSource instanceof LazyProvider) ? new LazyProvider(timerSource) : timerSource;

        // This static default is used only by adPlaybackController.
        PlaybackSettingsProvider playbackSettings = app.core.PlaybackSettingsProviders.DEFAULT;
        // Takes ten bindings, among them the unwrapped notificationManager, so it can only come
        // after adsLoader, adsTracker and adsTimer.
        Provider adControllerSource = new AdPlaybackControllerProvider(networkMonitor, executor, permissionChecker, appSettings, notificationManager, playbackSettings, adsLoader, adsTracker, adsTimer, sessionLoader);
        adPlaybackController = !(adControllerSource instanceof LazyProvider) ? new LazyProvider(adControllerSource) : adControllerSource;

        // Built on adPlaybackController; videoFrameSink and getAudioRouter both use it.
        Provider routeSource = new AudioRouteProvider(adPlaybackController, core, 0);
        audioRoute = !(routeSource instanceof LazyProvider) ? new LazyProvider(routeSource) : routeSource;

        Provider sinkSource = new v9.VideoFrameSinkProvider(appComponentProvider, networkMonitor, permissionChecker, audioRoute, core, scheduledExecutor, playerFactory, adsTracker, appSettings, 0);
        videoFrameSink = !(sinkSource instanceof LazyProvider) ? new LazyProvider(sinkSource) : sinkSource;

        Provider surfaceSource = new v9.SurfaceHolderProvider(playerFactory, 0);
        surfaceHolder = !(surfaceSource instanceof LazyProvider) ? new LazyProvider(surfaceSource) : surfaceSource;

        Provider formatterSource = new TrackFormatterProvider(networkMonitor, adsLoader, cacheStore, adsTimer, sessionLoader);
        trackFormatter = !(formatterSource instanceof LazyProvider) ? new LazyProvider(formatterSource) : formatterSource;

        // Backs getRequestQueue.
        Provider requestSource = e7.RequestQueueProviders.DEFAULT;
        requestQueue = !(requestSource instanceof LazyProvider) ? new LazyProvider(requestSource) : requestSource;

        // networkInfo is built from ctx alone.
        Provider infoSource = new NetworkInfoProvider(ctx, 0);
        networkInfo = !(infoSource instanceof LazyProvider) ? new LazyProvider(infoSource) : infoSource;

        // The same SimpleProvider class that builds subtitleOutput from networkMonitor at the end
        // of the constructor.
        Provider deviceSource = new SimpleProvider(timeSource, 2);
        deviceInfo = !(deviceSource instanceof LazyProvider) ? new LazyProvider(deviceSource) : deviceSource;

        Provider lifecycleSource = LifecycleOwnerProviders.DEFAULT;
        lifecycleOwner = !(lifecycleSource instanceof LazyProvider) ? new LazyProvider(lifecycleSource) : lifecycleSource;

        // Unwrapped and placed before timelineAdapter, which takes it together with timeSource.
        timelineSource = new TimelineSourceProvider(core, networkMonitor);

        Provider adapterSource = new TimelineAdapterProvider(timelineSource, timeSource, 1);
        timelineAdapter = !(adapterSource instanceof LazyProvider) ? new LazyProvider(adapterSource) : adapterSource;

        Provider registrySource = gh.SessionRegistryProviders.DEFAULT;
        sessionRegistry = !(registrySource instanceof LazyProvider) ? new LazyProvider(registrySource) : registrySource;

        // Unwrapped and placed before mediaPeriodHolder, which reads it.
        mediaPeriodFactory = new MediaPeriodFactoryProvider(core, networkMonitor);

        Provider holderSource = new LinkedProvider(mediaPeriodFactory, timeSource, 2);
        mediaPeriodHolder = !(holderSource instanceof LazyProvider) ? new LazyProvider(holderSource) : holderSource;

        Provider seekSource = new SeekHelperProvider(timeSource, 2);
        seekHelper = !(seekSource instanceof LazyProvider) ? new LazyProvider(seekSource) : seekSource;

        // statsTracker is left unwrapped.
        statsTracker = new StatsTrackerProvider(networkMonitor);

        Provider stateSource = eb.StateStoreProviders.DEFAULT;
        stateStore = !(stateSource instanceof LazyProvider) ? new LazyProvider(stateSource) : stateSource;

        historyStore = new HistoryStoreProvider(hostMod, 0);

        Provider flagsSource = new MediaFeatureFlagsProvider(ctx, playbackController);
        mediaFeatureFlags = !(flagsSource instanceof LazyProvider) ? new LazyProvider(flagsSource) : flagsSource;

        // Unwrapped, and it reaches this component through appComponentProvider.
        volumeController = new VolumeControllerProvider(ctx, appComponentProvider);
        // Unwrapped; it needs eventDispatcher, which is assigned well above.
        trackInfo = new TrackInfoProvider(networkMonitor, eventDispatcher);

        Provider clockProviderSource = eb.ClockSourceProviders.DEFAULT;
        clockSource = !(clockProviderSource instanceof LazyProvider) ? new LazyProvider(clockProviderSource) : clockProviderSource;

        timerFactory = new TimerFactoryProvider(hostMod, 0);

        // The only binding that uses the svcEngine module.
        Provider builderSource = new PlayerBuilderProvider(svcEngine, networkMonitor, appSettings, eventDispatcher);
        exoPlayerBuilder = !(builderSource instanceof LazyProvider) ? new LazyProvider(builderSource) : builderSource;

        renderFactory = new RenderFactoryProvider(hostMod, 0);
        // Left unwrapped, although both of its inputs are wrapped.
        trackSelectorHolder = new TrackSelectorHolderProvider(scheduledExecutor, timeSource);

        // Read from a static on AuthIndexModule, not from the authIx instance passed to the
        // constructor.
        Provider codecSource = eb.AuthIndexModule.CODEC_SELECTOR;
        codecSelector = !(codecSource instanceof LazyProvider) ? new LazyProvider(codecSource) : codecSource;

        Provider drmSource = z6.DrmSessionManagerProviders.DEFAULT;
        drmSessionManager = !(drmSource instanceof LazyProvider) ? new LazyProvider(drmSource) : drmSource;

        // bufferCache is one of several bindings built from networkMonitor alone.
        Provider bufferSource = new BufferCacheProvider(networkMonitor, 0);
        bufferCache = !(bufferSource instanceof LazyProvider) ? new LazyProvider(bufferSource) : bufferSource;

        Provider uriSource = y6.UriResolverProviders.DEFAULT;
        uriResolver = !(uriSource instanceof LazyProvider) ? new LazyProvider(uriSource) : uriSource;

        // The last binding; nothing in this class reads subtitleOutput.
        Provider subtitleSource = new SimpleProvider(networkMonitor, 3);
        subtitleOutput = !(subtitleSource instanceof LazyProvider) ? new LazyProvider(subtitleSource) : subtitleSource;
    }

    /**
     * Static accessors let code that holds only a component reach individual providers. They
     * return the field itself, so scoped bindings stay shared.
     */
    public static Provider playerEngineOf(RootComponent component) {
        return component.playerEngine;
    }

    /**
     * Returns the InstanceProvider built over self, not a wrapped provider.
     */
    public static Provider appComponentProviderOf(RootComponent component) {
        return component.appComponentProvider;
    }

    public static Provider executorOf(RootComponent component) {
        return component.executor;
    }

    public static Provider adsTimerOf(RootComponent component) {
        return component.adsTimer;
    }

    public static Provider adsLoaderOf(RootComponent component) {
        return component.adsLoader;
    }

    /**
     * notificationManager is unwrapped, as are networkMonitor, historyStore, trackInfo,
     * trackSelectorHolder, volumeController and appSettings. Their accessors hand out providers
     * that get no caching from this class.
     */
    public static Provider notificationManagerOf(RootComponent component) {
        return component.notificationManager;
    }

    public static Provider clockSourceOf(RootComponent component) {
        return component.clockSource;
    }

    public static Provider timeSourceOf(RootComponent component) {
        return component.timeSource;
    }

    public static Provider networkMonitorOf(RootComponent component) {
        return component.networkMonitor;
    }

    public static Provider eventDispatcherOf(RootComponent component) {
        return component.eventDispatcher;
    }

    public static Provider historyStoreOf(RootComponent component) {
        return component.historyStore;
    }

    public static Provider permissionCheckerOf(RootComponent component) {
        return component.permissionChecker;
    }

    public static Provider trackInfoOf(RootComponent component) {
        return component.trackInfo;
    }

    public static Provider lifecycleOwnerOf(RootComponent component) {
        return component.lifecycleOwner;
    }

    public static Provider sessionLoaderOf(RootComponent component) {
        return component.sessionLoader;
    }

    public static Provider mediaFeatureFlagsOf(RootComponent component) {
        return component.mediaFeatureFlags;
    }

    public static Provider trackSelectorHolderOf(RootComponent component) {
        return component.trackSelectorHolder;
    }

    public static Provider scheduledExecutorOf(RootComponent component) {
        return component.scheduledExecutor;
    }

    public static Provider retryHandlerOf(RootComponent component) {
        return component.retryHandler;
    }

    public static Provider volumeControllerOf(RootComponent component) {
        return component.volumeController;
    }

    public static Provider appSettingsOf(RootComponent component) {
        return component.appSettings;
    }

    public static Provider audioRouteOf(RootComponent component) {
        return component.audioRoute;
    }

    public static Provider adsTrackerOf(RootComponent component) {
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
        // createTimeoutScheduler casts the same wrapped provider, so both see one executor.
        return (ScheduledExecutorService) scheduledExecutor.get();
    }

    @Override
    public final PlayerMediaController getMediaController() {
        // mediaController is wrapped, so every call returns the one shared controller.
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
        // The surfaceHolder provider backs this getter, and its result is cast to
        // v9.SurfaceController.
        return (v9.SurfaceController) surfaceHolder.get();
    }

    @Override
    public final BridgeComponentFactory bridgeComponentFactory() {
        return new BridgeComponentFactory(self);
    }

    @Override
    public final v9.VideoFrameSink getVideoFrameSink() {
        // Resolves the wrapped videoFrameSink, whose inputs include appComponentProvider.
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
        // The audioRoute provider backs this getter, and its result is cast to AudioRouter.
        return (AudioRouter) audioRoute.get();
    }

    @Override
    public final SessionLoader getSessionLoader() {
        // Returns the same shared loader that bandwidthMeter, adPlaybackController and
        // trackFormatter were built with.
        return (SessionLoader) sessionLoader.get();
    }

    @Override
    public final PlaybackEventDispatcher getEventDispatcher() {
        return (PlaybackEventDispatcher) eventDispatcher.get();
    }
}

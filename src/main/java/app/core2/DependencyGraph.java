/*
 * Builds the per-request object graph for an ad view. The constructor wires factories in
 * dependency order and wraps most of them in CachingProvider. It groups listener providers into
 * ProviderSets, each made of an eager list and a deferred list, and each set feeds a dispatcher
 * factory. No provider's get() is called during construction; instances are first requested
 * through createViewBinding, getViewModel and getSessionStore. createViewBinding assembles a new
 * AdSession and AdViewBinding on each call from the config holder, the view module and dispatchers
 * taken from the providers.
 */
package app.core2;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class DependencyGraph extends AdComponent {
    public final RootComponent appComponent;
    public final RequestComponent dependencies;
    /**
     * One registry is shared by the click, lifecycle and open registry listener factories of this
     * graph, so those three paths see the same registry object.
     */
    public final registry.ListenerRegistry listenerRegistry;
    public final AdConfigModule configHolder;
    public final ViewModule viewHolder;
    /**
     * Created once per graph and handed only to EventLoggerFactory.
     */
    public final EventRecorder eventRecorder;
    /**
     * Created once per graph and handed to TrackingFactory, whose provider in turn feeds the event
     * logger and the view model.
     */
    public final tracking.TrackingState trackingState;
    /**
     * Each field holds a bare factory, a CachingProvider around one, or a ProviderSet, and each is
     * assigned once in the constructor.
     */
    public final Provider requestConfigProvider, adContextProvider, registryClickListenerProvider, networkClientProvider,
            requestStateProvider, responseParserProvider, parsedResponseProvider, trackerProvider, loaderProvider,
            loaderClickListenerProvider, clickListeners, clickDispatcherProvider, sharedStateProvider,
            impressionStateListenerProvider, requestOptionsProvider, requestExtrasProvider, requestSignalsProvider,
            viewProvider, viewSettingsProvider, adPresenterProvider, presenterImpressionListenerProvider,
            impressionListeners, impressionDispatcherProvider, mediaControllerProvider, mediaSettingsProvider,
            mediaLoadListenerProvider, loadStateListenerProvider, presenterLoadListenerProvider, loadListeners,
            loadDispatcherProvider, mediaSessionListenerProvider, sessionStateListenerProvider,
            metadataStateListenerProvider, metadataListeners, metadataDispatcherProvider,
            metadataSessionListenerProvider, presenterSessionListenerProvider, loaderSessionListenerProvider,
            sessionListeners, sessionStoreProvider, revenueTrackerProvider, revenueListenerProvider, revenueListeners,
            revenueDispatcherProvider, appEventStateListenerProvider, appEventListeners, appEventDispatcherProvider,
            videoStateListenerProvider, metadataVideoListenerProvider, videoListeners, videoDispatcherProvider,
            videoSessionProvider, viewLifecycleListenerProvider, registryLifecycleListenerProvider,
            presenterLifecycleListenerProvider, lifecycleListeners, lifecycleDispatcherProvider,
            forwardedImpressionDispatcherProvider, registryOpenListenerProvider, openStateListenerProvider,
            openListeners, openDispatcherProvider, rewardListeners, rewardDispatcherProvider,
            mediaCloseListenerProvider, closeListeners, closeDispatcherProvider, visibilityStateListenerProvider,
            presenterVisibilityListenerProvider, visibilityListeners, visibilityDispatcherProvider,
            mediaOverlayListenerProvider, overlayListeners, overlayControllerProvider, viewGestureListenerProvider,
            loaderGestureListenerProvider, gestureListeners, gestureDispatcherProvider, trackingProvider,
            eventLoggerProvider, shutdownListeners, shutdownDispatcherProvider, viewModelProvider;

    /**
     * The order of steps follows the dependencies: every provider field is assigned before any
     * later factory that takes it is constructed.
     */
    public DependencyGraph(RootComponent appComponent, RequestComponent dependencies, AdConfigModule configHolder, ViewModule viewHolder) {
        super();
        this.appComponent = appComponent;
        this.dependencies = dependencies;
        // A new registry per graph, so separate graphs never share one registry object.
        this.listenerRegistry = new registry.ListenerRegistry();
        this.configHolder = configHolder;
        this.viewHolder = viewHolder;
        this.eventRecorder = new EventRecorder();
        this.trackingState = new tracking.TrackingState();

        // Kept as the bare factory, with no wrapper; it is the most widely shared input and is
        // passed to twelve later factories.
        this.requestConfigProvider = new RequestConfigFactory(configHolder);

        // The ad context combines the request context from dependencies, this graph's request
        // config and the app-wide session id provider; its wrapper is shared by the click and
        // lifecycle registry listeners.
        Provider adContextFactory = new AdContextFactory(dependencies.requestContextProvider, this.requestConfigProvider, appComponent.sessionIdProvider);
        Object uninitialized = CachingProvider.UNINITIALIZED;
        // Wrap each scoped factory in a caching provider unless it already is one.
        this.adContextProvider = !(adContextFactory instanceof CachingProvider) ? new CachingProvider(adContextFactory) : adContextFactory;

        // The registry click listener reads the shared listener registry and the ad context; it
        // becomes the sole eager member of the click set.
        Provider registryClickListenerFactory = new RegistryClickListenerFactory(this.listenerRegistry, this.adContextProvider, 1);
        this.registryClickListenerProvider = !(registryClickListenerFactory instanceof CachingProvider) ? new CachingProvider(registryClickListenerFactory) : registryClickListenerFactory;

        // Forwards the app component's network provider, giving this graph its own wrapper around
        // it for the tracker and the loader.
        Provider networkClientFactory = new ForwardingFactory(appComponent.networkProvider, 1);
        this.networkClientProvider = !(networkClientFactory instanceof CachingProvider) ? new CachingProvider(networkClientFactory) : networkClientFactory;

        // Request state is derived from request config and reused by the loader click, session and
        // gesture listener factories.
        Provider requestStateFactory = new RequestStateFactory(this.requestConfigProvider, 1);
        this.requestStateProvider = !(requestStateFactory instanceof CachingProvider) ? new CachingProvider(requestStateFactory) : requestStateFactory;

        // The parser reads request config, app context, request state and the ParserDefaults
        // config; both the parsed-response and tracker factories take it.
        Provider responseParserFactory = new ResponseParserFactory(this.requestConfigProvider, appComponent.appContextProvider, this.requestStateProvider, defaults.ParserDefaults.config);
        this.responseParserProvider = !(responseParserFactory instanceof CachingProvider) ? new CachingProvider(responseParserFactory) : responseParserFactory;

        // Combines the request info from dependencies with the response parser; the loader reads
        // parsed responses through this provider.
        Provider parsedResponseFactory = new DelegatingFactory(dependencies.requestInfoProvider, this.responseParserProvider, 1);
        this.parsedResponseProvider = !(parsedResponseFactory instanceof CachingProvider) ? new CachingProvider(parsedResponseFactory) : parsedResponseFactory;

        // The tracker uses the parser and the network client, and the loader below takes it, so it
        // has to be built first.
        Provider trackerFactory = new TrackerFactory(this.responseParserProvider, this.networkClientProvider, common.TrackerModules.defaultTracker, 0);
        this.trackerProvider = !(trackerFactory instanceof CachingProvider) ? new CachingProvider(trackerFactory) : trackerFactory;

        // The loader takes both the background and the scheduled executor from the app component.
        // It is the common input of the click, session and gesture loader listeners and of the
        // view model.
        Provider loaderFactory = new LoaderFactory(this.networkClientProvider, this.parsedResponseProvider, appComponent.backgroundExecutorProvider, this.trackerProvider, appComponent.scheduledExecutorProvider);
        this.loaderProvider = !(loaderFactory instanceof CachingProvider) ? new CachingProvider(loaderFactory) : loaderFactory;

        // The UI executor goes to every presenter, media, loader and metadata listener factory,
        // while the factories built on sharedStateProvider get the background executor provider
        // instead.
        ExecutorSource uiExecutor = common.CallbackModules.uiExecutor;
        Provider loaderClickListenerFactory = new LoaderClickListenerFactory(this.loaderProvider, uiExecutor, this.requestStateProvider, 0);
        this.loaderClickListenerProvider = !(loaderClickListenerFactory instanceof CachingProvider) ? new CachingProvider(loaderClickListenerFactory) : loaderClickListenerFactory;

        int setSize = ProviderSet.initialSize;

        // Click set: one provider built here goes in the eager list, and the deferred list holds
        // the log and ping listeners from dependencies plus the loader click listener.
        List<Provider> eagerMembers = new ArrayList<>(1);
        eagerMembers.add(this.registryClickListenerProvider);

        List<Provider> deferredMembers = new ArrayList<>(3);
        deferredMembers.add(dependencies.clickLogListenerProvider);
        deferredMembers.add(dependencies.clickPingListenerProvider);
        deferredMembers.add(this.loaderClickListenerProvider);

        this.clickListeners = new ProviderSet(eagerMembers, deferredMembers);

        Provider clickDispatcherFactory = new ClickDispatcherFactory(this.clickListeners, 0);
        this.clickDispatcherProvider = !(clickDispatcherFactory instanceof CachingProvider) ? new CachingProvider(clickDispatcherFactory) : clickDispatcherFactory;

        // SharedSourceProviders.DEFAULT is a single shared constant; wrapping it here gives each
        // graph its own CachingProvider around it, unless DEFAULT already is one.
        Provider sharedStateFactory = SharedSourceProviders.DEFAULT;
        this.sharedStateProvider = !(sharedStateFactory instanceof CachingProvider) ? new CachingProvider(sharedStateFactory) : sharedStateFactory;

        // This factory and seven more below take sharedStateProvider, making it the common state
        // behind the impression, load, session, metadata, app event, video, open and visibility
        // listeners; createViewBinding reads it too.
        Provider impressionStateListenerFactory = new SharedStateListenerFactory(this.sharedStateProvider, appComponent.backgroundExecutorProvider, 0);
        this.impressionStateListenerProvider = !(impressionStateListenerFactory instanceof CachingProvider) ? new CachingProvider(impressionStateListenerFactory) : impressionStateListenerFactory;

        // Options and extras are bare factories over configHolder with no CachingProvider around
        // them.
        this.requestOptionsProvider = new RequestOptionsFactory(configHolder);
        this.requestExtrasProvider = new RequestExtrasFactory(configHolder);

        // Request signals join the app-wide signal collector and device info with this request's
        // config, extras and timing.
        Provider requestSignalsFactory = new RequestSignalsFactory(appComponent.signalCollectorProvider, appComponent.deviceInfoProvider, this.requestConfigProvider, this.requestExtrasProvider, dependencies.requestTimingProvider, 0);
        this.requestSignalsProvider = !(requestSignalsFactory instanceof CachingProvider) ? new CachingProvider(requestSignalsFactory) : requestSignalsFactory;

        // The view and view settings factories read viewHolder and are passed unwrapped into the
        // presenter factory.
        this.viewProvider = new ViewFactory(viewHolder, 0);

        this.viewSettingsProvider = new ViewSettingsFactory(viewHolder, 0);

        // The presenter takes fourteen inputs. Its provider feeds the impression, load, session,
        // lifecycle and visibility presenter listeners.
        Provider adPresenterFactory = new AdPresenterFactory(dependencies.requestInfoProvider, uiExecutor, appComponent.backgroundExecutorProvider, appComponent.timeSourceProvider, this.requestOptionsProvider, this.requestConfigProvider, dependencies.presenterConfigProvider, this.requestSignalsProvider, this.viewProvider, this.viewSettingsProvider, appComponent.settingsProvider, dependencies.presenterOptionsProvider, appComponent.webViewFactoryProvider, dependencies.requestTimingProvider);
        this.adPresenterProvider = !(adPresenterFactory instanceof CachingProvider) ? new CachingProvider(adPresenterFactory) : adPresenterFactory;

        // Presenter listeners such as this one are bare factories; only the presenter provider
        // they read is wrapped.
        this.presenterImpressionListenerProvider = new PresenterImpressionListenerFactory(this.adPresenterProvider, uiExecutor, 0);

        List<Provider> eagerMembers3 = new ArrayList<>(3);
        eagerMembers3.add(dependencies.impressionLogListenerProvider);
        eagerMembers3.add(this.impressionStateListenerProvider);
        eagerMembers3.add(this.presenterImpressionListenerProvider);

        List<Provider> deferredMembers3 = new ArrayList<>(2);
        deferredMembers3.add(dependencies.impressionPingListenerProvider);
        deferredMembers3.add(dependencies.impressionReportListenerProvider);

        // Impression set: three eager providers (log, shared state, presenter) and two deferred
        // ones (ping, report).
        this.impressionListeners = new ProviderSet(eagerMembers3, deferredMembers3);

        Provider impressionDispatcherFactory = new ImpressionDispatcherFactory(this.impressionListeners, 1);
        this.impressionDispatcherProvider = !(impressionDispatcherFactory instanceof CachingProvider) ? new CachingProvider(impressionDispatcherFactory) : impressionDispatcherFactory;

        // The media controller and media settings are built before the load listeners because the
        // media load, session, close and overlay listener factories each take both.
        Provider mediaControllerFactory = new MediaControllerFactory(dependencies.requestInfoProvider, appComponent.mediaPoolProvider, appComponent.mediaCacheProvider, this.requestOptionsProvider, this.requestConfigProvider, appComponent.signalCollectorProvider);
        this.mediaControllerProvider = !(mediaControllerFactory instanceof CachingProvider) ? new CachingProvider(mediaControllerFactory) : mediaControllerFactory;

        Provider mediaSettingsFactory = new MediaSettingsFactory(dependencies.requestInfoProvider, appComponent.mediaPoolProvider, this.requestOptionsProvider, this.requestConfigProvider, appComponent.signalCollectorProvider, appComponent.eventLogProvider, dependencies.requestScopeProvider, 1);
        this.mediaSettingsProvider = !(mediaSettingsFactory instanceof CachingProvider) ? new CachingProvider(mediaSettingsFactory) : mediaSettingsFactory;

        Provider mediaLoadListenerFactory = new MediaLoadListenerFactory(this.mediaControllerProvider, uiExecutor, this.mediaSettingsProvider, 0);
        this.mediaLoadListenerProvider = !(mediaLoadListenerFactory instanceof CachingProvider) ? new CachingProvider(mediaLoadListenerFactory) : mediaLoadListenerFactory;

        // ScopedListenerFactory here takes shared state and the background executor; the revenue
        // tracker below reuses the same class with request config and device info.
        Provider loadStateListenerFactory = new ScopedListenerFactory(this.sharedStateProvider, appComponent.backgroundExecutorProvider, 0);
        this.loadStateListenerProvider = !(loadStateListenerFactory instanceof CachingProvider) ? new CachingProvider(loadStateListenerFactory) : loadStateListenerFactory;

        this.presenterLoadListenerProvider = new PresenterLoadListenerFactory(this.adPresenterProvider, uiExecutor, 0);

        // Capacity 5 matches the final eager list, whose adds are split around the deferred list
        // below.
        List<Provider> eagerMembers5 = new ArrayList<>(5);
        eagerMembers5.add(dependencies.loadLogListenerProvider);
        eagerMembers5.add(dependencies.loadPingListenerProvider);

        List<Provider> deferredMembers5 = new ArrayList<>(2);
        deferredMembers5.add(dependencies.loadReportListenerProvider);
        deferredMembers5.add(dependencies.loadMetricsListenerProvider);

        // Only insertion order within each list matters, so these later adds leave the eager list
        // as log, ping, media, shared state, presenter.
        eagerMembers5.add(this.mediaLoadListenerProvider);
        eagerMembers5.add(this.loadStateListenerProvider);
        eagerMembers5.add(this.presenterLoadListenerProvider);

        // Load set: five eager providers and two deferred ones (report, metrics).
        this.loadListeners = new ProviderSet(eagerMembers5, deferredMembers5);

        Provider loadDispatcherFactory = new LoadDispatcherFactory(this.loadListeners, 0);
        this.loadDispatcherProvider = !(loadDispatcherFactory instanceof CachingProvider) ? new CachingProvider(loadDispatcherFactory) : loadDispatcherFactory;

        Provider mediaSessionListenerFactory = new MediaSessionListenerFactory(this.mediaControllerProvider, uiExecutor, this.mediaSettingsProvider, 0);
        this.mediaSessionListenerProvider = !(mediaSessionListenerFactory instanceof CachingProvider) ? new CachingProvider(mediaSessionListenerFactory) : mediaSessionListenerFactory;

        // MultiListenerFactory over shared state gives the session set its state listener; the
        // same class later builds the metadata video listener over the metadata dispatcher.
        Provider sessionStateListenerFactory = new MultiListenerFactory(this.sharedStateProvider, appComponent.backgroundExecutorProvider, 1);
        this.sessionStateListenerProvider = !(sessionStateListenerFactory instanceof CachingProvider) ? new CachingProvider(sessionStateListenerFactory) : sessionStateListenerFactory;

        Provider metadataStateListenerFactory = new StateObserverFactory(this.sharedStateProvider, appComponent.backgroundExecutorProvider, 1);
        this.metadataStateListenerProvider = !(metadataStateListenerFactory instanceof CachingProvider) ? new CachingProvider(metadataStateListenerFactory) : metadataStateListenerFactory;

        List<Provider> eagerBatch1 = new ArrayList<>(1);
        eagerBatch1.add(this.metadataStateListenerProvider);

        List<Provider> deferredBatch1 = new ArrayList<>(1);
        deferredBatch1.add(dependencies.metadataLogListenerProvider);

        this.metadataListeners = new ProviderSet(eagerBatch1, deferredBatch1);

        // The metadata dispatcher joins the metadata set with request config. It must exist before
        // the session and video sets, since both include a listener built on it.
        Provider metadataDispatcherFactory = new DelegatingFactory(this.metadataListeners, this.requestConfigProvider, 3);
        this.metadataDispatcherProvider = !(metadataDispatcherFactory instanceof CachingProvider) ? new CachingProvider(metadataDispatcherFactory) : metadataDispatcherFactory;

        this.metadataSessionListenerProvider = new CompositeListenerFactory(this.metadataDispatcherProvider, uiExecutor, 0);

        this.presenterSessionListenerProvider = new PresenterSessionListenerFactory(this.adPresenterProvider, uiExecutor, 0);

        // The loader session listener uses the loader, the UI executor and request state, like the
        // loader click and gesture listeners.
        Provider loaderSessionListenerFactory = new LoaderSessionListenerFactory(this.loaderProvider, uiExecutor, this.requestStateProvider, 0);
        this.loaderSessionListenerProvider = !(loaderSessionListenerFactory instanceof CachingProvider) ? new CachingProvider(loaderSessionListenerFactory) : loaderSessionListenerFactory;

        // The session set ends with six eager providers and three deferred ones: report, metrics
        // and the loader session listener added below.
        List<Provider> eagerBatch2 = new ArrayList<>(6);
        eagerBatch2.add(dependencies.sessionLogListenerProvider);
        eagerBatch2.add(dependencies.sessionPingListenerProvider);

        List<Provider> deferredBatch2 = new ArrayList<>(3);
        deferredBatch2.add(dependencies.sessionReportListenerProvider);
        deferredBatch2.add(dependencies.sessionMetricsListenerProvider);

        eagerBatch2.add(this.mediaSessionListenerProvider);
        eagerBatch2.add(this.sessionStateListenerProvider);
        eagerBatch2.add(this.metadataSessionListenerProvider);
        eagerBatch2.add(this.presenterSessionListenerProvider);
        deferredBatch2.add(this.loaderSessionListenerProvider);

        this.sessionListeners = new ProviderSet(eagerBatch2, deferredBatch2);

        // The session store is built from the whole session set; getSessionStore reads through
        // this provider, and the video session factory also takes it.
        Provider sessionStoreFactory = new SessionStoreFactory(this.sessionListeners, 1);
        this.sessionStoreProvider = !(sessionStoreFactory instanceof CachingProvider) ? new CachingProvider(sessionStoreFactory) : sessionStoreFactory;

        // Revenue tracking pairs request config with device info rather than shared state, and its
        // listener runs on the UI executor.
        Provider revenueTrackerFactory = new ScopedListenerFactory(this.requestConfigProvider, appComponent.deviceInfoProvider, 1);
        this.revenueTrackerProvider = !(revenueTrackerFactory instanceof CachingProvider) ? new CachingProvider(revenueTrackerFactory) : revenueTrackerFactory;

        this.revenueListenerProvider = new RevenueListenerFactory(this.revenueTrackerProvider, uiExecutor, 1);

        List<Provider> eagerBatch3 = new ArrayList<>(1);
        eagerBatch3.add(this.revenueListenerProvider);
        List<Provider> deferredBatch3 = new ArrayList<>(1);
        deferredBatch3.add(dependencies.revenueLogListenerProvider);
        this.revenueListeners = new ProviderSet(eagerBatch3, deferredBatch3);

        Provider revenueDispatcherFactory = new RevenueDispatcherFactory(this.revenueListeners, 0);
        this.revenueDispatcherProvider = !(revenueDispatcherFactory instanceof CachingProvider) ? new CachingProvider(revenueDispatcherFactory) : revenueDispatcherFactory;

        Provider appEventStateListenerFactory = new AppEventListenerFactory(this.sharedStateProvider, appComponent.backgroundExecutorProvider, 0);
        this.appEventStateListenerProvider = !(appEventStateListenerFactory instanceof CachingProvider) ? new CachingProvider(appEventStateListenerFactory) : appEventStateListenerFactory;

        // App event set: the shared-state listener is eager, and the log listener from
        // dependencies is deferred.
        List<Provider> appEventEager = new ArrayList<>(1);
        appEventEager.add(this.appEventStateListenerProvider);
        List<Provider> appEventDeferred = new ArrayList<>(1);
        appEventDeferred.add(dependencies.appEventLogListenerProvider);
        this.appEventListeners = new ProviderSet(appEventEager, appEventDeferred);

        Provider appEventDispatcherFactory = new AppEventDispatcherFactory(this.appEventListeners, 0);
        this.appEventDispatcherProvider = !(appEventDispatcherFactory instanceof CachingProvider) ? new CachingProvider(appEventDispatcherFactory) : appEventDispatcherFactory;

        Provider videoStateListenerFactory = new VideoStateListenerFactory(this.sharedStateProvider, appComponent.backgroundExecutorProvider, 0);
        this.videoStateListenerProvider = !(videoStateListenerFactory instanceof CachingProvider) ? new CachingProvider(videoStateListenerFactory) : videoStateListenerFactory;

        // A second listener built on the metadata dispatcher, this time for the video set.
        this.metadataVideoListenerProvider = new MultiListenerFactory(this.metadataDispatcherProvider, uiExecutor, 0);

        List<Provider> eagerBatch4 = new ArrayList<>(2);
        eagerBatch4.add(this.videoStateListenerProvider);
        eagerBatch4.add(this.metadataVideoListenerProvider);

        List<Provider> deferredBatch4 = new ArrayList<>(1);
        deferredBatch4.add(dependencies.videoLogListenerProvider);

        this.videoListeners = new ProviderSet(eagerBatch4, deferredBatch4);

        // The video dispatcher wraps the video set and, together with the session store, feeds the
        // video session.
        Provider videoDispatcherFactory = new VideoDispatcherFactory(this.videoListeners, 0);
        this.videoDispatcherProvider = !(videoDispatcherFactory instanceof CachingProvider) ? new CachingProvider(videoDispatcherFactory) : videoDispatcherFactory;

        // The video session needs the session store and the video dispatcher, so it comes after
        // both; the view lifecycle and view gesture listeners below take it.
        Provider videoSessionFactory = new VideoSessionFactory(this.requestConfigProvider, this.sessionStoreProvider, this.videoDispatcherProvider, 0);
        this.videoSessionProvider = !(videoSessionFactory instanceof CachingProvider) ? new CachingProvider(videoSessionFactory) : videoSessionFactory;

        this.viewLifecycleListenerProvider = new ViewLifecycleListenerFactory(viewHolder, this.videoSessionProvider, 0);

        Provider registryLifecycleListenerFactory = new RegistryLifecycleListenerFactory(this.listenerRegistry, this.adContextProvider, 1);
        this.registryLifecycleListenerProvider = !(registryLifecycleListenerFactory instanceof CachingProvider) ? new CachingProvider(registryLifecycleListenerFactory) : registryLifecycleListenerFactory;

        // DelegatingFactory here wraps the presenter provider and the UI executor as the lifecycle
        // listener; the same class also builds the parsed response and the metadata dispatcher
        // from other inputs.
        this.presenterLifecycleListenerProvider = new DelegatingFactory(this.adPresenterProvider, uiExecutor, 2);

        List<Provider> eagerBatch5 = new ArrayList<>(6);
        eagerBatch5.add(dependencies.lifecycleLogListenerProvider);
        eagerBatch5.add(dependencies.lifecyclePingListenerProvider);
        eagerBatch5.add(dependencies.lifecycleMetricsListenerProvider);

        List<Provider> deferredBatch5 = new ArrayList<>(4);
        deferredBatch5.add(dependencies.lifecycleReportListenerProvider);
        deferredBatch5.add(dependencies.lifecycleAuditListenerProvider);
        deferredBatch5.add(dependencies.lifecycleDebugListenerProvider);

        // The interleaved adds keep insertion order per list: eager ends as log, ping, metrics,
        // state, registry, presenter (six), and deferred as report, audit, debug, view lifecycle
        // (four).
        eagerBatch5.add(dependencies.lifecycleStateListenerProvider);
        deferredBatch5.add(this.viewLifecycleListenerProvider);
        eagerBatch5.add(this.registryLifecycleListenerProvider);
        eagerBatch5.add(this.presenterLifecycleListenerProvider);

        this.lifecycleListeners = new ProviderSet(eagerBatch5, deferredBatch5);

        // The lifecycle dispatcher wraps the ten-member lifecycle set and is fetched in
        // createViewBinding.
        Provider lifecycleDispatcherFactory = new LifecycleDispatcherFactory(this.lifecycleListeners, 0);
        this.lifecycleDispatcherProvider = !(lifecycleDispatcherFactory instanceof CachingProvider) ? new CachingProvider(lifecycleDispatcherFactory) : lifecycleDispatcherFactory;

        // A forwarding wrapper over the impression dispatcher lets the open registry listener
        // reach impression dispatch through its own CachingProvider.
        Provider forwardedImpressionDispatcherFactory = new ForwardingFactory(this.impressionDispatcherProvider, 2);
        this.forwardedImpressionDispatcherProvider = !(forwardedImpressionDispatcherFactory instanceof CachingProvider) ? new CachingProvider(forwardedImpressionDispatcherFactory) : forwardedImpressionDispatcherFactory;

        this.registryOpenListenerProvider = new RegistryOpenListenerFactory(this.listenerRegistry, this.forwardedImpressionDispatcherProvider, 0);

        Provider openStateListenerFactory = new OpenStateListenerFactory(this.sharedStateProvider, appComponent.backgroundExecutorProvider, 0);
        this.openStateListenerProvider = !(openStateListenerFactory instanceof CachingProvider) ? new CachingProvider(openStateListenerFactory) : openStateListenerFactory;

        // Open set: the registry and shared-state listeners are eager, and the log listener is
        // deferred.
        List<Provider> eagerBatch6 = new ArrayList<>(2);
        eagerBatch6.add(this.registryOpenListenerProvider);
        eagerBatch6.add(this.openStateListenerProvider);

        List<Provider> deferredBatch6 = new ArrayList<>(1);
        deferredBatch6.add(dependencies.openLogListenerProvider);

        this.openListeners = new ProviderSet(eagerBatch6, deferredBatch6);

        // The open dispatcher is one of the view model's inputs.
        Provider openDispatcherFactory = new OpenDispatcherFactory(this.openListeners, 1);
        this.openDispatcherProvider = !(openDispatcherFactory instanceof CachingProvider) ? new CachingProvider(openDispatcherFactory) : openDispatcherFactory;

        // The reward set has an empty eager list; its only member is the deferred log listener.
        List<Provider> rewardDeferred = new ArrayList<>(1);
        rewardDeferred.add(dependencies.rewardLogListenerProvider);
        this.rewardListeners = new ProviderSet(Collections.emptyList(), rewardDeferred);

        Provider rewardDispatcherFactory = new RewardDispatcherFactory(this.rewardListeners);
        this.rewardDispatcherProvider = !(rewardDispatcherFactory instanceof CachingProvider) ? new CachingProvider(rewardDispatcherFactory) : rewardDispatcherFactory;

        Provider mediaCloseListenerFactory = new MediaCloseListenerFactory(this.mediaControllerProvider, uiExecutor, this.mediaSettingsProvider, 0);
        this.mediaCloseListenerProvider = !(mediaCloseListenerFactory instanceof CachingProvider) ? new CachingProvider(mediaCloseListenerFactory) : mediaCloseListenerFactory;

        List<Provider> closeEager = new ArrayList<>(1);
        closeEager.add(this.mediaCloseListenerProvider);
        // The close set has the opposite shape: the media close listener is eager and the deferred
        // list is empty.
        this.closeListeners = new ProviderSet(closeEager, Collections.emptyList());

        Provider closeDispatcherFactory = new CloseDispatcherFactory(this.closeListeners, 1);
        this.closeDispatcherProvider = !(closeDispatcherFactory instanceof CachingProvider) ? new CachingProvider(closeDispatcherFactory) : closeDispatcherFactory;

        // CompositeListenerFactory over shared state with the background executor serves
        // visibility; with the metadata dispatcher and the UI executor it served the session set
        // above.
        Provider visibilityStateListenerFactory = new CompositeListenerFactory(this.sharedStateProvider, appComponent.backgroundExecutorProvider, 1);
        this.visibilityStateListenerProvider = !(visibilityStateListenerFactory instanceof CachingProvider) ? new CachingProvider(visibilityStateListenerFactory) : visibilityStateListenerFactory;

        this.presenterVisibilityListenerProvider = new PresenterVisibilityListenerFactory(this.adPresenterProvider, uiExecutor, 0);

        List<Provider> visibilityEager = new ArrayList<>(2);
        visibilityEager.add(this.visibilityStateListenerProvider);
        visibilityEager.add(this.presenterVisibilityListenerProvider);
        List<Provider> visibilityDeferred = new ArrayList<>(1);
        visibilityDeferred.add(dependencies.visibilityLogListenerProvider);
        this.visibilityListeners = new ProviderSet(visibilityEager, visibilityDeferred);

        // The visibility dispatcher is left unwrapped and is reused by the overlay controller
        // below.
        this.visibilityDispatcherProvider = new VisibilityDispatcherFactory(this.visibilityListeners);

        Provider mediaOverlayListenerFactory = new MediaOverlayListenerFactory(this.mediaControllerProvider, uiExecutor, this.mediaSettingsProvider, 0);
        this.mediaOverlayListenerProvider = !(mediaOverlayListenerFactory instanceof CachingProvider) ? new CachingProvider(mediaOverlayListenerFactory) : mediaOverlayListenerFactory;

        // The overlay set holds only the media overlay listener.
        List<Provider> overlayEager = new ArrayList<>(1);
        overlayEager.add(this.mediaOverlayListenerProvider);
        this.overlayListeners = new ProviderSet(overlayEager, Collections.emptyList());

        // The overlay controller combines the visibility dispatcher, the overlay set, the UI
        // executor and the time source.
        Provider overlayControllerFactory = new OverlayControllerFactory(this.visibilityDispatcherProvider, this.overlayListeners, uiExecutor, appComponent.timeSourceProvider, 1);
        this.overlayControllerProvider = !(overlayControllerFactory instanceof CachingProvider) ? new CachingProvider(overlayControllerFactory) : overlayControllerFactory;

        // Like the view lifecycle listener, the view gesture listener reads viewHolder and the
        // video session, and stays unwrapped.
        this.viewGestureListenerProvider = new ViewGestureListenerFactory(viewHolder, this.videoSessionProvider, 0);

        Provider loaderGestureListenerFactory = new LoaderGestureListenerFactory(this.loaderProvider, uiExecutor, this.requestStateProvider, 0);
        this.loaderGestureListenerProvider = !(loaderGestureListenerFactory instanceof CachingProvider) ? new CachingProvider(loaderGestureListenerFactory) : loaderGestureListenerFactory;

        List<Provider> gestureDeferred = new ArrayList<>(3);
        gestureDeferred.add(dependencies.gestureLogListenerProvider);
        gestureDeferred.add(this.viewGestureListenerProvider);
        gestureDeferred.add(this.loaderGestureListenerProvider);
        // The gesture set is all deferred: the log, view gesture and loader gesture listeners,
        // with an empty eager list.
        this.gestureListeners = new ProviderSet(Collections.emptyList(), gestureDeferred);

        // Gesture dispatch reads the request context and request config alongside the gesture set.
        Provider gestureDispatcherFactory = new GestureDispatcherFactory(dependencies.requestContextProvider, this.gestureListeners, this.requestConfigProvider);
        this.gestureDispatcherProvider = !(gestureDispatcherFactory instanceof CachingProvider) ? new CachingProvider(gestureDispatcherFactory) : gestureDispatcherFactory;

        // Tracking uses this graph's own trackingState plus the request and app contexts and two
        // configs; the event logger and the view model both take this provider.
        Provider trackingFactory = new TrackingFactory(this.trackingState, dependencies.requestContextProvider, appComponent.appContextProvider, this.requestConfigProvider, appComponent.trackingConfigProvider);
        this.trackingProvider = !(trackingFactory instanceof CachingProvider) ? new CachingProvider(trackingFactory) : trackingFactory;

        Provider eventLoggerFactory = new EventLoggerFactory(this.eventRecorder, dependencies.requestContextProvider, this.trackingProvider);
        this.eventLoggerProvider = !(eventLoggerFactory instanceof CachingProvider) ? new CachingProvider(eventLoggerFactory) : eventLoggerFactory;

        List<Provider> shutdownDeferred = new ArrayList<>(1);
        shutdownDeferred.add(dependencies.shutdownLogListenerProvider);
        // The shutdown set holds just the deferred log listener.
        this.shutdownListeners = new ProviderSet(Collections.emptyList(), shutdownDeferred);

        Provider shutdownDispatcherFactory = new ShutdownDispatcherFactory(this.shutdownListeners, 0);
        this.shutdownDispatcherProvider = !(shutdownDispatcherFactory instanceof CachingProvider) ? new CachingProvider(shutdownDispatcherFactory) : shutdownDispatcherFactory;

        // The view model receives seventeen arguments, drawing on the load, impression, open,
        // gesture, shutdown and app event dispatchers, the loader, logging, tracking and several
        // app-wide providers.
        Provider viewModelFactory = new AdViewModelFactory(
                this.loadDispatcherProvider,
                this.impressionDispatcherProvider,
                dependencies.viewModelConfigProvider,
                this.openDispatcherProvider,
                dependencies.viewModelOptionsProvider,
                appComponent.backgroundExecutorProvider,
                this.gestureDispatcherProvider,
                this.loaderProvider,
                this.eventLoggerProvider,
                this.trackingProvider,
                appComponent.settingsProvider,
                this.shutdownDispatcherProvider,
                appComponent.signalCollectorProvider,
                appComponent.deviceInfoProvider,
                appComponent.mediaCacheProvider,
                appComponent.eventLogProvider,
                this.appEventDispatcherProvider
        );
        this.viewModelProvider = !(viewModelFactory instanceof CachingProvider) ? new CachingProvider(viewModelFactory) : viewModelFactory;
    }

    /**
     * Builds new AdSession, ResponseReporter, InterceptorChain, RenderTracker and AdViewBinding
     * objects on each call; dispatchers, shared state and caches come from the providers.
     */
    @Override
    public final AdViewBinding createViewBinding() {
        RequestParams requestParams = (RequestParams) this.configHolder.requestParams;
        // A null requestParams stops the call here with a NullPointerException carrying this
        // message, before any provider is queried; responseParams is checked next in the same way.
        Objects.requireNonNull(requestParams, "Cannot return null from a non-@Nullable @Provides method");
        ResponseParams responseParams = (ResponseParams) this.configHolder.responseParams;
        Objects.requireNonNull(responseParams, "Cannot return null from a non-@Nullable @Provides method");
        // These get() calls go through the CachingProvider wrappers built in the constructor.
        ClickDispatcher clickDispatcher = (ClickDispatcher) this.clickDispatcherProvider.get();
        LifecycleDispatcher lifecycleDispatcher = (LifecycleDispatcher) this.lifecycleDispatcherProvider.get();
        RequestTimer requestTimer = this.dependencies.requestModule.requestTimer;
        // responseParams is read and null-checked again for the reporter, alongside the ad unit id
        // and the response cache.
        ResponseParams reporterParams = (ResponseParams) this.configHolder.responseParams;
        Objects.requireNonNull(reporterParams, "Cannot return null from a non-@Nullable @Provides method");
        String adUnitId = (String) this.configHolder.adUnitId;
        // The response cache comes from the request dependencies, not from this graph's own
        // factories.
        ResponseCache responseCache = (ResponseCache) this.dependencies.responseCacheProvider.get();

        ResponseContext responseContext = this.configHolder.responseContext();
        // The reporter joins the response params, the ad unit id, the response cache and the
        // config holder's response context.
        ResponseReporter responseReporter = new ResponseReporter(reporterParams, adUnitId, responseCache, responseContext);
        SharedState sharedState = (SharedState) this.sharedStateProvider.get();
        int setSize = InterceptorSet.initialSize;
        // Builder capacity 2 matches the two interceptors added: the request module's default one,
        // then an AsyncInterceptor.
        InterceptorSetBuilder builder = new InterceptorSetBuilder(2);
        builder.add(this.dependencies.requestModule.defaultInterceptor);
        InterceptorSource interceptorSource = (InterceptorSource) this.dependencies.interceptorSourceProvider.get();
        ResultExecutor executor = AdExecutors.defaultExecutor;
        Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
        // The async interceptor pairs the interceptor source with AdExecutors.defaultExecutor,
        // which is null-checked just above.
        builder.addInterceptor(new AsyncInterceptor(interceptorSource, executor));
        InterceptorSet interceptors = builder.build();

        InterceptorChain interceptorChain = new InterceptorChain(interceptors);
        AdSession session = new AdSession(
                requestParams,
                responseParams,
                clickDispatcher,
                lifecycleDispatcher,
                requestTimer,
                responseReporter,
                sharedState,
                interceptorChain
        );
        // The view, host, layout and feature flags are read from viewHolder when this method runs.
        ViewModule views = this.viewHolder;
        View view = views.view;
        AdViewHost host = views.host;
        ViewLayoutSpec layoutSpec = views.layoutSpec;
        int layoutMode = views.layoutMode;
        boolean customClickEnabled = views.customClickEnabled;
        boolean videoEnabled = views.videoEnabled;
        // The render tracker combines the app media cache, the request params (read and checked
        // once more) and the app event log.
        MediaCache mediaCache = (MediaCache) this.appComponent.mediaCacheProvider.get();
        RequestParams trackerParams = (RequestParams) this.configHolder.requestParams;
        Objects.requireNonNull(trackerParams, "Cannot return null from a non-@Nullable @Provides method");
        EventLog eventLog = (EventLog) this.appComponent.eventLogProvider.get();
        render.RenderTracker renderTracker = new render.RenderTracker(mediaCache, trackerParams, eventLog);
        AdViewBinding binding = new AdViewBinding(
                session,
                view,
                host,
                layoutSpec,
                layoutMode,
                customClickEnabled,
                videoEnabled,
                renderTracker
        );
        return binding;
    }

    /**
     * Goes through the view-model CachingProvider built at the end of the constructor.
     */
    @Override
    public final AdViewModel getViewModel() {
        return (AdViewModel) this.viewModelProvider.get();
    }

    /**
     * Goes through the wrapped session store, the same provider the video session factory holds.
     */
    @Override
    public final SessionStore getSessionStore() {
        return (SessionStore) this.sessionStoreProvider.get();
    }
}

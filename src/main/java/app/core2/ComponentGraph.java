package app.core2;

import common.CommonDependencies;
import common.SharedDependencies;
import config.ConfigDefaults;
import lifecycle.LifecycleHolder;
import registry.BindingsRegistry;
import scope.ScopeValueProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Wires every binding of this component as a graph of Provider2 objects. Bindings wrapped in
 * DoubleCheck are memoized, so every consumer of that field sees one shared instance for the
 * component's life. Bindings left unwrapped go back through their factory on each get(). Whether a
 * field is wrapped therefore decides object identity, as seen by listeners and controllers.
 */
public final class ComponentGraph extends ComponentBase {
    public final RootComponent rootComponent;
    public final BindingModule bindingModule;
    public final BindingsRegistry bindingsRegistry;
    public final ScopeHolder scopeHolder;
    public final LifecycleHolder lifecycleHolder;
    public final Provider2 playerProvider;
    public final Provider2 hostProvider;
    public final Provider2 lifecycleProvider;
    public final Provider2 lifecycleHostProvider;
    public final Provider2 boundLifecycleProvider;
    public final Provider2 lifecycleScopeProvider;
    public final Provider2 settingsProvider;
    public final Provider2 moduleSettingsProvider;
    public final Provider2 playerSettingsProvider;
    public final Provider2 coordinatorProvider;
    public final Provider2 coordinatorLoadListeners;
    public final Provider2 timerBindingProvider;
    public final Provider2 registryTimerProvider;
    public final Provider2 loadListeners;
    public final Provider2 loadListenerProvider;
    public final Provider2 eventSourceProvider;
    public final Provider2 eventImpressionListener;
    public final Provider2 hostConfigProvider;
    public final Provider2 hostCallbackProvider;
    public final Provider2 adsProvider;
    public final Provider2 timerProvider;
    public final Provider2 scopeValueProvider;
    public final Provider2 adControllerProvider;
    public final Provider2 controllerImpressionListener;
    public final Provider2 impressionListeners;
    public final Provider2 impressionListenerProvider;
    public final Provider2 viewStateProvider;
    public final Provider2 viewOverlayProvider;
    public final Provider2 viewClickListener;
    public final Provider2 eventClickListener;
    public final Provider2 controllerClickListener;
    public final Provider2 clickListeners;
    public final Provider2 clickListenerProvider;
    public final Provider2 coordinatorPlaybackListeners;
    public final Provider2 viewPlaybackListener;
    public final Provider2 eventPlaybackListener;
    public final Provider2 eventRewardListener;
    public final Provider2 rewardSourceProvider;
    public final Provider2 rewardSourceListener;
    public final Provider2 rewardListeners;
    public final Provider2 rewardListenerProvider;
    public final Provider2 rewardPlaybackListener;
    public final Provider2 controllerPlaybackListener;
    public final Provider2 scopeStateProvider;
    public final Provider2 scopeLifecycleProvider;
    public final Provider2 lifecyclePlaybackListener;
    public final Provider2 playbackListeners;
    public final Provider2 playbackListenerProvider;
    public final Provider2 hostTrackerProvider;
    public final Provider2 hostTrackingListener;
    public final Provider2 trackingListeners;
    public final Provider2 trackingListenerProvider;
    public final Provider2 eventErrorListener;
    public final Provider2 errorListeners;
    public final Provider2 errorListenerProvider;
    public final Provider2 registryTimerListener;
    public final Provider2 controllerEventListener;
    public final Provider2 eventListeners;
    public final Provider2 eventListenerProvider;
    public final Provider2 wrappedImpressionProvider;
    public final Provider2 registryImpressionListener;
    public final Provider2 eventVisibilityListener;
    public final Provider2 visibilityListeners;
    public final Provider2 visibilityListenerProvider;
    public final Provider2 closeListeners;
    public final Provider2 closeListenerProvider;
    public final Provider2 viewOpenListener;
    public final Provider2 openListeners;
    public final Provider2 openListenerProvider;
    public final Provider2 eventRenderListener;
    public final Provider2 controllerRenderListener;
    public final Provider2 renderListeners;
    public final Provider2 renderListenerProvider;
    public final Provider2 viewDisplayListener;
    public final Provider2 displayListeners;
    public final Provider2 displayCoordinatorProvider;
    public final Provider2 hostContextProvider;
    public final Provider2 hostBridgeProvider;
    public final Provider2 hostListeners;
    public final Provider2 hostListenerProvider;
    public final Provider2 etcProvider;
    public final Provider2 lifecycleStateProvider;
    public final Provider2 lifecycleClockProvider;
    public final Provider2 coordinatorInitListeners;
    public final Provider2 initListeners;
    public final Provider2 initListenerProvider;
    public final Provider2 adLoaderProvider;
    public final Provider2 lifecycleLoaderProvider;
    public final Provider2 parsedSettingsProvider;
    public final Provider2 settingsLoaderProvider;
    public final Provider2 loadTaskProvider;
    public final Provider2 loadStateProvider;
    public final Provider2 scopeSnapshotProvider;
    public final Provider2 snapshotListenerProvider;
    public final Provider2 loadManagerProvider;
    public final Provider2 requestStoreProvider;
    public final Provider2 requestContextProvider;
    public final Provider2 requestCallbackProvider;
    public final Provider2 requestBridgeProvider;
    public final Provider2 requestScopeProvider;
    public final Provider2 handleBindingProvider;
    public final Provider2 scopeRequestProvider;
    public final Provider2 subscriptionStateProvider;
    public final Provider2 hostTimerProvider;
    public final Provider2 eventFeedProvider;
    public final Provider2 resultStateProvider;

    /**
     * Fields are final and each factory receives the provider objects themselves. Every provider
     * must be assigned before any statement that passes it on, and reordering these statements
     * would hand a factory a null provider. This constructor itself never calls get(); it only
     * links providers.
     */
    public ComponentGraph(RootComponent rootComponent, BindingModule bindingModule, HostHolder hostHolder, ScopeHolder scopeHolder, LifecycleHolder lifecycleHolder) {
        this.rootComponent = rootComponent;
        this.bindingModule = bindingModule;
        // The registry is created here, not injected, so it belongs to this component. The
        // registry timer, registry timer listener and registry impression bindings all share this
        // one instance.
        bindingsRegistry = new BindingsRegistry();
        this.scopeHolder = scopeHolder;
        this.lifecycleHolder = lifecycleHolder;
        Provider2 exoPlayerBuilder = rootComponent.exoPlayerBuilder;
        ProviderWrapper playerWrapper = new ProviderWrapper(exoPlayerBuilder, 1);
        Object uninitialized = DoubleCheck.UNINITIALIZED;
        // The instanceof guard keeps an already memoized provider from being wrapped a second
        // time. Every memoized binding below uses the same pattern.
        playerProvider = (Object) playerWrapper instanceof DoubleCheck ? playerWrapper : new DoubleCheck(playerWrapper);
        // Not memoized: every get() goes through HostInstanceProvider again.
        hostProvider = new HostInstanceProvider(hostHolder);
        lifecycleProvider = new LifecycleInstanceProvider(lifecycleHolder);
        Provider2 lifecycleHostFactory = new DualSourceFactory(hostProvider, lifecycleProvider, 2);
        lifecycleHostProvider = !(lifecycleHostFactory instanceof DoubleCheck) ? new DoubleCheck(lifecycleHostFactory) : lifecycleHostFactory;
        boundLifecycleProvider = new LifecycleBoundProvider(lifecycleHolder, lifecycleHostProvider);
        ModuleBindingFactory lifecycleScopeFactory = new ModuleBindingFactory(lifecycleHolder, boundLifecycleProvider, 3);
        lifecycleScopeProvider = (Object) lifecycleScopeFactory instanceof DoubleCheck ? lifecycleScopeFactory : new DoubleCheck(lifecycleScopeFactory);
        Provider2 appSettings = rootComponent.appSettings;
        SettingsParser settingsParser = ConfigDefaults.SETTINGS_PARSER;
        Provider2 settingsFactory = new SettingsFactory(hostProvider, appSettings, lifecycleScopeProvider, settingsParser);
        settingsProvider = !(settingsFactory instanceof DoubleCheck) ? new DoubleCheck(settingsFactory) : settingsFactory;
        Provider2 appContext = bindingModule.appContext;
        Provider2 moduleSettingsFactory = new IndexedFactory(appContext, settingsProvider, 1);
        moduleSettingsProvider = !(moduleSettingsFactory instanceof DoubleCheck) ? new DoubleCheck(moduleSettingsFactory) : moduleSettingsFactory;
        SharedDependency sharedDependency = SharedDependencies.DEFAULT;
        Provider2 playerSettingsFactory = new PlayerSettingsFactory(settingsProvider, playerProvider, sharedDependency, 0);
        playerSettingsProvider = !(playerSettingsFactory instanceof DoubleCheck) ? new DoubleCheck(playerSettingsFactory) : playerSettingsFactory;
        Provider2 executor = rootComponent.executor;
        Provider2 timeSource = rootComponent.timeSource;
        Provider2 coordinatorFactory = new CoordinatorFactory(playerProvider, moduleSettingsProvider, executor, playerSettingsProvider, timeSource);
        coordinatorProvider = !(coordinatorFactory instanceof DoubleCheck) ? new DoubleCheck(coordinatorFactory) : coordinatorFactory;
        // One CommonDependencies.DEFAULT instance is passed to every controller, view and
        // coordinator listener factory below.
        CommonDependency commonDependency = CommonDependencies.DEFAULT;
        Provider2 coordinatorLoadFactory = new CoordinatorLoadFactory(coordinatorProvider, commonDependency, lifecycleScopeProvider, 0);
        coordinatorLoadListeners = !(coordinatorLoadFactory instanceof DoubleCheck) ? new DoubleCheck(coordinatorLoadFactory) : coordinatorLoadFactory;
        Provider2 sharedClock = bindingModule.sharedClock;
        Provider2 timerFactory = rootComponent.timerFactory;
        Provider2 timerBindingFactory = new TimerBindingFactory(sharedClock, hostProvider, timerFactory);
        timerBindingProvider = !(timerBindingFactory instanceof DoubleCheck) ? new DoubleCheck(timerBindingFactory) : timerBindingFactory;
        Provider2 registryTimerFactory = new ModuleBindingFactory(bindingsRegistry, timerBindingProvider, 1);
        registryTimerProvider = !(registryTimerFactory instanceof DoubleCheck) ? new DoubleCheck(registryTimerFactory) : registryTimerFactory;
        int sizeHint = MultiProvider.DEFAULT_SIZE;
        // MultiProvider receives single providers in the first list and set sources in the second,
        // kept apart. Capacities match the exact adds below: 1 item (registryTimerProvider) and 3
        // collections. Adding a contributor without raising the capacity only costs a resize.
        ArrayList loadItems = new ArrayList<>(1);
        ArrayList loadCollections = new ArrayList<>(3);
        loadCollections.add(this.bindingModule.defaultLoadListeners);
        loadCollections.add(this.bindingModule.extraLoadListeners);
        loadCollections.add(coordinatorLoadListeners);
        loadItems.add(registryTimerProvider);
        loadListeners = new MultiProvider(loadItems, loadCollections);
        Provider2 loadListenerFactory = new LoadListenerFactory(loadListeners, 0);
        loadListenerProvider = !(loadListenerFactory instanceof DoubleCheck) ? new DoubleCheck(loadListenerFactory) : loadListenerFactory;
        // The event source is a static field. Wrapping it here memoizes it for this component, and
        // the impression, click, playback, reward, error, visibility and render listeners all read
        // this one wrapped provider.
        Provider2 eventSource = SharedSourceProviders.DEFAULT;
        eventSourceProvider = !(eventSource instanceof DoubleCheck) ? new DoubleCheck(eventSource) : eventSource;
        Provider2 eventExecutor = this.rootComponent.executor;
        Provider2 eventImpressionFactory = new EventImpressionFactory(eventSourceProvider, eventExecutor, 0);
        eventImpressionListener = !(eventImpressionFactory instanceof DoubleCheck) ? new DoubleCheck(eventImpressionFactory) : eventImpressionFactory;
        hostConfigProvider = new HostSetProvider(hostHolder);
        hostCallbackProvider = new HostCallbackProvider(hostHolder);
        RootComponent adsServices = this.rootComponent;
        Provider2 adsLoader = adsServices.adsLoader;
        Provider2 adsTracker = adsServices.adsTracker;
        Provider2 analyticsLogger = this.bindingModule.analyticsLogger;
        Provider2 adsFactory = new AdsProvider(adsLoader, adsTracker, hostProvider, hostCallbackProvider, analyticsLogger, 0);
        adsProvider = !(adsFactory instanceof DoubleCheck) ? new DoubleCheck(adsFactory) : adsFactory;
        // Both read from scopeHolder and are unwrapped, so each get() goes back through their
        // factories.
        timerProvider = new TimerProvider(scopeHolder, 2);
        scopeValueProvider = new ScopeValueProvider(scopeHolder, 2);
        BindingModule controllerBindings = this.bindingModule;
        Provider2 controllerContext = controllerBindings.appContext;
        RootComponent controllerServices = this.rootComponent;
        Provider2 controllerExecutor = controllerServices.executor;
        Provider2 scheduledExecutor = controllerServices.scheduledExecutor;
        Provider2 adConfig = controllerBindings.adConfig;
        Provider2 permissionChecker = controllerServices.permissionChecker;
        Provider2 adOptions = controllerBindings.adOptions;
        Provider2 historyStore = controllerServices.historyStore;
        Provider2 controllerLogger = controllerBindings.analyticsLogger;
        // Alias of the memoized impression listener. It joins the impression items after the
        // default listener.
        Provider2 impressionSource = eventImpressionListener;
        // Fourteen arguments, all but commonDependency typed Provider2. A swapped argument still
        // compiles but wires the wrong source, so the order must follow AdControllerFactory's
        // parameters.
        Provider2 adControllerFactory = new AdControllerFactory(controllerContext, commonDependency, controllerExecutor, scheduledExecutor, hostConfigProvider, hostProvider, adConfig, adsProvider, timerProvider, scopeValueProvider, permissionChecker, adOptions, historyStore, controllerLogger);
        adControllerProvider = !(adControllerFactory instanceof DoubleCheck) ? new DoubleCheck(adControllerFactory) : adControllerFactory;
        // Not memoized, so each get() goes through the factory. The adControllerProvider
        // underneath stays a single instance.
        controllerImpressionListener = new ControllerImpressionFactory(adControllerProvider, commonDependency, 0);
        // Three items (default listener, event impression listener, controller listener) and two
        // collections.
        ArrayList impressionItems = new ArrayList<>(3);
        ArrayList impressionCollections = new ArrayList<>(2);
        impressionItems.add(this.bindingModule.defaultImpressionListener);
        impressionCollections.add(this.bindingModule.defaultImpressionListeners);
        impressionCollections.add(this.bindingModule.extraImpressionListeners);
        impressionItems.add(impressionSource);
        impressionItems.add(controllerImpressionListener);
        impressionListeners = new MultiProvider(impressionItems, impressionCollections);
        Provider2 impressionListenerFactory = new ImpressionListenerFactory(impressionListeners, 1);
        impressionListenerProvider = !(impressionListenerFactory instanceof DoubleCheck) ? new DoubleCheck(impressionListenerFactory) : impressionListenerFactory;
        Provider2 viewContext = this.bindingModule.appContext;
        RootComponent viewServices = this.rootComponent;
        Provider2 viewRegistry = viewServices.viewRegistry;
        Provider2 viewTracker = viewServices.viewTracker;
        Provider2 viewAdsLoader = viewServices.adsLoader;
        Provider2 viewStateFactory = new ViewStateFactory(viewContext, viewRegistry, viewTracker, hostConfigProvider, hostProvider, viewAdsLoader);
        viewStateProvider = !(viewStateFactory instanceof DoubleCheck) ? new DoubleCheck(viewStateFactory) : viewStateFactory;
        BindingModule overlayBindings = this.bindingModule;
        Provider2 overlayContext = overlayBindings.appContext;
        RootComponent overlayServices = this.rootComponent;
        Provider2 overlayRegistry = overlayServices.viewRegistry;
        Provider2 overlayAdsLoader = overlayServices.adsLoader;
        Provider2 viewFactory = overlayServices.viewFactory;
        Provider2 overlaySettings = overlayBindings.overlaySettings;
        Provider2 viewOverlayFactory = new ViewOverlayFactory(overlayContext, overlayRegistry, hostConfigProvider, hostProvider, overlayAdsLoader, viewFactory, overlaySettings, 1);
        viewOverlayProvider = !(viewOverlayFactory instanceof DoubleCheck) ? new DoubleCheck(viewOverlayFactory) : viewOverlayFactory;
        Provider2 viewClickFactory = new ViewClickFactory(viewStateProvider, commonDependency, viewOverlayProvider, 0);
        viewClickListener = !(viewClickFactory instanceof DoubleCheck) ? new DoubleCheck(viewClickFactory) : viewClickFactory;
        Provider2 clickExecutor = this.rootComponent.executor;
        Provider2 eventClickFactory = new DualSourceFactory(eventSourceProvider, clickExecutor, 0);
        eventClickListener = !(eventClickFactory instanceof DoubleCheck) ? new DoubleCheck(eventClickFactory) : eventClickFactory;
        controllerClickListener = new ControllerClickFactory(adControllerProvider, commonDependency, 0);
        // Five items (two from bindingModule, then the view, event and controller click listeners)
        // and two collections.
        ArrayList clickItems = new ArrayList<>(5);
        ArrayList clickCollections = new ArrayList<>(2);
        clickItems.add(this.bindingModule.defaultClickListener);
        clickItems.add(this.bindingModule.extraClickListener);
        clickCollections.add(this.bindingModule.defaultClickListeners);
        clickCollections.add(this.bindingModule.extraClickListeners);
        clickItems.add(viewClickListener);
        clickItems.add(eventClickListener);
        clickItems.add(controllerClickListener);
        clickListeners = new MultiProvider(clickItems, clickCollections);
        Provider2 clickListenerFactory = new ClickListenerFactory(clickListeners, 0);
        clickListenerProvider = !(clickListenerFactory instanceof DoubleCheck) ? new DoubleCheck(clickListenerFactory) : clickListenerFactory;
        Provider2 coordinatorPlaybackFactory = new CoordinatorPlaybackFactory(coordinatorProvider, commonDependency, lifecycleScopeProvider, 0);
        coordinatorPlaybackListeners = !(coordinatorPlaybackFactory instanceof DoubleCheck) ? new DoubleCheck(coordinatorPlaybackFactory) : coordinatorPlaybackFactory;
        Provider2 viewPlaybackFactory = new ViewPlaybackFactory(viewStateProvider, commonDependency, viewOverlayProvider, 0);
        viewPlaybackListener = !(viewPlaybackFactory instanceof DoubleCheck) ? new DoubleCheck(viewPlaybackFactory) : viewPlaybackFactory;
        Provider2 playbackExecutor = this.rootComponent.executor;
        Provider2 eventPlaybackFactory = new EventPlaybackFactory(eventSourceProvider, playbackExecutor, 1);
        eventPlaybackListener = !(eventPlaybackFactory instanceof DoubleCheck) ? new DoubleCheck(eventPlaybackFactory) : eventPlaybackFactory;
        Provider2 rewardExecutor = this.rootComponent.executor;
        Provider2 eventRewardFactory = new EventRewardFactory(eventSourceProvider, rewardExecutor, 1);
        eventRewardListener = !(eventRewardFactory instanceof DoubleCheck) ? new DoubleCheck(eventRewardFactory) : eventRewardFactory;
        // Like the event source, this is a static field memoized per component. Both
        // rewardSourceListener and the request store factory use this same provider.
        Provider2 rewardSource = PairedSourceProviders.DEFAULT;
        rewardSourceProvider = !(rewardSource instanceof DoubleCheck) ? new DoubleCheck(rewardSource) : rewardSource;
        rewardSourceListener = new PairedSourceFactory(rewardSourceProvider, commonDependency, 1);
        // Two items and one collection. The assembled set is then paired with hostProvider and
        // memoized.
        ArrayList rewardItems = new ArrayList<>(2);
        ArrayList rewardCollections = new ArrayList<>(1);
        rewardCollections.add(this.bindingModule.defaultRewardListeners);
        rewardItems.add(eventRewardListener);
        rewardItems.add(rewardSourceListener);
        rewardListeners = new MultiProvider(rewardItems, rewardCollections);
        Provider2 rewardListenerFactory = new IndexedFactory(rewardListeners, hostProvider, 3);
        rewardListenerProvider = !(rewardListenerFactory instanceof DoubleCheck) ? new DoubleCheck(rewardListenerFactory) : rewardListenerFactory;
        rewardPlaybackListener = new PairedBindingFactory(rewardListenerProvider, commonDependency, 0);
        controllerPlaybackListener = new ControllerPlaybackFactory(adControllerProvider, commonDependency, 0);
        // Unwrapped. The loader, snapshot, load manager and all request factories read scope state
        // through this one provider.
        scopeStateProvider = new ScopeStateFactory(scopeHolder);
        Provider2 scopeLifecycleFactory = new ScopeLifecycleFactory(scopeStateProvider, boundLifecycleProvider, 0);
        scopeLifecycleProvider = !(scopeLifecycleFactory instanceof DoubleCheck) ? new DoubleCheck(scopeLifecycleFactory) : scopeLifecycleFactory;
        lifecyclePlaybackListener = new LifecyclePlaybackFactory(lifecycleHolder, scopeLifecycleProvider, 1);
        // Seven items and three collections. coordinatorPlaybackListeners joins as a collection,
        // not as an item.
        ArrayList playbackItems = new ArrayList<>(7);
        ArrayList playbackCollections = new ArrayList<>(3);
        playbackItems.add(this.bindingModule.defaultPlaybackListener);
        playbackItems.add(this.bindingModule.extraPlaybackListener);
        playbackCollections.add(this.bindingModule.defaultPlaybackListeners);
        playbackCollections.add(this.bindingModule.extraPlaybackListeners);
        playbackCollections.add(coordinatorPlaybackListeners);
        playbackItems.add(viewPlaybackListener);
        playbackItems.add(eventPlaybackListener);
        playbackItems.add(rewardPlaybackListener);
        playbackItems.add(controllerPlaybackListener);
        playbackItems.add(lifecyclePlaybackListener);
        playbackListeners = new MultiProvider(playbackItems, playbackCollections);
        Provider2 playbackListenerFactory = new PlaybackListenerFactory(playbackListeners, 1);
        playbackListenerProvider = !(playbackListenerFactory instanceof DoubleCheck) ? new DoubleCheck(playbackListenerFactory) : playbackListenerFactory;
        Provider2 trackerSource = this.rootComponent.adsTracker;
        // DualSourceFactory is reused with different indices: 2 for host with lifecycle, 0 for
        // event clicks, 1 for host tracking.
        Provider2 hostTrackerFactory = new DualSourceFactory(hostProvider, trackerSource, 1);
        hostTrackerProvider = !(hostTrackerFactory instanceof DoubleCheck) ? new DoubleCheck(hostTrackerFactory) : hostTrackerFactory;
        hostTrackingListener = new HostTrackingFactory(hostTrackerProvider, commonDependency, 1);
        ArrayList trackingItems = new ArrayList<>(1);
        ArrayList trackingCollections = new ArrayList<>(1);
        trackingCollections.add(this.bindingModule.defaultTrackingListeners);
        trackingItems.add(hostTrackingListener);
        trackingListeners = new MultiProvider(trackingItems, trackingCollections);
        Provider2 trackingListenerFactory = new TrackingListenerFactory(trackingListeners, 0);
        trackingListenerProvider = !(trackingListenerFactory instanceof DoubleCheck) ? new DoubleCheck(trackingListenerFactory) : trackingListenerFactory;
        Provider2 errorExecutor = this.rootComponent.executor;
        Provider2 eventErrorFactory = new EventErrorFactory(eventSourceProvider, errorExecutor, 0);
        eventErrorListener = !(eventErrorFactory instanceof DoubleCheck) ? new DoubleCheck(eventErrorFactory) : eventErrorFactory;
        ArrayList errorItems = new ArrayList<>(1);
        ArrayList errorCollections = new ArrayList<>(1);
        errorCollections.add(this.bindingModule.defaultErrorListeners);
        errorItems.add(eventErrorListener);
        errorListeners = new MultiProvider(errorItems, errorCollections);
        Provider2 errorListenerFactory = new ErrorListenerFactory(errorListeners, 0);
        errorListenerProvider = !(errorListenerFactory instanceof DoubleCheck) ? new DoubleCheck(errorListenerFactory) : errorListenerFactory;
        Provider2 registryTimerListenerFactory = new BindingPairFactory(bindingsRegistry, timerBindingProvider, 1);
        registryTimerListener = !(registryTimerListenerFactory instanceof DoubleCheck) ? new DoubleCheck(registryTimerListenerFactory) : registryTimerListenerFactory;
        controllerEventListener = new IndexedFactory(adControllerProvider, commonDependency, 2);
        // Six items (four from bindingModule, then the registry timer and controller listeners)
        // and three collections.
        ArrayList eventItems = new ArrayList<>(6);
        ArrayList eventCollections = new ArrayList<>(3);
        eventItems.add(this.bindingModule.defaultEventListener);
        eventItems.add(this.bindingModule.extraEventListener);
        eventItems.add(this.bindingModule.customEventListener);
        eventCollections.add(this.bindingModule.defaultEventListeners);
        eventCollections.add(this.bindingModule.extraEventListeners);
        eventCollections.add(this.bindingModule.customEventListeners);
        eventItems.add(this.bindingModule.moduleEventListener);
        eventItems.add(registryTimerListener);
        eventItems.add(controllerEventListener);
        eventListeners = new MultiProvider(eventItems, eventCollections);
        Provider2 eventListenerFactory = new EventListenerFactory(eventListeners, 0);
        eventListenerProvider = !(eventListenerFactory instanceof DoubleCheck) ? new DoubleCheck(eventListenerFactory) : eventListenerFactory;
        // impressionListenerProvider is already memoized. This index-2 wrapper is memoized
        // separately, and only registryImpressionListener uses it.
        Provider2 wrappedImpressionFactory = new ProviderWrapper(impressionListenerProvider, 2);
        wrappedImpressionProvider = !(wrappedImpressionFactory instanceof DoubleCheck) ? new DoubleCheck(wrappedImpressionFactory) : wrappedImpressionFactory;
        registryImpressionListener = new RegistryImpressionFactory(bindingsRegistry, wrappedImpressionProvider, 0);
        Provider2 visibilityExecutor = this.rootComponent.executor;
        Provider2 eventVisibilityFactory = new PairedSourceFactory(eventSourceProvider, visibilityExecutor, 0);
        eventVisibilityListener = !(eventVisibilityFactory instanceof DoubleCheck) ? new DoubleCheck(eventVisibilityFactory) : eventVisibilityFactory;
        ArrayList visibilityItems = new ArrayList<>(2);
        ArrayList visibilityCollections = new ArrayList<>(1);
        visibilityCollections.add(this.bindingModule.defaultVisibilityListeners);
        visibilityItems.add(registryImpressionListener);
        visibilityItems.add(eventVisibilityListener);
        visibilityListeners = new MultiProvider(visibilityItems, visibilityCollections);
        Provider2 visibilityListenerFactory = new VisibilityListenerFactory(visibilityListeners, 1);
        visibilityListenerProvider = !(visibilityListenerFactory instanceof DoubleCheck) ? new DoubleCheck(visibilityListenerFactory) : visibilityListenerFactory;
        // No single close listeners; the set comes only from defaultCloseListeners.
        // Collections.emptyList() is immutable, so nothing may be added to closeItems.
        List closeItems = Collections.emptyList();
        ArrayList closeCollections = new ArrayList<>(1);
        closeCollections.add(this.bindingModule.defaultCloseListeners);
        closeListeners = new MultiProvider(closeItems, closeCollections);
        Provider2 closeListenerFactory = new CloseListenerFactory(closeListeners);
        closeListenerProvider = !(closeListenerFactory instanceof DoubleCheck) ? new DoubleCheck(closeListenerFactory) : closeListenerFactory;
        Provider2 viewOpenFactory = new ViewOpenFactory(viewStateProvider, commonDependency, viewOverlayProvider, 0);
        viewOpenListener = !(viewOpenFactory instanceof DoubleCheck) ? new DoubleCheck(viewOpenFactory) : viewOpenFactory;
        ArrayList openItems = new ArrayList<>(1);
        // Open listeners have one item and no collections.
        List openCollections = Collections.emptyList();
        openItems.add(viewOpenListener);
        openListeners = new MultiProvider(openItems, openCollections);
        Provider2 openListenerFactory = new OpenListenerFactory(openListeners, 1);
        openListenerProvider = !(openListenerFactory instanceof DoubleCheck) ? new DoubleCheck(openListenerFactory) : openListenerFactory;
        Provider2 renderExecutor = this.rootComponent.executor;
        Provider2 eventRenderFactory = new PairedBindingFactory(eventSourceProvider, renderExecutor, 1);
        eventRenderListener = !(eventRenderFactory instanceof DoubleCheck) ? new DoubleCheck(eventRenderFactory) : eventRenderFactory;
        controllerRenderListener = new ControllerRenderFactory(adControllerProvider, commonDependency, 0);
        ArrayList renderItems = new ArrayList<>(2);
        ArrayList renderCollections = new ArrayList<>(1);
        renderCollections.add(this.bindingModule.defaultRenderListeners);
        renderItems.add(eventRenderListener);
        renderItems.add(controllerRenderListener);
        renderListeners = new MultiProvider(renderItems, renderCollections);
        // Left unwrapped, so each get() runs RenderListenerFactory again. The memoized display
        // coordinator receives this provider.
        renderListenerProvider = new RenderListenerFactory(renderListeners);
        Provider2 viewDisplayFactory = new ViewDisplayFactory(viewStateProvider, commonDependency, viewOverlayProvider, 0);
        viewDisplayListener = !(viewDisplayFactory instanceof DoubleCheck) ? new DoubleCheck(viewDisplayFactory) : viewDisplayFactory;
        ArrayList displayItems = new ArrayList<>(1);
        List displayCollections = Collections.emptyList();
        displayItems.add(viewDisplayListener);
        displayListeners = new MultiProvider(displayItems, displayCollections);
        Provider2 displayScheduledExecutor = this.rootComponent.scheduledExecutor;
        Provider2 displayCoordinatorFactory = new DisplayCoordinatorFactory(renderListenerProvider, displayListeners, commonDependency, displayScheduledExecutor, 1);
        displayCoordinatorProvider = !(displayCoordinatorFactory instanceof DoubleCheck) ? new DoubleCheck(displayCoordinatorFactory) : displayCoordinatorFactory;
        hostContextProvider = new HostContextFactory(hostHolder);
        Provider2 bridgeSettings = this.bindingModule.bridgeSettings;
        hostBridgeProvider = new HostBridgeFactory(hostProvider, hostContextProvider, bridgeSettings, hostCallbackProvider);
        ArrayList hostItems = new ArrayList<>(1);
        ArrayList hostCollections = new ArrayList<>(1);
        hostCollections.add(this.bindingModule.defaultHostListeners);
        hostItems.add(this.bindingModule.defaultHostListener);
        hostListeners = new MultiProvider(hostItems, hostCollections);
        hostListenerProvider = new HostListenerFactory(hostListeners);
        Provider2 requestConfig = this.bindingModule.requestConfig;
        etcProvider = new ETCProvider(hostConfigProvider, hostProvider, loadListenerProvider, eventListenerProvider, requestConfig, hostBridgeProvider, eventSourceProvider, hostListenerProvider);
        lifecycleStateProvider = new LifecycleStateFactory(lifecycleHolder);
        Provider2 clockSource = this.rootComponent.timeSource;
        LifecycleClockFactory lifecycleClockFactory = new LifecycleClockFactory(lifecycleStateProvider, clockSource, 0);
        lifecycleClockProvider = (Object) lifecycleClockFactory instanceof DoubleCheck ? lifecycleClockFactory : new DoubleCheck(lifecycleClockFactory);
        Provider2 coordinatorInitFactory = new CoordinatorInitFactory(coordinatorProvider, commonDependency, lifecycleScopeProvider, 0);
        coordinatorInitListeners = !(coordinatorInitFactory instanceof DoubleCheck) ? new DoubleCheck(coordinatorInitFactory) : coordinatorInitFactory;
        // Init listeners come only from collections: bindingModule's defaults and the
        // coordinator's init listeners.
        List initItems = Collections.emptyList();
        ArrayList initCollections = new ArrayList<>(2);
        initCollections.add(this.bindingModule.defaultInitListeners);
        initCollections.add(coordinatorInitListeners);
        initListeners = new MultiProvider(initItems, initCollections);
        Provider2 initClock = this.bindingModule.sharedClock;
        InitListenerFactory initListenerFactory = new InitListenerFactory(initClock, initListeners, hostProvider);
        initListenerProvider = (Object) initListenerFactory instanceof DoubleCheck ? initListenerFactory : new DoubleCheck(initListenerFactory);
        BindingModule loaderBindings = this.bindingModule;
        Provider2 loaderClock = loaderBindings.sharedClock;
        Provider2 requestOptions = loaderBindings.requestOptions;
        RootComponent loaderServices = this.rootComponent;
        Provider2 loaderPermissionChecker = loaderServices.permissionChecker;
        Provider2 loaderSettings = loaderServices.appSettings;
        Provider2 deviceInfo = loaderBindings.deviceInfo;
        Provider2 loaderTimeSource = loaderServices.timeSource;
        Provider2 loaderTracker = loaderServices.adsTracker;
        Provider2 loaderLogger = loaderBindings.analyticsLogger;
        // Eighteen Provider2 arguments. The compiler cannot catch a swap, so the order must follow
        // AdLoaderFactory's parameters.
        Provider2 adLoaderFactory = new AdLoaderFactory(loaderClock, requestOptions, lifecycleProvider, this.lifecycleStateProvider, this.scopeStateProvider, loaderPermissionChecker, playbackListenerProvider, clickListenerProvider, errorListenerProvider, hostProvider, loaderSettings, deviceInfo, coordinatorProvider, lifecycleClockProvider, loaderTimeSource, initListenerProvider, loaderTracker, loaderLogger);
        this.adLoaderProvider = !(adLoaderFactory instanceof DoubleCheck) ? new DoubleCheck(adLoaderFactory) : adLoaderFactory;
        // Unwrapped, so every get() goes back through LifecycleLoaderFactory. The ad loader
        // beneath it is memoized.
        lifecycleLoaderProvider = new LifecycleLoaderFactory(lifecycleHolder, this.adLoaderProvider);
        Provider2 parsedSettingsSource = this.rootComponent.appSettings;
        ParsedSettingsFactory parsedSettingsFactory = new ParsedSettingsFactory(parsedSettingsSource, settingsParser, 0);
        // Uses the same SETTINGS_PARSER instance that settingsFactory received.
        this.parsedSettingsProvider = (Object) parsedSettingsFactory instanceof DoubleCheck ? parsedSettingsFactory : new DoubleCheck(parsedSettingsFactory);
        RootComponent settingsServices = this.rootComponent;
        Provider2 settingsExecutor = settingsServices.executor;
        Provider2 settingsClock = this.bindingModule.sharedClock;
        Provider2 settingsTimeSource = settingsServices.timeSource;
        Provider2 settingsLoaderFactory = new SettingsLoaderFactory(this.parsedSettingsProvider, settingsExecutor, settingsClock, settingsTimeSource, 0);
        settingsLoaderProvider = !(settingsLoaderFactory instanceof DoubleCheck) ? new DoubleCheck(settingsLoaderFactory) : settingsLoaderFactory;
        BindingModule taskBindings = this.bindingModule;
        Provider2 taskScheduler = taskBindings.taskScheduler;
        // loadTaskProvider and loadStateProvider are both unwrapped.
        this.loadTaskProvider = new LoadTaskFactory(taskScheduler, this.lifecycleStateProvider, settingsLoaderProvider, lifecycleLoaderProvider);
        Provider2 stateScheduler = taskBindings.taskScheduler;
        loadStateProvider = new IndexedFactory(stateScheduler, this.lifecycleStateProvider, 4);
        scopeSnapshotProvider = new ScopeSnapshotFactory(this.scopeStateProvider);
        Provider2 snapshotListenerFactory = new SnapshotListenerFactory(scopeSnapshotProvider, 0);
        snapshotListenerProvider = !(snapshotListenerFactory instanceof DoubleCheck) ? new DoubleCheck(snapshotListenerFactory) : snapshotListenerFactory;
        BindingModule managerBindings = this.bindingModule;
        Provider2 loadPolicy = managerBindings.loadPolicy;
        Provider2 managerDeviceInfo = managerBindings.deviceInfo;
        Provider2 scopeState = this.scopeStateProvider;
        Provider2 managerExecutor = this.rootComponent.executor;
        // Not memoized here. The same provider reaches handleBindingFactory and, through the
        // loadManager alias, the request store factory.
        this.loadManagerProvider = new LoadManagerFactory(loadPolicy, managerDeviceInfo, boundLifecycleProvider, scopeState, this.loadTaskProvider, loadStateProvider, managerExecutor, commonDependency, snapshotListenerProvider);
        // The request store is bound after its factory, which itself depends on providers built from it.
        requestStoreProvider = new DeferredProvider();
        // requestStoreProvider has no delegate yet. These four factories and handleBindingFactory
        // only store it. A get() on any of them before the delegate is set would reach an unbound
        // DeferredProvider.
        RequestContextFactory requestContextFactory = new RequestContextFactory(this.hostContextProvider, requestStoreProvider, scopeState, 1);
        requestContextProvider = (Object) requestContextFactory instanceof DoubleCheck ? requestContextFactory : new DoubleCheck(requestContextFactory);
        RequestCallbackFactory requestCallbackFactory = new RequestCallbackFactory(this.hostContextProvider, requestStoreProvider, this.scopeStateProvider, 1);
        requestCallbackProvider = (Object) requestCallbackFactory instanceof DoubleCheck ? requestCallbackFactory : new DoubleCheck(requestCallbackFactory);
        RequestBridgeFactory requestBridgeFactory = new RequestBridgeFactory(this.hostContextProvider, requestStoreProvider, this.scopeStateProvider, 0);
        requestBridgeProvider = (Object) requestBridgeFactory instanceof DoubleCheck ? requestBridgeFactory : new DoubleCheck(requestBridgeFactory);
        PairedBindingFactory requestScopeFactory = new PairedBindingFactory(requestStoreProvider, this.scopeStateProvider, 2);
        requestScopeProvider = (Object) requestScopeFactory instanceof DoubleCheck ? requestScopeFactory : new DoubleCheck(requestScopeFactory);
        Provider2 handleContext = this.bindingModule.appContext;
        // Captured here so the request store factory receives the same unwrapped load manager
        // provider as the handle binding.
        Provider2 loadManager = this.loadManagerProvider;
        HandleBindingFactory handleBindingFactory = new HandleBindingFactory(handleContext, this.scopeStateProvider, this.loadManagerProvider, requestStoreProvider, 0);
        handleBindingProvider = (Object) handleBindingFactory instanceof DoubleCheck ? handleBindingFactory : new DoubleCheck(handleBindingFactory);
        BindingModule requestBindings = this.bindingModule;
        Provider2 requestContext = requestBindings.appContext;
        Provider2 requestDeviceInfo = requestBindings.deviceInfo;
        ScopeRequestFactory scopeRequestFactory;
        // Kept in a typed local as well as the field so the same instance is passed to
        // RequestStoreFactory.
        scopeRequestProvider = scopeRequestFactory = new ScopeRequestFactory(scopeHolder, requestContext, requestDeviceInfo);
        RootComponent requestServices = this.rootComponent;
        Provider2 requestExecutor = requestServices.executor;
        Provider2 storeOptions = requestBindings.requestOptions;
        Provider2 storePermissionChecker = requestServices.permissionChecker;
        Provider2 storeSettings = requestServices.appSettings;
        Provider2 storeContext = requestBindings.appContext;
        Provider2 requestLogger = requestServices.requestLogger;
        // The store depends on the context, callback, bridge, scope and handle providers, and each
        // of those depends on the store. The cycle closes only through requestStoreProvider. All
        // nineteen arguments except scopeRequestFactory are Provider2, so their order is not
        // compiler-checked.
        Provider2 requestStoreFactory = new RequestStoreFactory(etcProvider, requestExecutor, this.scopeStateProvider, lifecycleLoaderProvider, loadManager, boundLifecycleProvider, storeOptions, requestContextProvider, requestCallbackProvider, requestBridgeProvider, requestScopeProvider, handleBindingProvider, scopeRequestFactory, storePermissionChecker, storeSettings, storeContext, snapshotListenerProvider, rewardSourceProvider, requestLogger);
        // Binding the memoized store as the delegate makes every earlier holder of
        // requestStoreProvider resolve to one store instance. This must run before any get() on
        // the request providers, and the constructor finishes it before returning.
        DeferredProvider.setDelegate(requestStoreProvider, !(requestStoreFactory instanceof DoubleCheck) ? new DoubleCheck(requestStoreFactory) : requestStoreFactory);
        BindingModule stateBindings = this.bindingModule;
        Provider2 stateStore = stateBindings.stateStore;
        Provider2 stateCache = stateBindings.stateCache;
        // subscriptionState and resultState share the click, impression and visibility listener
        // providers and the same stateStore and stateCache bindings. They differ in the remaining
        // inputs: the host providers here, the error listener provider for result state.
        Provider2 subscriptionStateFactory = new SubscriptionStateFactory(clickListenerProvider, impressionListenerProvider, stateStore, visibilityListenerProvider, stateCache, hostProvider, hostCallbackProvider);
        subscriptionStateProvider = !(subscriptionStateFactory instanceof DoubleCheck) ? new DoubleCheck(subscriptionStateFactory) : subscriptionStateFactory;
        Provider2 hostClock = this.bindingModule.sharedClock;
        Provider2 hostTimerFactory = new BindingPairFactory(hostClock, hostProvider);
        hostTimerProvider = !(hostTimerFactory instanceof DoubleCheck) ? new DoubleCheck(hostTimerFactory) : hostTimerFactory;
        Provider2 feedExecutor = this.rootComponent.executor;
        Provider2 eventFeedFactory = new EventFeedFactory(feedExecutor, settingsLoaderProvider, hostTimerProvider, 0);
        eventFeedProvider = !(eventFeedFactory instanceof DoubleCheck) ? new DoubleCheck(eventFeedFactory) : eventFeedFactory;
        BindingModule resultBindings = this.bindingModule;
        Provider2 resultStore = resultBindings.stateStore;
        Provider2 resultCache = resultBindings.stateCache;
        Provider2 resultStateFactory = new ResultStateFactory(clickListenerProvider, impressionListenerProvider, resultStore, visibilityListenerProvider, resultCache, errorListenerProvider);
        resultStateProvider = !(resultStateFactory instanceof DoubleCheck) ? new DoubleCheck(resultStateFactory) : resultStateFactory;
    }

    @Override
    public final ComponentState componentState() {
        throw null;
    }

    @Override
    public final ComponentConfig componentConfig() {
        throw null;
    }

    /**
     * Resolves through the deferred provider to the memoized store, so repeated calls return the
     * same instance.
     */
    @Override
    public final RequestStore requestStore() {
        return (RequestStore) requestStoreProvider.get();
    }

    @Override
    public final EventFeed eventFeed() {
        return (EventFeed) eventFeedProvider.get();
    }

    /**
     * Builds a new handle on every call from values read out of the holders at call time. A null
     * value fails with a NullPointerException carrying the message before any handle is built.
     */
    @Override
    public final ComponentHandle componentHandle() {
        TokenStore tokenStore = (TokenStore) bindingModule.tokenHolder.token;
        Objects.requireNonNull(tokenStore, "Cannot return null from a non-@Nullable @Provides method");
        NetworkSnapshot networkSnapshot = (NetworkSnapshot) scopeHolder.networkSnapshot;
        Objects.requireNonNull(networkSnapshot, "Cannot return null from a non-@Nullable @Provides method");
        ViewVersion viewVersion = (ViewVersion) lifecycleHolder.viewVersion;
        Objects.requireNonNull(viewVersion, "Cannot return null from a non-@Nullable @Provides method");
        // DoubleCheck.lazy wraps the provider instead of calling get(), so the handle binding, and
        // through it the request store, is not resolved here.
        FrozenBinding handleBinding = DoubleCheck.lazy(handleBindingProvider);
        return new ComponentHandle(tokenStore, networkSnapshot, viewVersion, handleBinding);
    }

    @Override
    public final SubscriptionState subscriptionState() {
        return (SubscriptionState) subscriptionStateProvider.get();
    }

    @Override
    public final ResultState resultState() {
        return (ResultState) resultStateProvider.get();
    }

    @Override
    public final ThemeSource themeSource() {
        throw null;
    }
}

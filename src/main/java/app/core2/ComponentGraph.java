/*
 * Builds the whole provider graph for one component in a single constructor, combining root
 * services, binding-module inputs and three holder objects into factories. Many of these factories
 * are memoized before later factories receive them. Each listener family is first gathered into a
 * MultiProvider from a list of items and a list of collections, and a per-family factory is then
 * built on top of it. One BindingsRegistry created here is shared by every registry-based binding.
 * The request store is reached through a DeferredProvider, so the providers it depends on can be
 * built before it exists.
 */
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
 * Wires every binding of this component as a graph of Provider objects. Bindings wrapped in
 * DoubleCheck are memoized, so every consumer of that field sees one shared instance for the
 * component's life. Bindings left unwrapped go back through their factory on each get(). Whether a
 * field is wrapped therefore decides object identity, as seen by listeners and controllers.
 */
public final class ComponentGraph extends ComponentBase {
    public final RootComponent rootComponent;
    public final BindingModule bindingModule;
    /**
     * Created by the constructor, not passed in, so there is one registry per graph.
     * registryTimerProvider, registryTimerListener and registryImpressionListener all take this
     * same registry.
     */
    public final BindingsRegistry bindingsRegistry;
    /**
     * Feeds the timer, scope-value, scope-state and scope-request providers, and componentHandle()
     * also reads its network snapshot directly.
     */
    public final ScopeHolder scopeHolder;
    /**
     * Feeds the lifecycle instance, bound-lifecycle, lifecycle-scope, lifecycle-playback,
     * lifecycle-state and lifecycle-loader providers, and componentHandle() also reads its view
     * version directly.
     */
    public final LifecycleHolder lifecycleHolder;
    /**
     * Memoized, so the player settings and the coordinator, which are both built from it, share
     * one player object.
     */
    public final Provider playerProvider;
    public final Provider hostProvider;
    public final Provider lifecycleProvider;
    public final Provider lifecycleHostProvider;
    public final Provider boundLifecycleProvider;
    public final Provider lifecycleScopeProvider;
    public final Provider settingsProvider;
    public final Provider moduleSettingsProvider;
    public final Provider playerSettingsProvider;
    public final Provider coordinatorProvider;
    public final Provider coordinatorLoadListeners;
    public final Provider timerBindingProvider;
    public final Provider registryTimerProvider;
    public final Provider loadListeners;
    public final Provider loadListenerProvider;
    public final Provider eventSourceProvider;
    public final Provider eventImpressionListener;
    public final Provider hostConfigProvider;
    public final Provider hostCallbackProvider;
    public final Provider adsProvider;
    public final Provider timerProvider;
    public final Provider scopeValueProvider;
    public final Provider adControllerProvider;
    public final Provider controllerImpressionListener;
    public final Provider impressionListeners;
    public final Provider impressionListenerProvider;
    public final Provider viewStateProvider;
    public final Provider viewOverlayProvider;
    public final Provider viewClickListener;
    public final Provider eventClickListener;
    public final Provider controllerClickListener;
    public final Provider clickListeners;
    public final Provider clickListenerProvider;
    public final Provider coordinatorPlaybackListeners;
    public final Provider viewPlaybackListener;
    public final Provider eventPlaybackListener;
    public final Provider eventRewardListener;
    public final Provider rewardSourceProvider;
    public final Provider rewardSourceListener;
    public final Provider rewardListeners;
    public final Provider rewardListenerProvider;
    public final Provider rewardPlaybackListener;
    public final Provider controllerPlaybackListener;
    public final Provider scopeStateProvider;
    public final Provider scopeLifecycleProvider;
    public final Provider lifecyclePlaybackListener;
    public final Provider playbackListeners;
    public final Provider playbackListenerProvider;
    public final Provider hostTrackerProvider;
    public final Provider hostTrackingListener;
    public final Provider trackingListeners;
    public final Provider trackingListenerProvider;
    public final Provider eventErrorListener;
    public final Provider errorListeners;
    public final Provider errorListenerProvider;
    public final Provider registryTimerListener;
    public final Provider controllerEventListener;
    public final Provider eventListeners;
    public final Provider eventListenerProvider;
    public final Provider wrappedImpressionProvider;
    public final Provider registryImpressionListener;
    public final Provider eventVisibilityListener;
    public final Provider visibilityListeners;
    public final Provider visibilityListenerProvider;
    public final Provider closeListeners;
    public final Provider closeListenerProvider;
    public final Provider viewOpenListener;
    public final Provider openListeners;
    public final Provider openListenerProvider;
    public final Provider eventRenderListener;
    public final Provider controllerRenderListener;
    public final Provider renderListeners;
    public final Provider renderListenerProvider;
    public final Provider viewDisplayListener;
    public final Provider displayListeners;
    public final Provider displayCoordinatorProvider;
    public final Provider hostContextProvider;
    public final Provider hostBridgeProvider;
    public final Provider hostListeners;
    public final Provider hostListenerProvider;
    public final Provider etcProvider;
    public final Provider lifecycleStateProvider;
    public final Provider lifecycleClockProvider;
    public final Provider coordinatorInitListeners;
    public final Provider initListeners;
    public final Provider initListenerProvider;
    public final Provider adLoaderProvider;
    public final Provider lifecycleLoaderProvider;
    public final Provider parsedSettingsProvider;
    public final Provider settingsLoaderProvider;
    public final Provider loadTaskProvider;
    public final Provider loadStateProvider;
    public final Provider scopeSnapshotProvider;
    public final Provider snapshotListenerProvider;
    public final Provider loadManagerProvider;
    /**
     * Holds a DeferredProvider whose delegate is set near the end of the constructor.
     * requestStore() and the request-side bindings all read the store through it.
     */
    public final Provider requestStoreProvider;
    public final Provider requestContextProvider;
    public final Provider requestCallbackProvider;
    public final Provider requestBridgeProvider;
    public final Provider requestScopeProvider;
    public final Provider handleBindingProvider;
    public final Provider scopeRequestProvider;
    public final Provider subscriptionStateProvider;
    public final Provider hostTimerProvider;
    public final Provider eventFeedProvider;
    public final Provider resultStateProvider;

    /**
     * hostHolder is used only during wiring and is not kept as a field. Statements run in
     * dependency order: each factory receives providers that have already been assigned above it.
     * The one forward reference is requestStoreProvider, which gets its delegate later.
     */
    public ComponentGraph(RootComponent rootComponent, BindingModule bindingModule, HostHolder hostHolder, ScopeHolder scopeHolder, LifecycleHolder lifecycleHolder) {
        this.rootComponent = rootComponent;
        this.bindingModule = bindingModule;
        bindingsRegistry = new BindingsRegistry();
        this.scopeHolder = scopeHolder;
        this.lifecycleHolder = lifecycleHolder;
        Provider exoPlayerBuilder = rootComponent.exoPlayerBuilder;
        ProviderWrapper playerWrapper = new ProviderWrapper(exoPlayerBuilder, 1);
        Object uninitialized = DoubleCheck.UNINITIALIZED;
        // The ternary leaves the field a DoubleCheck in both branches. An existing DoubleCheck is
        // reused and anything else is wrapped, so memoization is never stacked twice. The same
        // pattern recurs for each memoized binding below.
        playerProvider = (Object) playerWrapper instanceof DoubleCheck ? playerWrapper : new DoubleCheck(playerWrapper);
        // Built straight from the holder and left unmemoized. Many later factories take
        // hostProvider as an input, among them settings, ads, both view factories, the host
        // tracker, init listeners and the ad loader.
        hostProvider = new HostInstanceProvider(hostHolder);
        lifecycleProvider = new LifecycleInstanceProvider(lifecycleHolder);
        Provider lifecycleHostFactory = new DualSourceFactory(hostProvider, lifecycleProvider, 2);
        // Joins host and lifecycle into one memoized value. boundLifecycleProvider rests on it,
        // and through that provider so do the lifecycle scope, the scope lifecycle, the load
        // manager and the request store.
        lifecycleHostProvider = !(lifecycleHostFactory instanceof DoubleCheck) ? new DoubleCheck(lifecycleHostFactory) : lifecycleHostFactory;
        // Unmemoized: each get() goes back through LifecycleBoundProvider, even though its
        // lifecycle-host input is shared.
        boundLifecycleProvider = new LifecycleBoundProvider(lifecycleHolder, lifecycleHostProvider);
        ModuleBindingFactory lifecycleScopeFactory = new ModuleBindingFactory(lifecycleHolder, boundLifecycleProvider, 3);
        // Memoized. The settings, coordinator-load, coordinator-playback and coordinator-init
        // bindings all receive this same lifecycle scope.
        lifecycleScopeProvider = (Object) lifecycleScopeFactory instanceof DoubleCheck ? lifecycleScopeFactory : new DoubleCheck(lifecycleScopeFactory);
        Provider appSettings = rootComponent.appSettings;
        // One parser object from ConfigDefaults serves both settingsProvider here and
        // parsedSettingsProvider later. Both also read rootComponent.appSettings, but only this
        // binding mixes in host and lifecycle scope.
        SettingsParser settingsParser = ConfigDefaults.SETTINGS_PARSER;
        Provider settingsFactory = new SettingsFactory(hostProvider, appSettings, lifecycleScopeProvider, settingsParser);
        settingsProvider = !(settingsFactory instanceof DoubleCheck) ? new DoubleCheck(settingsFactory) : settingsFactory;
        Provider appContext = bindingModule.appContext;
        Provider moduleSettingsFactory = new IndexedFactory(appContext, settingsProvider, 1);
        // Memoized, and the coordinator is its only consumer.
        moduleSettingsProvider = !(moduleSettingsFactory instanceof DoubleCheck) ? new DoubleCheck(moduleSettingsFactory) : moduleSettingsFactory;
        // A static default passed as a plain value rather than a provider. Only the player
        // settings factory uses it.
        SharedDependency sharedDependency = SharedDependencies.DEFAULT;
        Provider playerSettingsFactory = new PlayerSettingsFactory(settingsProvider, playerProvider, sharedDependency, 0);
        playerSettingsProvider = !(playerSettingsFactory instanceof DoubleCheck) ? new DoubleCheck(playerSettingsFactory) : playerSettingsFactory;
        Provider executor = rootComponent.executor;
        Provider timeSource = rootComponent.timeSource;
        Provider coordinatorFactory = new CoordinatorFactory(playerProvider, moduleSettingsProvider, executor, playerSettingsProvider, timeSource);
        // Memoized, so the load, playback and init coordinator listener sets and the ad loader all
        // reach one coordinator.
        coordinatorProvider = !(coordinatorFactory instanceof DoubleCheck) ? new DoubleCheck(coordinatorFactory) : coordinatorFactory;
        // Read once into a local and passed as a plain value to each factory below that takes it,
        // so all of them receive the same object.
        CommonDependency commonDependency = CommonDependencies.DEFAULT;
        Provider coordinatorLoadFactory = new CoordinatorLoadFactory(coordinatorProvider, commonDependency, lifecycleScopeProvider, 0);
        // Memoized, and placed in the load set's collection list rather than its item list.
        coordinatorLoadListeners = !(coordinatorLoadFactory instanceof DoubleCheck) ? new DoubleCheck(coordinatorLoadFactory) : coordinatorLoadFactory;
        Provider sharedClock = bindingModule.sharedClock;
        Provider timerFactory = rootComponent.timerFactory;
        Provider timerBindingFactory = new TimerBindingFactory(sharedClock, hostProvider, timerFactory);
        timerBindingProvider = !(timerBindingFactory instanceof DoubleCheck) ? new DoubleCheck(timerBindingFactory) : timerBindingFactory;
        // Pairs the component's own registry with the memoized timer binding. It is the only item
        // in the load set. BindingPairFactory over the same two inputs yields the separate
        // registryTimerListener, which is used among the event listeners.
        Provider registryTimerFactory = new ModuleBindingFactory(bindingsRegistry, timerBindingProvider, 1);
        registryTimerProvider = !(registryTimerFactory instanceof DoubleCheck) ? new DoubleCheck(registryTimerFactory) : registryTimerFactory;
        int sizeHint = MultiProvider.DEFAULT_SIZE;
        // The initial capacities match the adds that follow: one item and three collections, the
        // third being coordinatorLoadListeners.
        ArrayList loadItems = new ArrayList<>(1);
        ArrayList loadCollections = new ArrayList<>(3);
        loadCollections.add(this.bindingModule.defaultLoadListeners);
        loadCollections.add(this.bindingModule.extraLoadListeners);
        loadCollections.add(coordinatorLoadListeners);
        loadItems.add(registryTimerProvider);
        // The MultiProvider itself is unmemoized. Only LoadListenerFactory above it is wrapped, so
        // the shared identity exists at that level.
        loadListeners = new MultiProvider(loadItems, loadCollections);
        Provider loadListenerFactory = new LoadListenerFactory(loadListeners, 0);
        loadListenerProvider = !(loadListenerFactory instanceof DoubleCheck) ? new DoubleCheck(loadListenerFactory) : loadListenerFactory;
        Provider eventSource = SharedSourceProviders.DEFAULT;
        // DEFAULT is a shared constant, but wrapping it still gives this graph one memoized event
        // source. The impression, click, playback, reward, error, visibility and render event
        // listeners and etcProvider all take that source.
        eventSourceProvider = !(eventSource instanceof DoubleCheck) ? new DoubleCheck(eventSource) : eventSource;
        // Each listener re-reads rootComponent.executor into its own local. Because the field is
        // final, all these locals hold the same provider reference.
        Provider eventExecutor = this.rootComponent.executor;
        Provider eventImpressionFactory = new EventImpressionFactory(eventSourceProvider, eventExecutor, 0);
        eventImpressionListener = !(eventImpressionFactory instanceof DoubleCheck) ? new DoubleCheck(eventImpressionFactory) : eventImpressionFactory;
        // Unmemoized and holder-backed. It feeds the ad controller, both view factories and
        // etcProvider.
        hostConfigProvider = new HostSetProvider(hostHolder);
        // Unmemoized and holder-backed. It feeds ads, the host bridge and subscription state.
        hostCallbackProvider = new HostCallbackProvider(hostHolder);
        RootComponent adsServices = this.rootComponent;
        Provider adsLoader = adsServices.adsLoader;
        Provider adsTracker = adsServices.adsTracker;
        Provider analyticsLogger = this.bindingModule.analyticsLogger;
        Provider adsFactory = new AdsProvider(adsLoader, adsTracker, hostProvider, hostCallbackProvider, analyticsLogger, 0);
        // Memoized, and consumed only by the ad controller.
        adsProvider = !(adsFactory instanceof DoubleCheck) ? new DoubleCheck(adsFactory) : adsFactory;
        // Both this provider and the next are built from scopeHolder with the same trailing int
        // and are left unmemoized. The ad controller is the only factory that takes either of
        // them.
        timerProvider = new TimerProvider(scopeHolder, 2);
        scopeValueProvider = new ScopeValueProvider(scopeHolder, 2);
        BindingModule controllerBindings = this.bindingModule;
        Provider controllerContext = controllerBindings.appContext;
        RootComponent controllerServices = this.rootComponent;
        Provider controllerExecutor = controllerServices.executor;
        Provider scheduledExecutor = controllerServices.scheduledExecutor;
        Provider adConfig = controllerBindings.adConfig;
        Provider permissionChecker = controllerServices.permissionChecker;
        Provider adOptions = controllerBindings.adOptions;
        Provider historyStore = controllerServices.historyStore;
        Provider controllerLogger = controllerBindings.analyticsLogger;
        // An alias for eventImpressionListener. It is added to the impression set as one of its
        // items.
        Provider impressionSource = eventImpressionListener;
        // Fourteen arguments, all but commonDependency typed Provider. A swapped argument still
        // compiles but wires the wrong source, so the order must follow AdControllerFactory's
        // parameters.
        Provider adControllerFactory = new AdControllerFactory(controllerContext, commonDependency, controllerExecutor, scheduledExecutor, hostConfigProvider, hostProvider, adConfig, adsProvider, timerProvider, scopeValueProvider, permissionChecker, adOptions, historyStore, controllerLogger);
        // The memoized ad controller. The impression, click, playback, event and render controller
        // listeners all wrap this one controller, while each of those listener factories is itself
        // unmemoized.
        adControllerProvider = !(adControllerFactory instanceof DoubleCheck) ? new DoubleCheck(adControllerFactory) : adControllerFactory;
        controllerImpressionListener = new ControllerImpressionFactory(adControllerProvider, commonDependency, 0);
        // Three items: the module's default listener, the event impression listener and the
        // controller listener. Two collections come from the module.
        ArrayList impressionItems = new ArrayList<>(3);
        ArrayList impressionCollections = new ArrayList<>(2);
        impressionItems.add(this.bindingModule.defaultImpressionListener);
        impressionCollections.add(this.bindingModule.defaultImpressionListeners);
        impressionCollections.add(this.bindingModule.extraImpressionListeners);
        impressionItems.add(impressionSource);
        impressionItems.add(controllerImpressionListener);
        impressionListeners = new MultiProvider(impressionItems, impressionCollections);
        Provider impressionListenerFactory = new ImpressionListenerFactory(impressionListeners, 1);
        // Memoized. wrappedImpressionProvider, subscription state and result state all take this
        // one impression aggregate.
        impressionListenerProvider = !(impressionListenerFactory instanceof DoubleCheck) ? new DoubleCheck(impressionListenerFactory) : impressionListenerFactory;
        Provider viewContext = this.bindingModule.appContext;
        RootComponent viewServices = this.rootComponent;
        Provider viewRegistry = viewServices.viewRegistry;
        Provider viewTracker = viewServices.viewTracker;
        Provider viewAdsLoader = viewServices.adsLoader;
        Provider viewStateFactory = new ViewStateFactory(viewContext, viewRegistry, viewTracker, hostConfigProvider, hostProvider, viewAdsLoader);
        viewStateProvider = !(viewStateFactory instanceof DoubleCheck) ? new DoubleCheck(viewStateFactory) : viewStateFactory;
        BindingModule overlayBindings = this.bindingModule;
        Provider overlayContext = overlayBindings.appContext;
        RootComponent overlayServices = this.rootComponent;
        Provider overlayRegistry = overlayServices.viewRegistry;
        Provider overlayAdsLoader = overlayServices.adsLoader;
        Provider viewFactory = overlayServices.viewFactory;
        Provider overlaySettings = overlayBindings.overlaySettings;
        Provider viewOverlayFactory = new ViewOverlayFactory(overlayContext, overlayRegistry, hostConfigProvider, hostProvider, overlayAdsLoader, viewFactory, overlaySettings, 1);
        // viewStateProvider and viewOverlayProvider are both memoized and passed together to the
        // view click, playback, open and display factories. Those four listeners therefore share
        // one view state and one overlay.
        viewOverlayProvider = !(viewOverlayFactory instanceof DoubleCheck) ? new DoubleCheck(viewOverlayFactory) : viewOverlayFactory;
        Provider viewClickFactory = new ViewClickFactory(viewStateProvider, commonDependency, viewOverlayProvider, 0);
        viewClickListener = !(viewClickFactory instanceof DoubleCheck) ? new DoubleCheck(viewClickFactory) : viewClickFactory;
        Provider clickExecutor = this.rootComponent.executor;
        Provider eventClickFactory = new DualSourceFactory(eventSourceProvider, clickExecutor, 0);
        eventClickListener = !(eventClickFactory instanceof DoubleCheck) ? new DoubleCheck(eventClickFactory) : eventClickFactory;
        controllerClickListener = new ControllerClickFactory(adControllerProvider, commonDependency, 0);
        // Five items: two from the module, then the view, event and controller click listeners.
        // The two collections both come from the module.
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
        Provider clickListenerFactory = new ClickListenerFactory(clickListeners, 0);
        // Memoized. The ad loader, subscription state and result state all receive this single
        // click aggregate.
        clickListenerProvider = !(clickListenerFactory instanceof DoubleCheck) ? new DoubleCheck(clickListenerFactory) : clickListenerFactory;
        Provider coordinatorPlaybackFactory = new CoordinatorPlaybackFactory(coordinatorProvider, commonDependency, lifecycleScopeProvider, 0);
        // Memoized, and placed among the playback collections rather than the items.
        coordinatorPlaybackListeners = !(coordinatorPlaybackFactory instanceof DoubleCheck) ? new DoubleCheck(coordinatorPlaybackFactory) : coordinatorPlaybackFactory;
        Provider viewPlaybackFactory = new ViewPlaybackFactory(viewStateProvider, commonDependency, viewOverlayProvider, 0);
        viewPlaybackListener = !(viewPlaybackFactory instanceof DoubleCheck) ? new DoubleCheck(viewPlaybackFactory) : viewPlaybackFactory;
        Provider playbackExecutor = this.rootComponent.executor;
        Provider eventPlaybackFactory = new EventPlaybackFactory(eventSourceProvider, playbackExecutor, 1);
        eventPlaybackListener = !(eventPlaybackFactory instanceof DoubleCheck) ? new DoubleCheck(eventPlaybackFactory) : eventPlaybackFactory;
        Provider rewardExecutor = this.rootComponent.executor;
        Provider eventRewardFactory = new EventRewardFactory(eventSourceProvider, rewardExecutor, 1);
        eventRewardListener = !(eventRewardFactory instanceof DoubleCheck) ? new DoubleCheck(eventRewardFactory) : eventRewardFactory;
        Provider rewardSource = PairedSourceProviders.DEFAULT;
        // Memoized, and reused by the request store. rewardSourceListener on the next line is
        // built on it but is itself unmemoized.
        rewardSourceProvider = !(rewardSource instanceof DoubleCheck) ? new DoubleCheck(rewardSource) : rewardSource;
        rewardSourceListener = new PairedSourceFactory(rewardSourceProvider, commonDependency, 1);
        ArrayList rewardItems = new ArrayList<>(2);
        ArrayList rewardCollections = new ArrayList<>(1);
        rewardCollections.add(this.bindingModule.defaultRewardListeners);
        rewardItems.add(eventRewardListener);
        rewardItems.add(rewardSourceListener);
        rewardListeners = new MultiProvider(rewardItems, rewardCollections);
        Provider rewardListenerFactory = new IndexedFactory(rewardListeners, hostProvider, 3);
        // The reward aggregate is combined with hostProvider and memoized. rewardPlaybackListener
        // then wraps it and joins the playback set, so the playback set also depends on the reward
        // listeners.
        rewardListenerProvider = !(rewardListenerFactory instanceof DoubleCheck) ? new DoubleCheck(rewardListenerFactory) : rewardListenerFactory;
        rewardPlaybackListener = new PairedBindingFactory(rewardListenerProvider, commonDependency, 0);
        controllerPlaybackListener = new ControllerPlaybackFactory(adControllerProvider, commonDependency, 0);
        // Unmemoized and widely used. The scope lifecycle, ad loader, scope snapshot, load manager
        // and the request context, callback, bridge, scope, handle and store factories all take
        // it.
        scopeStateProvider = new ScopeStateFactory(scopeHolder);
        Provider scopeLifecycleFactory = new ScopeLifecycleFactory(scopeStateProvider, boundLifecycleProvider, 0);
        scopeLifecycleProvider = !(scopeLifecycleFactory instanceof DoubleCheck) ? new DoubleCheck(scopeLifecycleFactory) : scopeLifecycleFactory;
        lifecyclePlaybackListener = new LifecyclePlaybackFactory(lifecycleHolder, scopeLifecycleProvider, 1);
        // Seven items: two module listeners, then the view, event, reward, controller and
        // lifecycle playback listeners. There are three collections, the last being
        // coordinatorPlaybackListeners.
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
        Provider playbackListenerFactory = new PlaybackListenerFactory(playbackListeners, 1);
        // Memoized, and only the ad loader consumes it.
        playbackListenerProvider = !(playbackListenerFactory instanceof DoubleCheck) ? new DoubleCheck(playbackListenerFactory) : playbackListenerFactory;
        Provider trackerSource = this.rootComponent.adsTracker;
        Provider hostTrackerFactory = new DualSourceFactory(hostProvider, trackerSource, 1);
        // Combines host with rootComponent.adsTracker and is memoized. hostTrackingListener over
        // it is unmemoized and is the only item in the tracking set.
        hostTrackerProvider = !(hostTrackerFactory instanceof DoubleCheck) ? new DoubleCheck(hostTrackerFactory) : hostTrackerFactory;
        hostTrackingListener = new HostTrackingFactory(hostTrackerProvider, commonDependency, 1);
        ArrayList trackingItems = new ArrayList<>(1);
        ArrayList trackingCollections = new ArrayList<>(1);
        trackingCollections.add(this.bindingModule.defaultTrackingListeners);
        trackingItems.add(hostTrackingListener);
        trackingListeners = new MultiProvider(trackingItems, trackingCollections);
        Provider trackingListenerFactory = new TrackingListenerFactory(trackingListeners, 0);
        trackingListenerProvider = !(trackingListenerFactory instanceof DoubleCheck) ? new DoubleCheck(trackingListenerFactory) : trackingListenerFactory;
        Provider errorExecutor = this.rootComponent.executor;
        Provider eventErrorFactory = new EventErrorFactory(eventSourceProvider, errorExecutor, 0);
        eventErrorListener = !(eventErrorFactory instanceof DoubleCheck) ? new DoubleCheck(eventErrorFactory) : eventErrorFactory;
        ArrayList errorItems = new ArrayList<>(1);
        ArrayList errorCollections = new ArrayList<>(1);
        errorCollections.add(this.bindingModule.defaultErrorListeners);
        errorItems.add(eventErrorListener);
        errorListeners = new MultiProvider(errorItems, errorCollections);
        Provider errorListenerFactory = new ErrorListenerFactory(errorListeners, 0);
        // Memoized. The ad loader and result state both take this error aggregate.
        errorListenerProvider = !(errorListenerFactory instanceof DoubleCheck) ? new DoubleCheck(errorListenerFactory) : errorListenerFactory;
        Provider registryTimerListenerFactory = new BindingPairFactory(bindingsRegistry, timerBindingProvider, 1);
        registryTimerListener = !(registryTimerListenerFactory instanceof DoubleCheck) ? new DoubleCheck(registryTimerListenerFactory) : registryTimerListenerFactory;
        controllerEventListener = new IndexedFactory(adControllerProvider, commonDependency, 2);
        // Six items: four from the module (default, extra, custom and module listener), then the
        // registry timer and controller event listeners. All three collections come from the
        // module.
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
        Provider eventListenerFactory = new EventListenerFactory(eventListeners, 0);
        // Memoized, and etcProvider is its only consumer here.
        eventListenerProvider = !(eventListenerFactory instanceof DoubleCheck) ? new DoubleCheck(eventListenerFactory) : eventListenerFactory;
        Provider wrappedImpressionFactory = new ProviderWrapper(impressionListenerProvider, 2);
        // The memoized impression aggregate is wrapped again and memoized. The registry-based
        // listener built on it joins the visibility set, so the visibility set also depends on the
        // impression aggregate.
        wrappedImpressionProvider = !(wrappedImpressionFactory instanceof DoubleCheck) ? new DoubleCheck(wrappedImpressionFactory) : wrappedImpressionFactory;
        registryImpressionListener = new RegistryImpressionFactory(bindingsRegistry, wrappedImpressionProvider, 0);
        Provider visibilityExecutor = this.rootComponent.executor;
        Provider eventVisibilityFactory = new PairedSourceFactory(eventSourceProvider, visibilityExecutor, 0);
        eventVisibilityListener = !(eventVisibilityFactory instanceof DoubleCheck) ? new DoubleCheck(eventVisibilityFactory) : eventVisibilityFactory;
        ArrayList visibilityItems = new ArrayList<>(2);
        ArrayList visibilityCollections = new ArrayList<>(1);
        visibilityCollections.add(this.bindingModule.defaultVisibilityListeners);
        visibilityItems.add(registryImpressionListener);
        visibilityItems.add(eventVisibilityListener);
        visibilityListeners = new MultiProvider(visibilityItems, visibilityCollections);
        Provider visibilityListenerFactory = new VisibilityListenerFactory(visibilityListeners, 1);
        visibilityListenerProvider = !(visibilityListenerFactory instanceof DoubleCheck) ? new DoubleCheck(visibilityListenerFactory) : visibilityListenerFactory;
        // Close listeners have no items and come only from the module's collection.
        List closeItems = Collections.emptyList();
        ArrayList closeCollections = new ArrayList<>(1);
        closeCollections.add(this.bindingModule.defaultCloseListeners);
        closeListeners = new MultiProvider(closeItems, closeCollections);
        Provider closeListenerFactory = new CloseListenerFactory(closeListeners);
        closeListenerProvider = !(closeListenerFactory instanceof DoubleCheck) ? new DoubleCheck(closeListenerFactory) : closeListenerFactory;
        Provider viewOpenFactory = new ViewOpenFactory(viewStateProvider, commonDependency, viewOverlayProvider, 0);
        viewOpenListener = !(viewOpenFactory instanceof DoubleCheck) ? new DoubleCheck(viewOpenFactory) : viewOpenFactory;
        ArrayList openItems = new ArrayList<>(1);
        // Open listeners come only from viewOpenListener, with no collections.
        List openCollections = Collections.emptyList();
        openItems.add(viewOpenListener);
        openListeners = new MultiProvider(openItems, openCollections);
        Provider openListenerFactory = new OpenListenerFactory(openListeners, 1);
        openListenerProvider = !(openListenerFactory instanceof DoubleCheck) ? new DoubleCheck(openListenerFactory) : openListenerFactory;
        Provider renderExecutor = this.rootComponent.executor;
        Provider eventRenderFactory = new PairedBindingFactory(eventSourceProvider, renderExecutor, 1);
        eventRenderListener = !(eventRenderFactory instanceof DoubleCheck) ? new DoubleCheck(eventRenderFactory) : eventRenderFactory;
        controllerRenderListener = new ControllerRenderFactory(adControllerProvider, commonDependency, 0);
        ArrayList renderItems = new ArrayList<>(2);
        ArrayList renderCollections = new ArrayList<>(1);
        renderCollections.add(this.bindingModule.defaultRenderListeners);
        renderItems.add(eventRenderListener);
        renderItems.add(controllerRenderListener);
        renderListeners = new MultiProvider(renderItems, renderCollections);
        // Left unmemoized, as is hostListenerProvider. Its only consumer is the display
        // coordinator, which is memoized.
        renderListenerProvider = new RenderListenerFactory(renderListeners);
        Provider viewDisplayFactory = new ViewDisplayFactory(viewStateProvider, commonDependency, viewOverlayProvider, 0);
        viewDisplayListener = !(viewDisplayFactory instanceof DoubleCheck) ? new DoubleCheck(viewDisplayFactory) : viewDisplayFactory;
        ArrayList displayItems = new ArrayList<>(1);
        List displayCollections = Collections.emptyList();
        displayItems.add(viewDisplayListener);
        displayListeners = new MultiProvider(displayItems, displayCollections);
        Provider displayScheduledExecutor = this.rootComponent.scheduledExecutor;
        Provider displayCoordinatorFactory = new DisplayCoordinatorFactory(renderListenerProvider, displayListeners, commonDependency, displayScheduledExecutor, 1);
        // Memoized. It takes the render listeners, the display listeners and the scheduled
        // executor rather than the plain executor.
        displayCoordinatorProvider = !(displayCoordinatorFactory instanceof DoubleCheck) ? new DoubleCheck(displayCoordinatorFactory) : displayCoordinatorFactory;
        hostContextProvider = new HostContextFactory(hostHolder);
        Provider bridgeSettings = this.bindingModule.bridgeSettings;
        // Unmemoized. It combines host, host context, the module's bridge settings and the host
        // callback, and only etcProvider consumes it.
        hostBridgeProvider = new HostBridgeFactory(hostProvider, hostContextProvider, bridgeSettings, hostCallbackProvider);
        ArrayList hostItems = new ArrayList<>(1);
        ArrayList hostCollections = new ArrayList<>(1);
        hostCollections.add(this.bindingModule.defaultHostListeners);
        hostItems.add(this.bindingModule.defaultHostListener);
        hostListeners = new MultiProvider(hostItems, hostCollections);
        hostListenerProvider = new HostListenerFactory(hostListeners);
        Provider requestConfig = this.bindingModule.requestConfig;
        // Unmemoized and consumed only by the request store. It gathers the load, event and host
        // listener bindings, the event source, the host bridge and the request config.
        etcProvider = new ETCProvider(hostConfigProvider, hostProvider, loadListenerProvider, eventListenerProvider, requestConfig, hostBridgeProvider, eventSourceProvider, hostListenerProvider);
        // Unmemoized. It feeds the lifecycle clock, the ad loader, the load task and the load
        // state.
        lifecycleStateProvider = new LifecycleStateFactory(lifecycleHolder);
        Provider clockSource = this.rootComponent.timeSource;
        LifecycleClockFactory lifecycleClockFactory = new LifecycleClockFactory(lifecycleStateProvider, clockSource, 0);
        lifecycleClockProvider = (Object) lifecycleClockFactory instanceof DoubleCheck ? lifecycleClockFactory : new DoubleCheck(lifecycleClockFactory);
        Provider coordinatorInitFactory = new CoordinatorInitFactory(coordinatorProvider, commonDependency, lifecycleScopeProvider, 0);
        coordinatorInitListeners = !(coordinatorInitFactory instanceof DoubleCheck) ? new DoubleCheck(coordinatorInitFactory) : coordinatorInitFactory;
        // Init listeners have no items and come from the module's collection and the coordinator's
        // init set.
        List initItems = Collections.emptyList();
        ArrayList initCollections = new ArrayList<>(2);
        initCollections.add(this.bindingModule.defaultInitListeners);
        initCollections.add(coordinatorInitListeners);
        initListeners = new MultiProvider(initItems, initCollections);
        Provider initClock = this.bindingModule.sharedClock;
        InitListenerFactory initListenerFactory = new InitListenerFactory(initClock, initListeners, hostProvider);
        // Memoized. The ad loader takes it alongside the playback, click and error aggregates.
        initListenerProvider = (Object) initListenerFactory instanceof DoubleCheck ? initListenerFactory : new DoubleCheck(initListenerFactory);
        BindingModule loaderBindings = this.bindingModule;
        Provider loaderClock = loaderBindings.sharedClock;
        Provider requestOptions = loaderBindings.requestOptions;
        RootComponent loaderServices = this.rootComponent;
        Provider loaderPermissionChecker = loaderServices.permissionChecker;
        Provider loaderSettings = loaderServices.appSettings;
        Provider deviceInfo = loaderBindings.deviceInfo;
        Provider loaderTimeSource = loaderServices.timeSource;
        Provider loaderTracker = loaderServices.adsTracker;
        Provider loaderLogger = loaderBindings.analyticsLogger;
        // Eighteen Provider arguments. The compiler cannot catch a swap, so the order must follow
        // AdLoaderFactory's parameters.
        Provider adLoaderFactory = new AdLoaderFactory(loaderClock, requestOptions, lifecycleProvider, this.lifecycleStateProvider, this.scopeStateProvider, loaderPermissionChecker, playbackListenerProvider, clickListenerProvider, errorListenerProvider, hostProvider, loaderSettings, deviceInfo, coordinatorProvider, lifecycleClockProvider, loaderTimeSource, initListenerProvider, loaderTracker, loaderLogger);
        // Memoized, so lifecycleLoaderProvider, although itself unmemoized, wraps the same ad
        // loader each time.
        this.adLoaderProvider = !(adLoaderFactory instanceof DoubleCheck) ? new DoubleCheck(adLoaderFactory) : adLoaderFactory;
        // Unmemoized. The load task and the request store both take it.
        lifecycleLoaderProvider = new LifecycleLoaderFactory(lifecycleHolder, this.adLoaderProvider);
        Provider parsedSettingsSource = this.rootComponent.appSettings;
        ParsedSettingsFactory parsedSettingsFactory = new ParsedSettingsFactory(parsedSettingsSource, settingsParser, 0);
        this.parsedSettingsProvider = (Object) parsedSettingsFactory instanceof DoubleCheck ? parsedSettingsFactory : new DoubleCheck(parsedSettingsFactory);
        RootComponent settingsServices = this.rootComponent;
        Provider settingsExecutor = settingsServices.executor;
        Provider settingsClock = this.bindingModule.sharedClock;
        Provider settingsTimeSource = settingsServices.timeSource;
        Provider settingsLoaderFactory = new SettingsLoaderFactory(this.parsedSettingsProvider, settingsExecutor, settingsClock, settingsTimeSource, 0);
        // A memoized settings loader, shared by the load task and the event feed.
        settingsLoaderProvider = !(settingsLoaderFactory instanceof DoubleCheck) ? new DoubleCheck(settingsLoaderFactory) : settingsLoaderFactory;
        BindingModule taskBindings = this.bindingModule;
        Provider taskScheduler = taskBindings.taskScheduler;
        // Both taskScheduler reads return the same module provider. loadTaskProvider and
        // loadStateProvider are unmemoized and are consumed only by the load manager.
        this.loadTaskProvider = new LoadTaskFactory(taskScheduler, this.lifecycleStateProvider, settingsLoaderProvider, lifecycleLoaderProvider);
        Provider stateScheduler = taskBindings.taskScheduler;
        loadStateProvider = new IndexedFactory(stateScheduler, this.lifecycleStateProvider, 4);
        scopeSnapshotProvider = new ScopeSnapshotFactory(this.scopeStateProvider);
        Provider snapshotListenerFactory = new SnapshotListenerFactory(scopeSnapshotProvider, 0);
        // The scope snapshot underneath is unmemoized, while this listener is memoized. The load
        // manager and the request store share it.
        snapshotListenerProvider = !(snapshotListenerFactory instanceof DoubleCheck) ? new DoubleCheck(snapshotListenerFactory) : snapshotListenerFactory;
        BindingModule managerBindings = this.bindingModule;
        Provider loadPolicy = managerBindings.loadPolicy;
        Provider managerDeviceInfo = managerBindings.deviceInfo;
        Provider scopeState = this.scopeStateProvider;
        Provider managerExecutor = this.rootComponent.executor;
        // Unmemoized. The handle binding and the request store each receive this provider, so any
        // get() they make goes back through LoadManagerFactory instead of reusing an instance.
        this.loadManagerProvider = new LoadManagerFactory(loadPolicy, managerDeviceInfo, boundLifecycleProvider, scopeState, this.loadTaskProvider, loadStateProvider, managerExecutor, commonDependency, snapshotListenerProvider);
        // The request store is bound after its factory, which itself depends on providers built from it.
        requestStoreProvider = new DeferredProvider();
        // This request binding and the next three are memoized and receive requestStoreProvider
        // before it has a delegate. They hold only the deferred provider; the store itself is
        // supplied by setDelegate further down. scopeState here is the same object as
        // this.scopeStateProvider.
        RequestContextFactory requestContextFactory = new RequestContextFactory(this.hostContextProvider, requestStoreProvider, scopeState, 1);
        requestContextProvider = (Object) requestContextFactory instanceof DoubleCheck ? requestContextFactory : new DoubleCheck(requestContextFactory);
        RequestCallbackFactory requestCallbackFactory = new RequestCallbackFactory(this.hostContextProvider, requestStoreProvider, this.scopeStateProvider, 1);
        requestCallbackProvider = (Object) requestCallbackFactory instanceof DoubleCheck ? requestCallbackFactory : new DoubleCheck(requestCallbackFactory);
        RequestBridgeFactory requestBridgeFactory = new RequestBridgeFactory(this.hostContextProvider, requestStoreProvider, this.scopeStateProvider, 0);
        requestBridgeProvider = (Object) requestBridgeFactory instanceof DoubleCheck ? requestBridgeFactory : new DoubleCheck(requestBridgeFactory);
        PairedBindingFactory requestScopeFactory = new PairedBindingFactory(requestStoreProvider, this.scopeStateProvider, 2);
        requestScopeProvider = (Object) requestScopeFactory instanceof DoubleCheck ? requestScopeFactory : new DoubleCheck(requestScopeFactory);
        Provider handleContext = this.bindingModule.appContext;
        Provider loadManager = this.loadManagerProvider;
        HandleBindingFactory handleBindingFactory = new HandleBindingFactory(handleContext, this.scopeStateProvider, this.loadManagerProvider, requestStoreProvider, 0);
        // A memoized handle binding built from app context, scope state, the load manager and the
        // deferred store. componentHandle() passes this provider to DoubleCheck.lazy.
        handleBindingProvider = (Object) handleBindingFactory instanceof DoubleCheck ? handleBindingFactory : new DoubleCheck(handleBindingFactory);
        BindingModule requestBindings = this.bindingModule;
        Provider requestContext = requestBindings.appContext;
        Provider requestDeviceInfo = requestBindings.deviceInfo;
        ScopeRequestFactory scopeRequestFactory;
        // Assigned to both the field and a local typed ScopeRequestFactory. The local is the one
        // passed to the store factory, and neither is memoized.
        scopeRequestProvider = scopeRequestFactory = new ScopeRequestFactory(scopeHolder, requestContext, requestDeviceInfo);
        RootComponent requestServices = this.rootComponent;
        Provider requestExecutor = requestServices.executor;
        Provider storeOptions = requestBindings.requestOptions;
        Provider storePermissionChecker = requestServices.permissionChecker;
        Provider storeSettings = requestServices.appSettings;
        Provider storeContext = requestBindings.appContext;
        Provider requestLogger = requestServices.requestLogger;
        // The store depends on the context, callback, bridge, scope and handle providers, and each
        // of those depends on the store. The cycle closes only through requestStoreProvider. All
        // nineteen arguments except scopeRequestFactory are Provider, so their order is not
        // compiler-checked.
        Provider requestStoreFactory = new RequestStoreFactory(etcProvider, requestExecutor, this.scopeStateProvider, lifecycleLoaderProvider, loadManager, boundLifecycleProvider, storeOptions, requestContextProvider, requestCallbackProvider, requestBridgeProvider, requestScopeProvider, handleBindingProvider, scopeRequestFactory, storePermissionChecker, storeSettings, storeContext, snapshotListenerProvider, rewardSourceProvider, requestLogger);
        // The delegate is the memoized store factory, so requestStore() and the context, callback,
        // bridge, scope and handle bindings all resolve the store through this one DoubleCheck.
        // The constructor makes no get() call, so every lookup comes after this line.
        DeferredProvider.setDelegate(requestStoreProvider, !(requestStoreFactory instanceof DoubleCheck) ? new DoubleCheck(requestStoreFactory) : requestStoreFactory);
        BindingModule stateBindings = this.bindingModule;
        Provider stateStore = stateBindings.stateStore;
        Provider stateCache = stateBindings.stateCache;
        Provider subscriptionStateFactory = new SubscriptionStateFactory(clickListenerProvider, impressionListenerProvider, stateStore, visibilityListenerProvider, stateCache, hostProvider, hostCallbackProvider);
        // Subscription state and result state share the memoized click, impression and visibility
        // aggregates and the module's state store and cache. Subscription state adds host and host
        // callback; result state adds the error aggregate instead.
        subscriptionStateProvider = !(subscriptionStateFactory instanceof DoubleCheck) ? new DoubleCheck(subscriptionStateFactory) : subscriptionStateFactory;
        Provider hostClock = this.bindingModule.sharedClock;
        Provider hostTimerFactory = new BindingPairFactory(hostClock, hostProvider);
        // The two-argument form of BindingPairFactory, over the shared clock and host. It is
        // memoized, and only the event feed uses it.
        hostTimerProvider = !(hostTimerFactory instanceof DoubleCheck) ? new DoubleCheck(hostTimerFactory) : hostTimerFactory;
        Provider feedExecutor = this.rootComponent.executor;
        Provider eventFeedFactory = new EventFeedFactory(feedExecutor, settingsLoaderProvider, hostTimerProvider, 0);
        // Memoized, and eventFeed() resolves it.
        eventFeedProvider = !(eventFeedFactory instanceof DoubleCheck) ? new DoubleCheck(eventFeedFactory) : eventFeedFactory;
        BindingModule resultBindings = this.bindingModule;
        Provider resultStore = resultBindings.stateStore;
        Provider resultCache = resultBindings.stateCache;
        Provider resultStateFactory = new ResultStateFactory(clickListenerProvider, impressionListenerProvider, resultStore, visibilityListenerProvider, resultCache, errorListenerProvider);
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

    @Override
    public final RequestStore requestStore() {
        // Resolved through the deferred provider wired in the constructor. The cast assumes the
        // store factory yields a RequestStore.
        return (RequestStore) requestStoreProvider.get();
    }

    @Override
    public final EventFeed eventFeed() {
        return (EventFeed) eventFeedProvider.get();
    }

    @Override
    public final ComponentHandle componentHandle() {
        // Reads the token straight from the module's token holder instead of through a provider,
        // and throws NullPointerException with this message when it is null. The network snapshot
        // and view version below follow the same rule.
        TokenStore tokenStore = (TokenStore) bindingModule.tokenHolder.token;
        Objects.requireNonNull(tokenStore, "Cannot return null from a non-@Nullable @Provides method");
        NetworkSnapshot networkSnapshot = (NetworkSnapshot) scopeHolder.networkSnapshot;
        Objects.requireNonNull(networkSnapshot, "Cannot return null from a non-@Nullable @Provides method");
        ViewVersion viewVersion = (ViewVersion) lifecycleHolder.viewVersion;
        Objects.requireNonNull(viewVersion, "Cannot return null from a non-@Nullable @Provides method");
        // The handle binding is passed on as a provider and is not resolved by any get() in this
        // method.
        FrozenBinding handleBinding = DoubleCheck.lazy(handleBindingProvider);
        // A new ComponentHandle is built on every call. Only the handle binding behind it is
        // memoized.
        return new ComponentHandle(tokenStore, networkSnapshot, viewVersion, handleBinding);
    }

    @Override
    public final SubscriptionState subscriptionState() {
        // The field is a DoubleCheck, so repeated calls return the same SubscriptionState.
        return (SubscriptionState) subscriptionStateProvider.get();
    }

    @Override
    public final ResultState resultState() {
        // Memoized like subscription state, so repeated calls return the same ResultState.
        return (ResultState) resultStateProvider.get();
    }

    @Override
    public final ThemeSource themeSource() {
        throw null;
    }
}

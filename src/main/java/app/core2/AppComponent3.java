package app.core2;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Holds every binding of this component as a final provider, all wired once in the constructor
 * from RootComponent, AppComponent1, the request params and the listener module. The public
 * methods only call get() on these providers or combine what they return; none of them replaces a
 * provider.
 */
public final class AppComponent3 extends ComponentBase {

    public final RootComponent rootComponent;
    public final AppComponent1 appComponent1;
    public final shared.EventModule eventModule;
    public final defaults.NotifierModule notifierModule;
    public final RequestParams requestParams;
    public final ListenerModule listenerModule;
    public final RenderOptions renderOptions;
    public final extra.RendererModule rendererModule;
    public final Provider2 requestParamsProvider;
    public final Provider2 contextBoundProvider;
    public final Provider2 eventProvider;
    public final Provider2 sourceProvider;
    public final Provider2 derivedParamsProvider;
    public final Provider2 configurationProvider;
    public final Provider2 boundConfigurationProvider;
    public final Provider2 sourceConfigProvider;
    public final Provider2 loaderProvider;
    public final Provider2 loaderListenerProvider;
    public final Provider2 moduleHandleProvider;
    public final Provider2 wrappedHandleProvider;
    public final Provider2 notifierProvider;
    public final Provider2 installStateListeners;
    public final Provider2 installStateProvider;
    public final Provider2 activityTrackerProvider;
    public final Provider2 trackerListenerProvider;
    public final Provider2 requestIdProvider;
    public final Provider2 requestOptionsProvider;
    public final Provider2 requestProvider;
    public final Provider2 moduleEntryProvider;
    public final Provider2 controllerProvider;
    public final Provider2 controllerListenerProvider;
    public final Provider2 monitorProvider;
    public final Provider2 reporterProvider;
    public final Provider2 monitorListenerProvider;
    public final Provider2 trackerHookProvider;
    public final Provider2 trackerBindingProvider;
    public final Provider2 trackerBindings;
    public final Provider2 trackerBindingSetProvider;
    public final Provider2 bindingListenerProvider;
    public final Provider2 controllerObserverProvider;
    public final Provider2 loaderObserverProvider;
    public final Provider2 adStateListeners;
    public final Provider2 adStateProvider;
    public final Provider2 adStateTrackerProvider;
    public final Provider2 trackerLinkProvider;
    public final Provider2 moduleSourceProvider;
    public final Provider2 moduleOptionsProvider;
    public final Provider2 sessionProvider;
    public final Provider2 sessionListenerProvider;
    public final Provider2 resultDispatcherListeners;
    public final Provider2 resultDispatcherProvider;
    public final Provider2 monitorHookProvider;
    public final Provider2 trackerObserverProvider;
    public final Provider2 controllerHookProvider;
    public final Provider2 metricSinkListeners;
    public final Provider2 metricSinkProvider;
    public final Provider2 paramsObserverProvider;
    public final Provider2 paramsListenerProvider;
    public final Provider2 listenerStorageListeners;
    public final Provider2 listenerStorageProvider;
    public final Provider2 trackerRelayProvider;
    public final Provider2 eventRelayListeners;
    public final Provider2 eventRelayProvider;
    public final Provider2 eventLinkProvider;
    public final Provider2 controllerBindingProvider;
    public final Provider2 retryProvider;
    public final Provider2 retryListenerProvider;
    public final Provider2 moduleContextProvider;
    public final Provider2 listenerGroupListeners;
    public final Provider2 listenerGroupProvider;
    public final Provider2 eventCounterProvider;
    public final Provider2 counterLinkProvider;
    public final Provider2 trackerCounterProvider;
    public final Provider2 loaderCounterProvider;
    public final Provider2 retryCounterProvider;
    public final Provider2 userRecordListeners;
    public final Provider2 userRecordProvider;
    public final Provider2 changeNotifierListeners;
    public final Provider2 changeNotifierProvider;
    public final Provider2 monitorVisibilityProvider;
    public final Provider2 trackerVisibilityProvider;
    public final Provider2 visibilityNotifierListeners;
    public final Provider2 visibilityNotifierProvider;
    public final Provider2 trackerBindingListenerProvider;
    public final Provider2 controllerNotifierProvider;
    public final Provider2 trackerLifecycleProvider;
    public final Provider2 taskRunnerProvider;
    public final Provider2 taskRunnerLinkProvider;
    public final Provider2 lifecycleNotifierListeners;
    public final Provider2 lifecycleListenerSetProvider;
    public final Provider2 monitorLifecycleProvider;
    public final Provider2 monitorLifecycleListeners;
    public final Provider2 lifecycleNotifierProvider;
    public final Provider2 installStateHookProvider;
    public final Provider2 installStateWrapperProvider;
    public final Provider2 taskRunnerBindingProvider;
    public final Provider2 featureStateListeners;
    public final Provider2 featureListenerSetProvider;
    public final Provider2 featureStateProvider;
    public final Provider2 loaderStatusProvider;
    public final Provider2 statusListeners;
    public final Provider2 statusProvider;
    public final Provider2 rendererProvider;
    public final Provider2 renderViewProvider;
    public final Provider2 moduleStatusProvider;
    public final Provider2 notifierSetListeners;
    public final Provider2 notifierSetProvider;
    public final Provider2 metricsStateProvider;

    /**
     * Providers are created in dependency order: each one is assigned before any later step passes
     * it on, so moving a step above the providers it takes breaks the wiring. A null component or
     * other throws NullPointerException at the first field read from it.
     */
    public AppComponent3(RootComponent component, AppComponent1 other, RequestParams requestParams, ListenerModule module) {
        this.rootComponent = component;
        this.appComponent1 = other;
        // These four modules are created per instance, so two AppComponent3 objects never share
        // them.
        this.eventModule = new shared.EventModule();
        this.notifierModule = new defaults.NotifierModule();
        this.requestParams = requestParams;
        this.listenerModule = module;
        this.renderOptions = new RenderOptions();
        this.rendererModule = new extra.RendererModule();
        // Left without the LazyProvider wrapper that most providers here receive.
        // moduleHandleProvider, notifierProvider and the listener-style factories below are also
        // assigned bare.
        this.requestParamsProvider = new RequestParamsFactory(requestParams);
        Provider2 contextSource = other.contextProvider;
        Provider2 timerFactory = component.timerFactory;
        Provider2 contextBound = new ContextBoundFactory(contextSource, this.requestParamsProvider, timerFactory);
        Object sentinel = LazyProvider.UNINITIALIZED;
        // Wrap rule: a factory that already is a LazyProvider is kept as is, so no provider is
        // ever wrapped twice, and every other factory is wrapped. Most bindings below repeat this
        // check.
        this.contextBoundProvider = !(contextBound instanceof LazyProvider) ? new LazyProvider(contextBound) : contextBound;
        Provider2 event = new EventModuleFactory(this.eventModule, this.contextBoundProvider, 1);
        this.eventProvider = !(event instanceof LazyProvider) ? new LazyProvider(event) : event;
        Provider2 exoPlayerBuilder = component.exoPlayerBuilder;
        // The trailing number is passed as given. The same class is reused with 2 for the event
        // counter, over a different input.
        SingleSourceFactory sourceFactory = new SingleSourceFactory(exoPlayerBuilder, 1);
        // Same check with the branches swapped. The cast to Object keeps the instanceof legal even
        // when the concrete factory type cannot be a LazyProvider.
        this.sourceProvider = (Object) sourceFactory instanceof LazyProvider ? sourceFactory : new LazyProvider(sourceFactory);
        Provider2 derivedParams = new ParamsDerivedFactory(this.requestParamsProvider, 1);
        this.derivedParamsProvider = !(derivedParams instanceof LazyProvider) ? new LazyProvider(derivedParams) : derivedParams;
        Provider2 appSettings = component.appSettings;
        FlagFactory flagFactory = base.FlagFactoryHolder.INSTANCE;
        // Takes both request-params providers and the app settings. The bound configuration, the
        // source config and the loader below all take it, so it must stay ahead of them.
        Provider2 configuration = new ConfigurationFactory(this.requestParamsProvider, appSettings, this.derivedParamsProvider, flagFactory);
        this.configurationProvider = !(configuration instanceof LazyProvider) ? new LazyProvider(configuration) : configuration;
        Provider2 environment = other.environmentProvider;
        BinaryFactory boundConfiguration = new BinaryFactory(environment, this.configurationProvider, 1);
        this.boundConfigurationProvider = (Object) boundConfiguration instanceof LazyProvider ? boundConfiguration : new LazyProvider(boundConfiguration);
        FlagFactory callbackFlagFactory = defaults.CallbackFlagHolder.INSTANCE;
        SourceConfigFactory sourceConfig = new SourceConfigFactory(this.configurationProvider, this.sourceProvider, callbackFlagFactory, 0);
        this.sourceConfigProvider = (Object) sourceConfig instanceof LazyProvider ? sourceConfig : new LazyProvider(sourceConfig);
        Provider2 executor = component.executor;
        Provider2 timeSource = component.timeSource;
        // The loader is shared by the loader listener, observer, counter and status factories
        // below. Each of those also takes derivedParamsProvider and executorFactory.
        Provider2 loader = new LoaderFactory(this.sourceProvider, this.boundConfigurationProvider, executor, this.sourceConfigProvider, timeSource);
        this.loaderProvider = !(loader instanceof LazyProvider) ? new LazyProvider(loader) : loader;
        ExecutorFactory executorFactory = defaults.ExecutorFactoryHolder.INSTANCE;
        Provider2 loaderListener = new LoaderListenerFactory(this.loaderProvider, executorFactory, this.derivedParamsProvider, 0);
        this.loaderListenerProvider = !(loaderListener instanceof LazyProvider) ? new LazyProvider(loaderListener) : loaderListener;
        this.moduleHandleProvider = new ModuleHandleFactory(module);
        this.wrappedHandleProvider = new HandleWrapperFactory(this.moduleHandleProvider);
        this.notifierProvider = new NotifierFactory(this.notifierModule, this.wrappedHandleProvider);
        int sizeHint = ProviderSetFactory.SIZE_HINT;
        // Capacities 2 and 3 equal the number of adds that follow, so keep them in step when
        // adding a contributor. The first list is passed as ProviderSetFactory's first argument
        // and the second list as its second.
        ArrayList installStateSingles = new ArrayList<>(2);
        ArrayList installStateSets = new ArrayList<>(3);
        // Adds to the two lists interleave; only the order within each list is kept.
        installStateSets.add(this.appComponent1.installStateHandlersProvider);
        installStateSets.add(this.appComponent1.installStateObserversProvider);
        installStateSingles.add(this.eventProvider);
        installStateSets.add(this.loaderListenerProvider);
        installStateSingles.add(this.notifierProvider);
        // The set factory itself stays unwrapped, and the install state built from it is wrapped.
        this.installStateListeners = new ProviderSetFactory(installStateSingles, installStateSets);
        Provider2 installState = new SetWrapperFactory(this.installStateListeners, 0);
        this.installStateProvider = !(installState instanceof LazyProvider) ? new LazyProvider(installState) : installState;
        // Taken from a static field instead of being built here, but it still goes through the
        // usual wrap check. Seven tracker factories below share it, each paired with
        // RootComponent's executor.
        Provider2 activityTracker = SharedSourceProviders.DEFAULT;
        this.activityTrackerProvider = !(activityTracker instanceof LazyProvider) ? new LazyProvider(activityTracker) : activityTracker;
        Provider2 executor1 = this.rootComponent.executor;
        Provider2 trackerListener = new TrackerListenerFactory(this.activityTrackerProvider, executor1, 0);
        this.trackerListenerProvider = !(trackerListener instanceof LazyProvider) ? new LazyProvider(trackerListener) : trackerListener;
        // Both read requestParams directly rather than going through requestParamsProvider.
        this.requestIdProvider = new RequestIdFactory(requestParams);
        this.requestOptionsProvider = new RequestOptionsFactory(requestParams);
        RootComponent appComponent = this.rootComponent;
        Provider2 eventSource = appComponent.eventSource;
        Provider2 metricsStorage = appComponent.metricsStorage;
        Provider2 flags = this.appComponent1.flagsProvider;
        RequestFactory request = new RequestFactory(eventSource, metricsStorage, this.requestParamsProvider, this.requestOptionsProvider, flags, 0);
        this.requestProvider = (Object) request instanceof LazyProvider ? request : new LazyProvider(request);
        this.moduleEntryProvider = new ModuleEntryFactory(module, 2);
        AppComponent1 appComponentOne = this.appComponent1;
        Provider2 environment1 = appComponentOne.environmentProvider;
        RootComponent root = this.rootComponent;
        Provider2 executor2 = root.executor;
        Provider2 scheduledExecutor = root.scheduledExecutor;
        Provider2 logger = appComponentOne.loggerProvider;
        Provider2 permissionChecker = root.permissionChecker;
        Provider2 crash = appComponentOne.crashReporterProvider;
        Provider2 historyStore = root.historyStore;
        Provider2 flags1 = appComponentOne.flagsProvider;
        // Fourteen positional arguments, most of them Provider2, so swapping two still compiles.
        // The order must match ControllerFactory's constructor.
        Provider2 controller = new ControllerFactory(environment1, executorFactory, executor2, scheduledExecutor, this.requestIdProvider, this.requestParamsProvider, logger, this.requestProvider, this.moduleEntryProvider, this.moduleHandleProvider, permissionChecker, crash, historyStore, flags1);
        this.controllerProvider = !(controller instanceof LazyProvider) ? new LazyProvider(controller) : controller;
        // The controller is shared by five unwrapped providers: this one and the observer, hook,
        // binding and notifier below, all using the same executorFactory.
        this.controllerListenerProvider = new ControllerListenerFactory(this.controllerProvider, executorFactory, 0);
        Provider2 environment2 = this.appComponent1.environmentProvider;
        RootComponent appComponent3 = this.rootComponent;
        Provider2 stateStore = appComponent3.stateStore;
        Provider2 adsTimer = appComponent3.adsTimer;
        Provider2 eventSource1 = appComponent3.eventSource;
        // Monitor and reporter are paired in every monitor-based factory below: the listener,
        // hook, visibility and lifecycle factories.
        Provider2 monitor = new MonitorFactory(environment2, stateStore, adsTimer, this.requestIdProvider, this.requestParamsProvider, eventSource1);
        this.monitorProvider = !(monitor instanceof LazyProvider) ? new LazyProvider(monitor) : monitor;
        AppComponent1 appComponentOne2 = this.appComponent1;
        Provider2 environment3 = appComponentOne2.environmentProvider;
        RootComponent appComponent4 = this.rootComponent;
        Provider2 stateStore2 = appComponent4.stateStore;
        Provider2 eventSource2 = appComponent4.eventSource;
        Provider2 prefs = appComponent4.prefs;
        Provider2 installer = appComponentOne2.installerProvider;
        Provider2 reporter = new ReporterFactory(environment3, stateStore2, this.requestIdProvider, this.requestParamsProvider, eventSource2, prefs, installer, 1);
        this.reporterProvider = !(reporter instanceof LazyProvider) ? new LazyProvider(reporter) : reporter;
        Provider2 monitorListener = new MonitorListenerFactory(this.monitorProvider, executorFactory, this.reporterProvider, 0);
        this.monitorListenerProvider = !(monitorListener instanceof LazyProvider) ? new LazyProvider(monitorListener) : monitorListener;
        Provider2 executor3 = this.rootComponent.executor;
        Provider2 trackerHook = new TrackerHookFactory(this.activityTrackerProvider, executor3, 1);
        this.trackerHookProvider = !(trackerHook instanceof LazyProvider) ? new LazyProvider(trackerHook) : trackerHook;
        Provider2 executor4 = this.rootComponent.executor;
        Provider2 trackerBinding = new TrackerBindingFactory(this.activityTrackerProvider, executor4, 1);
        this.trackerBindingProvider = !(trackerBinding instanceof LazyProvider) ? new LazyProvider(trackerBinding) : trackerBinding;
        // One contributor in each list, matching capacities 1 and 1.
        ArrayList bindingSingles = new ArrayList<>(1);
        ArrayList bindingSets = new ArrayList<>(1);
        bindingSets.add(this.appComponent1.trackerBindingExtrasProvider);
        bindingSingles.add(this.trackerBindingProvider);
        this.trackerBindings = new ProviderSetFactory(bindingSingles, bindingSets);
        // BinaryFactory is also used with 1 for the bound configuration and with 2 for the
        // controller binding, each time with different inputs. The trailing number belongs to this
        // call site.
        Provider2 trackerBindingSet = new BinaryFactory(this.trackerBindings, this.requestParamsProvider, 3);
        this.trackerBindingSetProvider = !(trackerBindingSet instanceof LazyProvider) ? new LazyProvider(trackerBindingSet) : trackerBindingSet;
        this.bindingListenerProvider = new BindingListenerFactory(this.trackerBindingSetProvider, executorFactory, 0);
        this.controllerObserverProvider = new ControllerObserverFactory(this.controllerProvider, executorFactory, 0);
        Provider2 loaderObserver = new LoaderObserverFactory(this.loaderProvider, executorFactory, this.derivedParamsProvider, 0);
        this.loaderObserverProvider = !(loaderObserver instanceof LazyProvider) ? new LazyProvider(loaderObserver) : loaderObserver;
        // Capacities 6 and 3 equal the adds below. The singles are two from AppComponent1 plus
        // four local providers. The sets are two from AppComponent1 plus the loader observer.
        ArrayList adStateSingles = new ArrayList<>(6);
        ArrayList adStateSets = new ArrayList<>(3);
        adStateSingles.add(this.appComponent1.adStateHandlerProvider);
        adStateSingles.add(this.appComponent1.adStateObserverProvider);
        adStateSets.add(this.appComponent1.adStateHandlersProvider);
        adStateSets.add(this.appComponent1.adStateObserversProvider);
        adStateSingles.add(this.monitorListenerProvider);
        adStateSingles.add(this.trackerHookProvider);
        adStateSingles.add(this.bindingListenerProvider);
        adStateSingles.add(this.controllerObserverProvider);
        adStateSets.add(this.loaderObserverProvider);
        this.adStateListeners = new ProviderSetFactory(adStateSingles, adStateSets);
        Provider2 adState = new AdStateFactory(this.adStateListeners, 1);
        this.adStateProvider = !(adState instanceof LazyProvider) ? new LazyProvider(adState) : adState;
        Provider2 scheduledExecutor1 = this.rootComponent.scheduledExecutor;
        // Built on adStateProvider, so resolving the tracker needs every ad-state contributor
        // above. The module link, visibility and lifecycle providers below all take this tracker.
        Provider2 adStateTracker = new AdStateTrackerFactory(this.adStateProvider, this.requestParamsProvider, scheduledExecutor1, executorFactory);
        this.adStateTrackerProvider = !(adStateTracker instanceof LazyProvider) ? new LazyProvider(adStateTracker) : adStateTracker;
        this.trackerLinkProvider = new ModuleLinkFactory(module, this.adStateTrackerProvider, 2);
        AppComponent1 appComponentOne3 = this.appComponent1;
        Provider2 environment4 = appComponentOne3.environmentProvider;
        Provider2 uriSource = appComponentOne3.uriSourceProvider;
        this.moduleSourceProvider = new ModuleSourceFactory(module, environment4, uriSource);
        this.moduleOptionsProvider = new ModuleOptionsFactory(module);
        Provider2 environment5 = appComponentOne3.environmentProvider;
        Provider2 consentForm = this.rootComponent.consentForm;
        SchedulerFactory schedulerFactory = defaults.SchedulerFactoryHolder.INSTANCE;
        Provider2 session = new SessionFactory(this.moduleSourceProvider, environment5, consentForm, this.moduleOptionsProvider, schedulerFactory);
        this.sessionProvider = !(session instanceof LazyProvider) ? new LazyProvider(session) : session;
        this.sessionListenerProvider = new SessionListenerFactory(module, this.sessionProvider, executorFactory, 0);
        // Capacities 5 and 3 match the adds. The singles are the two AppComponent1 dispatch
        // providers, the tracker and controller listeners, and the session listener. The sets are
        // the two AppComponent1 sets and the tracker link.
        ArrayList dispatchSingles = new ArrayList<>(5);
        ArrayList dispatchSets = new ArrayList<>(3);
        dispatchSingles.add(this.appComponent1.dispatchHandlerProvider);
        dispatchSets.add(this.appComponent1.dispatchHandlersProvider);
        dispatchSets.add(this.appComponent1.dispatchObserversProvider);
        dispatchSingles.add(this.appComponent1.dispatchObserverProvider);
        dispatchSingles.add(this.trackerListenerProvider);
        dispatchSingles.add(this.controllerListenerProvider);
        dispatchSets.add(this.trackerLinkProvider);
        dispatchSingles.add(this.sessionListenerProvider);
        this.resultDispatcherListeners = new ProviderSetFactory(dispatchSingles, dispatchSets);
        // ModuleEntryFactory takes the dispatch set with 1 here, unlike the earlier call with
        // module and 2.
        Provider2 resultDispatcher = new ModuleEntryFactory(this.resultDispatcherListeners, 1);
        this.resultDispatcherProvider = !(resultDispatcher instanceof LazyProvider) ? new LazyProvider(resultDispatcher) : resultDispatcher;
        Provider2 monitorHook = new MonitorHookFactory(this.monitorProvider, executorFactory, this.reporterProvider, 0);
        this.monitorHookProvider = !(monitorHook instanceof LazyProvider) ? new LazyProvider(monitorHook) : monitorHook;
        Provider2 executor5 = this.rootComponent.executor;
        Provider2 trackerObserver = new TrackerObserverFactory(this.activityTrackerProvider, executor5, 0);
        this.trackerObserverProvider = !(trackerObserver instanceof LazyProvider) ? new LazyProvider(trackerObserver) : trackerObserver;
        this.controllerHookProvider = new ControllerHookFactory(this.controllerProvider, executorFactory, 0);
        // Capacities 5 and 2 match the adds: two singles and two sets from AppComponent1, plus the
        // monitor hook, tracker observer and controller hook.
        ArrayList metricSingles = new ArrayList<>(5);
        ArrayList metricSets = new ArrayList<>(2);
        metricSingles.add(this.appComponent1.metricHandlerProvider);
        metricSingles.add(this.appComponent1.metricObserverProvider);
        metricSets.add(this.appComponent1.metricHandlersProvider);
        metricSets.add(this.appComponent1.metricObserversProvider);
        metricSingles.add(this.monitorHookProvider);
        metricSingles.add(this.trackerObserverProvider);
        metricSingles.add(this.controllerHookProvider);
        this.metricSinkListeners = new ProviderSetFactory(metricSingles, metricSets);
        Provider2 metricSink = new MetricSinkFactory(this.metricSinkListeners, 0);
        this.metricSinkProvider = !(metricSink instanceof LazyProvider) ? new LazyProvider(metricSink) : metricSink;
        Provider2 metricsStorage1 = this.rootComponent.metricsStorage;
        // TrackerObserverFactory is reused here over request params and metrics storage with 1,
        // not over the tracker.
        Provider2 paramsObserver = new TrackerObserverFactory(this.requestParamsProvider, metricsStorage1, 1);
        this.paramsObserverProvider = !(paramsObserver instanceof LazyProvider) ? new LazyProvider(paramsObserver) : paramsObserver;
        this.paramsListenerProvider = new ObserverListenerFactory(this.paramsObserverProvider, executorFactory, 1);
        ArrayList storageSingles = new ArrayList<>(1);
        ArrayList storageSets = new ArrayList<>(1);
        storageSets.add(this.appComponent1.storageListenersProvider);
        storageSingles.add(this.paramsListenerProvider);
        this.listenerStorageListeners = new ProviderSetFactory(storageSingles, storageSets);
        Provider2 listenerStorage = new ListenerStorageFactory(this.listenerStorageListeners, 0);
        this.listenerStorageProvider = !(listenerStorage instanceof LazyProvider) ? new LazyProvider(listenerStorage) : listenerStorage;
        Provider2 executor6 = this.rootComponent.executor;
        Provider2 trackerRelay = new TrackerRelayFactory(this.activityTrackerProvider, executor6, 0);
        this.trackerRelayProvider = !(trackerRelay instanceof LazyProvider) ? new LazyProvider(trackerRelay) : trackerRelay;
        ArrayList relaySingles = new ArrayList<>(1);
        ArrayList relaySets = new ArrayList<>(1);
        relaySets.add(this.appComponent1.relayListenersProvider);
        relaySingles.add(this.trackerRelayProvider);
        this.eventRelayListeners = new ProviderSetFactory(relaySingles, relaySets);
        Provider2 eventRelay = new EventRelayFactory(this.eventRelayListeners, 0);
        this.eventRelayProvider = !(eventRelay instanceof LazyProvider) ? new LazyProvider(eventRelay) : eventRelay;
        // Same factory class as the tracker link, but over the event module and the context-bound
        // provider with 1.
        ModuleLinkFactory eventLink = new ModuleLinkFactory(this.eventModule, this.contextBoundProvider, 1);
        this.eventLinkProvider = (Object) eventLink instanceof LazyProvider ? eventLink : new LazyProvider(eventLink);
        this.controllerBindingProvider = new BinaryFactory(this.controllerProvider, executorFactory, 2);
        Provider2 environment6 = this.appComponent1.environmentProvider;
        Provider2 appSettings1 = this.rootComponent.appSettings;
        Provider2 retry = new RetryFactory(environment6, this.moduleHandleProvider, this.requestParamsProvider, appSettings1, schedulerFactory);
        this.retryProvider = !(retry instanceof LazyProvider) ? new LazyProvider(retry) : retry;
        this.retryListenerProvider = new RetryListenerFactory(module, this.retryProvider, 1);
        AppComponent1 appComponentOne4 = this.appComponent1;
        Provider2 contextSource1 = appComponentOne4.contextProvider;
        Provider2 appSettings2 = this.rootComponent.appSettings;
        Provider2 uriSource1 = appComponentOne4.uriSourceProvider;
        this.moduleContextProvider = new ModuleContextFactory(module, contextSource1, appSettings2, this.requestParamsProvider, uriSource1);
        // Capacities 8 and 3 match the adds: four singles and three sets from AppComponent1, then
        // the event link, controller binding, retry listener and module context.
        ArrayList groupSingles = new ArrayList<>(8);
        ArrayList groupSets = new ArrayList<>(3);
        groupSingles.add(this.appComponent1.groupHandlerProvider);
        groupSingles.add(this.appComponent1.groupObserverProvider);
        groupSingles.add(this.appComponent1.groupMonitorProvider);
        groupSets.add(this.appComponent1.groupHandlersProvider);
        groupSets.add(this.appComponent1.groupObserversProvider);
        groupSets.add(this.appComponent1.groupMonitorsProvider);
        groupSingles.add(this.appComponent1.groupTrackerProvider);
        groupSingles.add(this.eventLinkProvider);
        groupSingles.add(this.controllerBindingProvider);
        groupSingles.add(this.retryListenerProvider);
        groupSingles.add(this.moduleContextProvider);
        this.listenerGroupListeners = new ProviderSetFactory(groupSingles, groupSets);
        Provider2 listenerGroup = new ListenerGroupFactory(this.listenerGroupListeners, 0);
        this.listenerGroupProvider = !(listenerGroup instanceof LazyProvider) ? new LazyProvider(listenerGroup) : listenerGroup;
        // Depends on resultDispatcherProvider, so it must be assigned after it. The counter link
        // and createConfig both read it.
        Provider2 eventCounter = new SingleSourceFactory(this.resultDispatcherProvider, 2);
        this.eventCounterProvider = !(eventCounter instanceof LazyProvider) ? new LazyProvider(eventCounter) : eventCounter;
        this.counterLinkProvider = new CounterLinkFactory(this.eventModule, this.eventCounterProvider, 0);
        Provider2 executor7 = this.rootComponent.executor;
        Provider2 trackerCounter = new TrackerCounterFactory(this.activityTrackerProvider, executor7, 0);
        this.trackerCounterProvider = !(trackerCounter instanceof LazyProvider) ? new LazyProvider(trackerCounter) : trackerCounter;
        Provider2 loaderCounter = new LoaderCounterFactory(this.loaderProvider, executorFactory, this.derivedParamsProvider, 0);
        this.loaderCounterProvider = !(loaderCounter instanceof LazyProvider) ? new LazyProvider(loaderCounter) : loaderCounter;
        this.retryCounterProvider = new RetryCounterFactory(module, this.retryProvider, 1);
        // Capacities 3 and 2 match the adds that follow.
        ArrayList userRecordSingles = new ArrayList<>(3);
        ArrayList userRecordSets = new ArrayList<>(2);
        userRecordSets.add(this.appComponent1.userRecordListenersProvider);
        userRecordSingles.add(this.counterLinkProvider);
        userRecordSingles.add(this.trackerCounterProvider);
        userRecordSets.add(this.loaderCounterProvider);
        userRecordSingles.add(this.retryCounterProvider);
        this.userRecordListeners = new ProviderSetFactory(userRecordSingles, userRecordSets);
        Provider2 userRecord = new UserRecordFactory(this.userRecordListeners, 1);
        this.userRecordProvider = !(userRecord instanceof LazyProvider) ? new LazyProvider(userRecord) : userRecord;
        // Collections.emptyList() is immutable, so adding a single contributor here throws
        // UnsupportedOperationException. Switch to an ArrayList first.
        List changeSingles = Collections.emptyList();
        ArrayList changeSets = new ArrayList<>(1);
        changeSets.add(this.appComponent1.changeListenersProvider);
        this.changeNotifierListeners = new ProviderSetFactory(changeSingles, changeSets);
        Provider2 changeNotifier = new ChangeNotifierFactory(this.changeNotifierListeners);
        this.changeNotifierProvider = !(changeNotifier instanceof LazyProvider) ? new LazyProvider(changeNotifier) : changeNotifier;
        Provider2 monitorVisibility = new MonitorVisibilityFactory(this.monitorProvider, executorFactory, this.reporterProvider, 0);
        this.monitorVisibilityProvider = !(monitorVisibility instanceof LazyProvider) ? new LazyProvider(monitorVisibility) : monitorVisibility;
        this.trackerVisibilityProvider = new TrackerVisibilityFactory(module, this.adStateTrackerProvider);
        ArrayList visibilitySingles = new ArrayList<>(1);
        ArrayList visibilitySets = new ArrayList<>(1);
        visibilitySingles.add(this.monitorVisibilityProvider);
        visibilitySets.add(this.trackerVisibilityProvider);
        this.visibilityNotifierListeners = new ProviderSetFactory(visibilitySingles, visibilitySets);
        Provider2 visibilityNotifier = new VisibilityNotifierFactory(this.visibilityNotifierListeners, 1);
        this.visibilityNotifierProvider = !(visibilityNotifier instanceof LazyProvider) ? new LazyProvider(visibilityNotifier) : visibilityNotifier;
        Provider2 executor8 = this.rootComponent.executor;
        Provider2 trackerBindingListener = new BindingListenerFactory(this.activityTrackerProvider, executor8, 1);
        this.trackerBindingListenerProvider = !(trackerBindingListener instanceof LazyProvider) ? new LazyProvider(trackerBindingListener) : trackerBindingListener;
        this.controllerNotifierProvider = new NotifierFactory(this.controllerProvider, executorFactory, 0);
        this.trackerLifecycleProvider = new TrackerLifecycleFactory(module, this.adStateTrackerProvider, 1);
        AppComponent1 appComponentOne5 = this.appComponent1;
        Provider2 environment7 = appComponentOne5.environmentProvider;
        Provider2 flags2 = appComponentOne5.flagsProvider;
        // NotifierFactory also builds the notifier and the controller notifier with other inputs.
        // Here it takes environment and flags with 3.
        Provider2 taskRunner = new NotifierFactory(environment7, flags2, 3);
        this.taskRunnerProvider = !(taskRunner instanceof LazyProvider) ? new LazyProvider(taskRunner) : taskRunner;
        this.taskRunnerLinkProvider = new CounterLinkFactory(module, this.taskRunnerProvider, 1);
        ArrayList lifecycleSingles = new ArrayList<>(3);
        ArrayList lifecycleSets = new ArrayList<>(2);
        lifecycleSets.add(this.appComponent1.lifecycleListenersProvider);
        lifecycleSingles.add(this.trackerBindingListenerProvider);
        lifecycleSingles.add(this.controllerNotifierProvider);
        lifecycleSets.add(this.trackerLifecycleProvider);
        lifecycleSingles.add(this.taskRunnerLinkProvider);
        this.lifecycleNotifierListeners = new ProviderSetFactory(lifecycleSingles, lifecycleSets);
        // Left unwrapped. The lifecycle notifier receives this set together with the monitor
        // lifecycle set.
        this.lifecycleListenerSetProvider = new LifecycleListenerSetFactory(this.lifecycleNotifierListeners);
        Provider2 monitorLifecycle = new MonitorLifecycleFactory(this.monitorProvider, executorFactory, this.reporterProvider, 0);
        this.monitorLifecycleProvider = !(monitorLifecycle instanceof LazyProvider) ? new LazyProvider(monitorLifecycle) : monitorLifecycle;
        ArrayList monitorLifecycleSingles = new ArrayList<>(1);
        // Immutable empty list: the monitor lifecycle set has singles only, and an add here would
        // throw.
        List monitorLifecycleSets = Collections.emptyList();
        monitorLifecycleSingles.add(this.monitorLifecycleProvider);
        this.monitorLifecycleListeners = new ProviderSetFactory(monitorLifecycleSingles, monitorLifecycleSets);
        Provider2 scheduledExecutor2 = this.rootComponent.scheduledExecutor;
        Provider2 lifecycleNotifier = new LifecycleNotifierFactory(this.lifecycleListenerSetProvider, this.monitorLifecycleListeners, executorFactory, scheduledExecutor2, 1);
        this.lifecycleNotifierProvider = !(lifecycleNotifier instanceof LazyProvider) ? new LazyProvider(lifecycleNotifier) : lifecycleNotifier;
        // A hook over installStateProvider, which SetWrapperFactory then wraps again with 2 to
        // feed the feature contributor sets.
        Provider2 installStateHook = new InstallStateHookFactory(this.installStateProvider, 0);
        this.installStateHookProvider = !(installStateHook instanceof LazyProvider) ? new LazyProvider(installStateHook) : installStateHook;
        this.installStateWrapperProvider = new SetWrapperFactory(this.installStateHookProvider, 2);
        // TrackerBindingFactory is reused here with module and task runner, two arguments instead
        // of three.
        this.taskRunnerBindingProvider = new TrackerBindingFactory(module, this.taskRunnerProvider);
        ArrayList featureSingles = new ArrayList<>(1);
        ArrayList featureSets = new ArrayList<>(1);
        featureSets.add(this.installStateWrapperProvider);
        featureSingles.add(this.taskRunnerBindingProvider);
        this.featureStateListeners = new ProviderSetFactory(featureSingles, featureSets);
        Provider2 featureListenerSet = new FeatureListenerSetFactory(this.featureStateListeners, 0);
        this.featureListenerSetProvider = !(featureListenerSet instanceof LazyProvider) ? new LazyProvider(featureListenerSet) : featureListenerSet;
        // Takes userRecordProvider, so the feature state sits downstream of all user-record
        // contributors.
        Provider2 featureState = new FeatureStateFactory(this.userRecordProvider, this.featureListenerSetProvider, 1);
        this.featureStateProvider = !(featureState instanceof LazyProvider) ? new LazyProvider(featureState) : featureState;
        Provider2 loaderStatus = new LoaderStatusFactory(this.loaderProvider, executorFactory, this.derivedParamsProvider, 0);
        this.loaderStatusProvider = !(loaderStatus instanceof LazyProvider) ? new LazyProvider(loaderStatus) : loaderStatus;
        // Immutable empty singles list: status contributors come only as sets.
        List statusSingles = Collections.emptyList();
        ArrayList statusSets = new ArrayList<>(2);
        statusSets.add(this.appComponent1.statusListenersProvider);
        statusSets.add(this.loaderStatusProvider);
        this.statusListeners = new ProviderSetFactory(statusSingles, statusSets);
        Provider2 contextSource2 = this.appComponent1.contextProvider;
        StatusFactory status = new StatusFactory(contextSource2, this.statusListeners, this.requestParamsProvider);
        this.statusProvider = (Object) status instanceof LazyProvider ? status : new LazyProvider(status);
        Provider2 contextSource3 = this.appComponent1.contextProvider;
        RootComponent appComponent5 = this.rootComponent;
        Provider2 appSettings3 = appComponent5.appSettings;
        Provider2 renderFactory = appComponent5.renderFactory;
        RendererFactory renderer = new RendererFactory(this.rendererModule, contextSource3, appSettings3, this.requestParamsProvider, renderFactory);
        this.rendererProvider = (Object) renderer instanceof LazyProvider ? renderer : new LazyProvider(renderer);
        Provider2 contextSource4 = this.appComponent1.contextProvider;
        RenderViewFactory renderView = new RenderViewFactory(this.renderOptions, contextSource4, this.rendererProvider);
        this.renderViewProvider = (Object) renderView instanceof LazyProvider ? renderView : new LazyProvider(renderView);
        Provider2 executor9 = this.rootComponent.executor;
        this.moduleStatusProvider = new ModuleStatusFactory(module, executor9, 2);
        ArrayList notifierSingles = new ArrayList<>(1);
        ArrayList notifierSets = new ArrayList<>(1);
        notifierSets.add(this.appComponent1.notifierListenersProvider);
        notifierSingles.add(this.moduleStatusProvider);
        this.notifierSetListeners = new ProviderSetFactory(notifierSingles, notifierSets);
        NotifierSetFactory notifierSet = new NotifierSetFactory(this.notifierSetListeners, 0);
        this.notifierSetProvider = (Object) notifierSet instanceof LazyProvider ? notifierSet : new LazyProvider(notifierSet);
        AppComponent1 appComponentOne6 = this.appComponent1;
        Provider2 metricsExtras = appComponentOne6.metricsExtrasProvider;
        Provider2 statusNotifier = appComponentOne6.statusNotifierProvider;
        RootComponent appComponent6 = this.rootComponent;
        Provider2 executor10 = appComponent6.executor;
        Provider2 permissionChecker2 = appComponent6.permissionChecker;
        Provider2 eventSource3 = appComponent6.eventSource;
        Provider2 metricsStorage2 = appComponent6.metricsStorage;
        Provider2 adsTimer2 = appComponent6.adsTimer;
        Provider2 prefs2 = appComponent6.prefs;
        // Seventeen positional arguments, most of them Provider2, so a swapped pair still
        // compiles. The order must match MetricsStateFactory's constructor. It takes the sink,
        // dispatcher, user record, status, loader, renderer and notifier-set providers, so it
        // stays the last step.
        Provider2 metricsState = new MetricsStateFactory(
                this.metricSinkProvider, this.resultDispatcherProvider, metricsExtras, this.userRecordProvider, statusNotifier, executor10,
                this.statusProvider, this.loaderProvider, this.renderViewProvider, this.rendererProvider, permissionChecker2, this.notifierSetProvider,
                eventSource3, metricsStorage2, adsTimer2, prefs2, this.eventRelayProvider
        );
        this.metricsStateProvider = !(metricsState instanceof LazyProvider) ? new LazyProvider(metricsState) : metricsState;
    }

    /**
     * Resolves the listener storage built from the params listener and AppComponent1's storage
     * listeners.
     */
    @Override
    public final ListenerStorage getSessionState() {
        return (ListenerStorage) this.listenerStorageProvider.get();
    }

    /**
     * Passes ten values positionally. createStateBundleAlt passes the same ten in the same order,
     * so change both together. Arguments are evaluated left to right, so the metric sink is
     * resolved first. The status notifier comes from AppComponent1, not from this component.
     */
    @Override
    public final PretenderRequest_ createStateBundle() {
        return new PretenderRequest_(
                (MetricSink) this.metricSinkProvider.get(), (EventRelay) this.eventRelayProvider.get(), (AdState) this.adStateProvider.get(),
                (ResultDispatcher) this.resultDispatcherProvider.get(), (ListenerGroup) this.listenerGroupProvider.get(),
                (StatusNotifier) this.appComponent1.statusNotifierProvider.get(), (UserRecord) this.userRecordProvider.get(),
                (ChangeNotifier) this.changeNotifierProvider.get(), (VisibilityNotifier) this.visibilityNotifierProvider.get(),
                (LifecycleNotifier) this.lifecycleNotifierProvider.get());
    }

    /**
     * Same ten values in the same order as createStateBundle; only the returned type differs.
     */
    @Override
    public final PretenderRequestAlt createStateBundleAlt() {
        return new PretenderRequestAlt(
                (MetricSink) this.metricSinkProvider.get(), (EventRelay) this.eventRelayProvider.get(), (AdState) this.adStateProvider.get(),
                (ResultDispatcher) this.resultDispatcherProvider.get(), (ListenerGroup) this.listenerGroupProvider.get(),
                (StatusNotifier) this.appComponent1.statusNotifierProvider.get(), (UserRecord) this.userRecordProvider.get(),
                (ChangeNotifier) this.changeNotifierProvider.get(), (VisibilityNotifier) this.visibilityNotifierProvider.get(),
                (LifecycleNotifier) this.lifecycleNotifierProvider.get());
    }

    @Override
    public final UserRecord getUserRecord() {
        return (UserRecord) this.userRecordProvider.get();
    }

    /**
     * Builds a StateConfig from the request params, a RequestHandler and the listener module. It
     * throws NullPointerException when the request info, the options, BackgroundExecutors.DEFAULT,
     * the listenersFor result or the module adapter is null, and returns nothing partly built.
     */
    @Override
    public final StateConfig createConfig() {
        RequestInfo picker = (RequestInfo) this.requestParams.info;
        // This check and the options check run before any provider here is resolved. Missing
        // request data therefore fails before the install state or listener group is fetched.
        if (picker == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            RequestOptions builder = (RequestOptions) this.requestParams.options;
            if (builder == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            } else {
                InstallState processor = (InstallState) this.installStateProvider.get();
                ListenerGroup adSource = (ListenerGroup) this.listenerGroupProvider.get();
                ExtensionPoint extension = this.appComponent1.baseModule.extensionPoint;
                // Options are read and checked again. This value goes into the RequestDescriptor,
                // and the earlier one into the RequestHandler.
                RequestOptions builderProvider = (RequestOptions) this.requestParams.options;
                if (builderProvider == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                } else {
                    // A non-String requestId throws ClassCastException, while null passes the cast
                    // unchecked.
                    String wordsFileName = (String) this.requestParams.requestId;
                    ResultHolder successResult = (ResultHolder) this.appComponent1.resultHolderProvider.get();
                    RequestSettings pool = this.requestParams.settings();
                    RequestDescriptor wordsFileLocator = new RequestDescriptor(builderProvider, wordsFileName, successResult, pool);
                    ActivityTracker gameController = (ActivityTracker) this.activityTrackerProvider.get();
                    int s = ImmutableListenerSet.CAPACITY;
                    // Holds the base module's default listeners, followed by one listener over the
                    // list source and the default background executor.
                    ListenerSetBuilder INSTANCE = new ListenerSetBuilder(2);
                    INSTANCE.addAll(this.appComponent1.baseModule.defaultListeners);
                    ListSource wordsListName = (ListSource) this.appComponent1.listSourceProvider.get();
                    BackgroundExecutor gamesServiceClient = BackgroundExecutors.DEFAULT;
                    if (gamesServiceClient == null) {
                        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                    } else {
                        INSTANCE.add(new ListSourceListener(wordsListName, gamesServiceClient));
                        ImmutableListenerSet listenerSet = INSTANCE.build();
                        ListenerSetHolder extension2 = new ListenerSetHolder(listenerSet);
                        RequestHandler filesDirs = new RequestHandler(picker, builder, processor, adSource, extension, wordsFileLocator, gameController, extension2);
                        Context context = (Context) this.appComponent1.contextProvider.get();
                        ModuleConfig extension3 = this.listenerModule.config;
                        ListenerSetBuilder gameList = new ListenerSetBuilder(3);
                        // Resolves the ad-state tracker here, and a null result from listenersFor
                        // throws before anything is added.
                        Set stubExtensions = this.listenerModule.listenersFor((AdStateTracker) this.adStateTrackerProvider.get());
                        if (stubExtensions == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                        } else {
                            // Module listeners come first, then the session listener and the
                            // task-runner listener, in that order.
                            gameList.addAll(stubExtensions);
                            gameList.add(ListenerModule.sessionListener((Session) this.sessionProvider.get()));
                            gameList.add(ListenerModule.taskRunnerListener((TaskRunner) this.taskRunnerProvider.get()));
                            ImmutableListenerSet moduleListeners = gameList.build();
                            ListenerSetConfig gameListBuilder = new ListenerSetConfig(moduleListeners);
                            ModuleAdapter stubBuilder = this.listenerModule.adapter;
                            if (stubBuilder == null) {
                                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                            } else {
                                EventCounter events = (EventCounter) this.eventCounterProvider.get();
                                ViewInfo viewInfo = (ViewInfo) this.rootComponent.viewInfo.get();
                                LifecycleNotifier logger = (LifecycleNotifier) this.lifecycleNotifierProvider.get();
                                return new StateConfig(filesDirs, context, extension3, gameListBuilder, stubBuilder, events, viewInfo, logger);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final FeatureState getFeatureState() {
        return (FeatureState) this.featureStateProvider.get();
    }

    @Override
    public final MetricsState getMetricsState() {
        return (MetricsState) this.metricsStateProvider.get();
    }

    @Override
    public final MetricSink getMetricSink() {
        return (MetricSink) this.metricSinkProvider.get();
    }

    @Override
    public final AdState getAdState() {
        return (AdState) this.adStateProvider.get();
    }

    @Override
    public final InstallState getInstallState() {
        return (InstallState) this.installStateProvider.get();
    }
}

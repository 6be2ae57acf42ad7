/*
 * Builds one request's object graph from RootComponent and AppComponent1 providers, the
 * RequestParams and the ListenerModule. Most bindings are factories put behind LazyProvider, and
 * several ProviderSetFactory groups merge this component's own listener providers with sets taken
 * from AppComponent1. Statements follow dependency order, because each factory is handed provider
 * fields assigned above it; metricsStateProvider, which takes many of them, comes last. The
 * getters each resolve one provider, and the two state-bundle methods gather the same ten objects.
 * createConfig assembles a StateConfig from providers, RequestParams fields and ListenerModule
 * members, and throws NullPointerException when a required value is null.
 */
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

    /**
     * Supplies the executor, scheduledExecutor, timer, settings, storage, event and prefs
     * providers handed to the factories; createConfig also resolves its viewInfo.
     */
    public final RootComponent rootComponent;
    /**
     * Besides the providers the constructor reads, the public methods use its
     * statusNotifierProvider, resultHolderProvider, listSourceProvider, contextProvider and
     * baseModule directly.
     */
    public final AppComponent1 appComponent1;
    /**
     * Created by the constructor, so each AppComponent3 has its own instance; eventProvider,
     * eventLinkProvider and counterLinkProvider are built from it.
     */
    public final shared.EventModule eventModule;
    /**
     * Own instance, read only by the NotifierFactory behind notifierProvider.
     */
    public final defaults.NotifierModule notifierModule;
    /**
     * Kept alongside requestParamsProvider because createConfig reads info, options, requestId and
     * settings() from it directly, and requestIdProvider and requestOptionsProvider are built from
     * it.
     */
    public final RequestParams requestParams;
    /**
     * Many factories receive this module directly, and createConfig reads its config, adapter and
     * listenersFor result.
     */
    public final ListenerModule listenerModule;
    /**
     * Own instance, used only by the RenderViewFactory behind renderViewProvider.
     */
    public final RenderOptions renderOptions;
    /**
     * Own instance, used only by the RendererFactory behind rendererProvider.
     */
    public final extra.RendererModule rendererModule;
    /**
     * Stored without a LazyProvider wrapper, and the most widely shared binding: the
     * context-bound, derived-params, configuration, request, controller, monitor, reporter, retry,
     * status and renderer factories all receive it.
     */
    public final Provider requestParamsProvider;
    public final Provider contextBoundProvider;
    public final Provider eventProvider;
    public final Provider sourceProvider;
    public final Provider derivedParamsProvider;
    public final Provider configurationProvider;
    public final Provider boundConfigurationProvider;
    public final Provider sourceConfigProvider;
    public final Provider loaderProvider;
    public final Provider loaderListenerProvider;
    public final Provider moduleHandleProvider;
    public final Provider wrappedHandleProvider;
    public final Provider notifierProvider;
    public final Provider installStateListeners;
    /**
     * Read by getInstallState and createConfig, and the start of the chain hook, wrapper, feature
     * listener set and feature state built near the end of the constructor.
     */
    public final Provider installStateProvider;
    /**
     * createConfig also resolves this provider itself and passes the result to RequestHandler.
     */
    public final Provider activityTrackerProvider;
    public final Provider trackerListenerProvider;
    public final Provider requestIdProvider;
    public final Provider requestOptionsProvider;
    public final Provider requestProvider;
    public final Provider moduleEntryProvider;
    public final Provider controllerProvider;
    public final Provider controllerListenerProvider;
    public final Provider monitorProvider;
    public final Provider reporterProvider;
    public final Provider monitorListenerProvider;
    public final Provider trackerHookProvider;
    public final Provider trackerBindingProvider;
    public final Provider trackerBindings;
    public final Provider trackerBindingSetProvider;
    public final Provider bindingListenerProvider;
    public final Provider controllerObserverProvider;
    public final Provider loaderObserverProvider;
    public final Provider adStateListeners;
    public final Provider adStateProvider;
    /**
     * Shared by trackerLinkProvider, trackerVisibilityProvider, trackerLifecycleProvider and
     * createConfig's listenersFor call, so all of them draw on this one provider.
     */
    public final Provider adStateTrackerProvider;
    public final Provider trackerLinkProvider;
    public final Provider moduleSourceProvider;
    public final Provider moduleOptionsProvider;
    public final Provider sessionProvider;
    public final Provider sessionListenerProvider;
    public final Provider resultDispatcherListeners;
    public final Provider resultDispatcherProvider;
    public final Provider monitorHookProvider;
    public final Provider trackerObserverProvider;
    public final Provider controllerHookProvider;
    public final Provider metricSinkListeners;
    public final Provider metricSinkProvider;
    public final Provider paramsObserverProvider;
    public final Provider paramsListenerProvider;
    public final Provider listenerStorageListeners;
    public final Provider listenerStorageProvider;
    public final Provider trackerRelayProvider;
    public final Provider eventRelayListeners;
    public final Provider eventRelayProvider;
    public final Provider eventLinkProvider;
    public final Provider controllerBindingProvider;
    public final Provider retryProvider;
    public final Provider retryListenerProvider;
    public final Provider moduleContextProvider;
    public final Provider listenerGroupListeners;
    public final Provider listenerGroupProvider;
    public final Provider eventCounterProvider;
    public final Provider counterLinkProvider;
    public final Provider trackerCounterProvider;
    public final Provider loaderCounterProvider;
    public final Provider retryCounterProvider;
    public final Provider userRecordListeners;
    public final Provider userRecordProvider;
    public final Provider changeNotifierListeners;
    public final Provider changeNotifierProvider;
    public final Provider monitorVisibilityProvider;
    public final Provider trackerVisibilityProvider;
    public final Provider visibilityNotifierListeners;
    public final Provider visibilityNotifierProvider;
    public final Provider trackerBindingListenerProvider;
    public final Provider controllerNotifierProvider;
    public final Provider trackerLifecycleProvider;
    /**
     * Built with NotifierFactory, yet createConfig casts its value to TaskRunner;
     * taskRunnerLinkProvider and taskRunnerBindingProvider are also built from it.
     */
    public final Provider taskRunnerProvider;
    public final Provider taskRunnerLinkProvider;
    public final Provider lifecycleNotifierListeners;
    public final Provider lifecycleListenerSetProvider;
    public final Provider monitorLifecycleProvider;
    /**
     * A set group holding only monitorLifecycleProvider; LifecycleNotifierFactory receives it as a
     * second collection next to lifecycleListenerSetProvider.
     */
    public final Provider monitorLifecycleListeners;
    public final Provider lifecycleNotifierProvider;
    public final Provider installStateHookProvider;
    public final Provider installStateWrapperProvider;
    public final Provider taskRunnerBindingProvider;
    public final Provider featureStateListeners;
    public final Provider featureListenerSetProvider;
    public final Provider featureStateProvider;
    public final Provider loaderStatusProvider;
    public final Provider statusListeners;
    public final Provider statusProvider;
    public final Provider rendererProvider;
    public final Provider renderViewProvider;
    public final Provider moduleStatusProvider;
    public final Provider notifierSetListeners;
    public final Provider notifierSetProvider;
    /**
     * Read only by getMetricsState.
     */
    public final Provider metricsStateProvider;

    /**
     * component and other are dereferenced at once, so passing null for either throws
     * NullPointerException during construction. Each statement that hands a field to a factory
     * must stay below that field's assignment.
     */
    public AppComponent3(RootComponent component, AppComponent1 other, RequestParams requestParams, ListenerModule module) {
        this.rootComponent = component;
        this.appComponent1 = other;
        this.eventModule = new shared.EventModule();
        this.notifierModule = new defaults.NotifierModule();
        this.requestParams = requestParams;
        this.listenerModule = module;
        this.renderOptions = new RenderOptions();
        this.rendererModule = new extra.RendererModule();
        this.requestParamsProvider = new RequestParamsFactory(requestParams);
        Provider contextSource = other.contextProvider;
        Provider timerFactory = component.timerFactory;
        Provider contextBound = new ContextBoundFactory(contextSource, this.requestParamsProvider, timerFactory);
        Object sentinel = LazyProvider.UNINITIALIZED;
        // Wraps the factory in LazyProvider unless it already is one; every later line of this
        // form runs the same check, so consumers built afterwards share the single wrapper stored
        // in the field.
        this.contextBoundProvider = !(contextBound instanceof LazyProvider) ? new LazyProvider(contextBound) : contextBound;
        Provider event = new EventModuleFactory(this.eventModule, this.contextBoundProvider, 1);
        this.eventProvider = !(event instanceof LazyProvider) ? new LazyProvider(event) : event;
        Provider exoPlayerBuilder = component.exoPlayerBuilder;
        SingleSourceFactory sourceFactory = new SingleSourceFactory(exoPlayerBuilder, 1);
        // The (Object) cast keeps the instanceof test legal whatever SingleSourceFactory's
        // relation to LazyProvider; the branches are swapped compared with the negated form above,
        // with the same result.
        this.sourceProvider = (Object) sourceFactory instanceof LazyProvider ? sourceFactory : new LazyProvider(sourceFactory);
        Provider derivedParams = new ParamsDerivedFactory(this.requestParamsProvider, 1);
        this.derivedParamsProvider = !(derivedParams instanceof LazyProvider) ? new LazyProvider(derivedParams) : derivedParams;
        Provider appSettings = component.appSettings;
        // A static holder instance, like CallbackFlagHolder, ExecutorFactoryHolder and
        // SchedulerFactoryHolder below; these are passed to factories as they are, with no wrap
        // check.
        FlagFactory flagFactory = base.FlagFactoryHolder.INSTANCE;
        Provider configuration = new ConfigurationFactory(this.requestParamsProvider, appSettings, this.derivedParamsProvider, flagFactory);
        this.configurationProvider = !(configuration instanceof LazyProvider) ? new LazyProvider(configuration) : configuration;
        Provider environment = other.environmentProvider;
        // BinaryFactory is reused with different arguments and trailing numbers (1 here, 3 for
        // trackerBindingSetProvider, 2 for controllerBindingProvider), so the field it lands in,
        // not the class, names the binding.
        BinaryFactory boundConfiguration = new BinaryFactory(environment, this.configurationProvider, 1);
        this.boundConfigurationProvider = (Object) boundConfiguration instanceof LazyProvider ? boundConfiguration : new LazyProvider(boundConfiguration);
        FlagFactory callbackFlagFactory = defaults.CallbackFlagHolder.INSTANCE;
        SourceConfigFactory sourceConfig = new SourceConfigFactory(this.configurationProvider, this.sourceProvider, callbackFlagFactory, 0);
        this.sourceConfigProvider = (Object) sourceConfig instanceof LazyProvider ? sourceConfig : new LazyProvider(sourceConfig);
        Provider executor = component.executor;
        Provider timeSource = component.timeSource;
        // loaderProvider is later shared by the loader listener, observer, counter and status
        // factories, each also given executorFactory and derivedParamsProvider, and by
        // MetricsStateFactory.
        Provider loader = new LoaderFactory(this.sourceProvider, this.boundConfigurationProvider, executor, this.sourceConfigProvider, timeSource);
        this.loaderProvider = !(loader instanceof LazyProvider) ? new LazyProvider(loader) : loader;
        // Reused by most listener, hook and observer factories below, and by the controller and
        // lifecycle notifier factories, so it has to stay above the first of them.
        ExecutorFactory executorFactory = defaults.ExecutorFactoryHolder.INSTANCE;
        Provider loaderListener = new LoaderListenerFactory(this.loaderProvider, executorFactory, this.derivedParamsProvider, 0);
        this.loaderListenerProvider = !(loaderListener instanceof LazyProvider) ? new LazyProvider(loaderListener) : loaderListener;
        // moduleHandleProvider is stored unwrapped and later read by ControllerFactory and
        // RetryFactory as well as by the handle wrapper here.
        this.moduleHandleProvider = new ModuleHandleFactory(module);
        this.wrappedHandleProvider = new HandleWrapperFactory(this.moduleHandleProvider);
        this.notifierProvider = new NotifierFactory(this.notifierModule, this.wrappedHandleProvider);
        int sizeHint = ProviderSetFactory.SIZE_HINT;
        // Capacities match the adds: two singles (eventProvider, notifierProvider) and three sets
        // (AppComponent1's handlers and observers, then loaderListenerProvider). The adds are
        // interleaved between the lists, but each list keeps its own order.
        ArrayList installStateSingles = new ArrayList<>(2);
        ArrayList installStateSets = new ArrayList<>(3);
        installStateSets.add(this.appComponent1.installStateHandlersProvider);
        installStateSets.add(this.appComponent1.installStateObserversProvider);
        installStateSingles.add(this.eventProvider);
        installStateSets.add(this.loaderListenerProvider);
        installStateSingles.add(this.notifierProvider);
        this.installStateListeners = new ProviderSetFactory(installStateSingles, installStateSets);
        // SetWrapperFactory with 0 turns the group into the object getInstallState casts to
        // InstallState; the same class with 2 wraps installStateHookProvider further down.
        Provider installState = new SetWrapperFactory(this.installStateListeners, 0);
        this.installStateProvider = !(installState instanceof LazyProvider) ? new LazyProvider(installState) : installState;
        // Taken from a static field instead of being built here, but it still goes through the
        // usual wrap check. Seven tracker factories below share it, each paired with
        // RootComponent's executor.
        Provider activityTracker = SharedSourceProviders.DEFAULT;
        this.activityTrackerProvider = !(activityTracker instanceof LazyProvider) ? new LazyProvider(activityTracker) : activityTracker;
        Provider executor1 = this.rootComponent.executor;
        // Each tracker factory reads rootComponent.executor into a fresh local (executor1,
        // executor3 and so on); all of them read that same field.
        Provider trackerListener = new TrackerListenerFactory(this.activityTrackerProvider, executor1, 0);
        this.trackerListenerProvider = !(trackerListener instanceof LazyProvider) ? new LazyProvider(trackerListener) : trackerListener;
        // Both read requestParams directly rather than going through requestParamsProvider.
        this.requestIdProvider = new RequestIdFactory(requestParams);
        this.requestOptionsProvider = new RequestOptionsFactory(requestParams);
        RootComponent appComponent = this.rootComponent;
        Provider eventSource = appComponent.eventSource;
        Provider metricsStorage = appComponent.metricsStorage;
        Provider flags = this.appComponent1.flagsProvider;
        // requestProvider is consumed only by ControllerFactory below.
        RequestFactory request = new RequestFactory(eventSource, metricsStorage, this.requestParamsProvider, this.requestOptionsProvider, flags, 0);
        this.requestProvider = (Object) request instanceof LazyProvider ? request : new LazyProvider(request);
        this.moduleEntryProvider = new ModuleEntryFactory(module, 2);
        AppComponent1 appComponentOne = this.appComponent1;
        Provider environment1 = appComponentOne.environmentProvider;
        RootComponent root = this.rootComponent;
        Provider executor2 = root.executor;
        Provider scheduledExecutor = root.scheduledExecutor;
        Provider logger = appComponentOne.loggerProvider;
        Provider permissionChecker = root.permissionChecker;
        Provider crash = appComponentOne.crashReporterProvider;
        Provider historyStore = root.historyStore;
        Provider flags1 = appComponentOne.flagsProvider;
        // Fourteen positional arguments, most of them Provider, so swapping two still compiles.
        // The order must match ControllerFactory's constructor.
        Provider controller = new ControllerFactory(environment1, executorFactory, executor2, scheduledExecutor, this.requestIdProvider, this.requestParamsProvider, logger, this.requestProvider, this.moduleEntryProvider, this.moduleHandleProvider, permissionChecker, crash, historyStore, flags1);
        this.controllerProvider = !(controller instanceof LazyProvider) ? new LazyProvider(controller) : controller;
        // All five factories built on controllerProvider with executorFactory (this listener, then
        // the observer, hook, binding and notifier) are stored without a LazyProvider wrapper.
        this.controllerListenerProvider = new ControllerListenerFactory(this.controllerProvider, executorFactory, 0);
        Provider environment2 = this.appComponent1.environmentProvider;
        RootComponent appComponent3 = this.rootComponent;
        Provider stateStore = appComponent3.stateStore;
        Provider adsTimer = appComponent3.adsTimer;
        Provider eventSource1 = appComponent3.eventSource;
        Provider monitor = new MonitorFactory(environment2, stateStore, adsTimer, this.requestIdProvider, this.requestParamsProvider, eventSource1);
        this.monitorProvider = !(monitor instanceof LazyProvider) ? new LazyProvider(monitor) : monitor;
        AppComponent1 appComponentOne2 = this.appComponent1;
        Provider environment3 = appComponentOne2.environmentProvider;
        RootComponent appComponent4 = this.rootComponent;
        Provider stateStore2 = appComponent4.stateStore;
        Provider eventSource2 = appComponent4.eventSource;
        Provider prefs = appComponent4.prefs;
        Provider installer = appComponentOne2.installerProvider;
        // Shares environment, stateStore, request id, request params and eventSource with
        // MonitorFactory, and adds prefs and installer.
        Provider reporter = new ReporterFactory(environment3, stateStore2, this.requestIdProvider, this.requestParamsProvider, eventSource2, prefs, installer, 1);
        this.reporterProvider = !(reporter instanceof LazyProvider) ? new LazyProvider(reporter) : reporter;
        // The monitor listener, hook, visibility and lifecycle factories each take
        // monitorProvider, executorFactory and reporterProvider with 0, and all four are wrapped.
        Provider monitorListener = new MonitorListenerFactory(this.monitorProvider, executorFactory, this.reporterProvider, 0);
        this.monitorListenerProvider = !(monitorListener instanceof LazyProvider) ? new LazyProvider(monitorListener) : monitorListener;
        Provider executor3 = this.rootComponent.executor;
        Provider trackerHook = new TrackerHookFactory(this.activityTrackerProvider, executor3, 1);
        this.trackerHookProvider = !(trackerHook instanceof LazyProvider) ? new LazyProvider(trackerHook) : trackerHook;
        Provider executor4 = this.rootComponent.executor;
        Provider trackerBinding = new TrackerBindingFactory(this.activityTrackerProvider, executor4, 1);
        this.trackerBindingProvider = !(trackerBinding instanceof LazyProvider) ? new LazyProvider(trackerBinding) : trackerBinding;
        // One single (trackerBindingProvider) and one set (AppComponent1's extras) form
        // trackerBindings, whose only consumer is the BinaryFactory on the next line.
        ArrayList bindingSingles = new ArrayList<>(1);
        ArrayList bindingSets = new ArrayList<>(1);
        bindingSets.add(this.appComponent1.trackerBindingExtrasProvider);
        bindingSingles.add(this.trackerBindingProvider);
        this.trackerBindings = new ProviderSetFactory(bindingSingles, bindingSets);
        // Pairs the binding group with requestParamsProvider; BindingListenerFactory receives this
        // wrapped result, not the raw group.
        Provider trackerBindingSet = new BinaryFactory(this.trackerBindings, this.requestParamsProvider, 3);
        this.trackerBindingSetProvider = !(trackerBindingSet instanceof LazyProvider) ? new LazyProvider(trackerBindingSet) : trackerBindingSet;
        this.bindingListenerProvider = new BindingListenerFactory(this.trackerBindingSetProvider, executorFactory, 0);
        this.controllerObserverProvider = new ControllerObserverFactory(this.controllerProvider, executorFactory, 0);
        Provider loaderObserver = new LoaderObserverFactory(this.loaderProvider, executorFactory, this.derivedParamsProvider, 0);
        this.loaderObserverProvider = !(loaderObserver instanceof LazyProvider) ? new LazyProvider(loaderObserver) : loaderObserver;
        // Capacities match the adds: six singles (two AppComponent1 providers, then monitor
        // listener, tracker hook, binding listener, controller observer) and three sets
        // (AppComponent1's handlers and observers, then loaderObserverProvider).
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
        // adStateProvider is read by AdStateTrackerFactory, both state-bundle methods and
        // getAdState.
        Provider adState = new AdStateFactory(this.adStateListeners, 1);
        this.adStateProvider = !(adState instanceof LazyProvider) ? new LazyProvider(adState) : adState;
        Provider scheduledExecutor1 = this.rootComponent.scheduledExecutor;
        Provider adStateTracker = new AdStateTrackerFactory(this.adStateProvider, this.requestParamsProvider, scheduledExecutor1, executorFactory);
        this.adStateTrackerProvider = !(adStateTracker instanceof LazyProvider) ? new LazyProvider(adStateTracker) : adStateTracker;
        // ModuleLinkFactory with 2 joins the module and the ad-state tracker; this variant goes
        // into the dispatch group's set list, while the variant with 1 (eventLinkProvider) is a
        // single in the listener group.
        this.trackerLinkProvider = new ModuleLinkFactory(module, this.adStateTrackerProvider, 2);
        AppComponent1 appComponentOne3 = this.appComponent1;
        Provider environment4 = appComponentOne3.environmentProvider;
        Provider uriSource = appComponentOne3.uriSourceProvider;
        this.moduleSourceProvider = new ModuleSourceFactory(module, environment4, uriSource);
        this.moduleOptionsProvider = new ModuleOptionsFactory(module);
        Provider environment5 = appComponentOne3.environmentProvider;
        Provider consentForm = this.rootComponent.consentForm;
        SchedulerFactory schedulerFactory = defaults.SchedulerFactoryHolder.INSTANCE;
        // schedulerFactory is declared here and reused by RetryFactory further down.
        Provider session = new SessionFactory(this.moduleSourceProvider, environment5, consentForm, this.moduleOptionsProvider, schedulerFactory);
        this.sessionProvider = !(session instanceof LazyProvider) ? new LazyProvider(session) : session;
        this.sessionListenerProvider = new SessionListenerFactory(module, this.sessionProvider, executorFactory, 0);
        // Capacities match the adds: five singles (two AppComponent1 providers, tracker listener,
        // controller listener, session listener) and three sets (AppComponent1's handlers and
        // observers, then trackerLinkProvider).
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
        // ModuleEntryFactory with 1 yields what createStateBundle casts to ResultDispatcher; the
        // variant with module and 2 above is moduleEntryProvider. The wrapped result also feeds
        // eventCounterProvider and MetricsStateFactory.
        Provider resultDispatcher = new ModuleEntryFactory(this.resultDispatcherListeners, 1);
        this.resultDispatcherProvider = !(resultDispatcher instanceof LazyProvider) ? new LazyProvider(resultDispatcher) : resultDispatcher;
        Provider monitorHook = new MonitorHookFactory(this.monitorProvider, executorFactory, this.reporterProvider, 0);
        this.monitorHookProvider = !(monitorHook instanceof LazyProvider) ? new LazyProvider(monitorHook) : monitorHook;
        Provider executor5 = this.rootComponent.executor;
        Provider trackerObserver = new TrackerObserverFactory(this.activityTrackerProvider, executor5, 0);
        this.trackerObserverProvider = !(trackerObserver instanceof LazyProvider) ? new LazyProvider(trackerObserver) : trackerObserver;
        this.controllerHookProvider = new ControllerHookFactory(this.controllerProvider, executorFactory, 0);
        // Capacities match the adds: five singles (two from AppComponent1, then monitor hook,
        // tracker observer, controller hook) and two sets, both from AppComponent1.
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
        Provider metricSink = new MetricSinkFactory(this.metricSinkListeners, 0);
        this.metricSinkProvider = !(metricSink instanceof LazyProvider) ? new LazyProvider(metricSink) : metricSink;
        Provider metricsStorage1 = this.rootComponent.metricsStorage;
        // TrackerObserverFactory is reused with requestParamsProvider, metricsStorage and 1,
        // unlike the activity-tracker use above with 0; paramsListenerProvider is its only reader.
        Provider paramsObserver = new TrackerObserverFactory(this.requestParamsProvider, metricsStorage1, 1);
        this.paramsObserverProvider = !(paramsObserver instanceof LazyProvider) ? new LazyProvider(paramsObserver) : paramsObserver;
        this.paramsListenerProvider = new ObserverListenerFactory(this.paramsObserverProvider, executorFactory, 1);
        // One single (paramsListenerProvider) and AppComponent1's storage listeners make the
        // ListenerStorage that getSessionState returns.
        ArrayList storageSingles = new ArrayList<>(1);
        ArrayList storageSets = new ArrayList<>(1);
        storageSets.add(this.appComponent1.storageListenersProvider);
        storageSingles.add(this.paramsListenerProvider);
        this.listenerStorageListeners = new ProviderSetFactory(storageSingles, storageSets);
        Provider listenerStorage = new ListenerStorageFactory(this.listenerStorageListeners, 0);
        this.listenerStorageProvider = !(listenerStorage instanceof LazyProvider) ? new LazyProvider(listenerStorage) : listenerStorage;
        Provider executor6 = this.rootComponent.executor;
        Provider trackerRelay = new TrackerRelayFactory(this.activityTrackerProvider, executor6, 0);
        this.trackerRelayProvider = !(trackerRelay instanceof LazyProvider) ? new LazyProvider(trackerRelay) : trackerRelay;
        // The relay group, tracker relay plus AppComponent1's relay listeners, feeds
        // eventRelayProvider, which the state bundles and MetricsStateFactory read.
        ArrayList relaySingles = new ArrayList<>(1);
        ArrayList relaySets = new ArrayList<>(1);
        relaySets.add(this.appComponent1.relayListenersProvider);
        relaySingles.add(this.trackerRelayProvider);
        this.eventRelayListeners = new ProviderSetFactory(relaySingles, relaySets);
        Provider eventRelay = new EventRelayFactory(this.eventRelayListeners, 0);
        this.eventRelayProvider = !(eventRelay instanceof LazyProvider) ? new LazyProvider(eventRelay) : eventRelay;
        // Built on eventModule and contextBoundProvider, the same pair EventModuleFactory received
        // for eventProvider, but a separate provider with its own wrapper.
        ModuleLinkFactory eventLink = new ModuleLinkFactory(this.eventModule, this.contextBoundProvider, 1);
        this.eventLinkProvider = (Object) eventLink instanceof LazyProvider ? eventLink : new LazyProvider(eventLink);
        this.controllerBindingProvider = new BinaryFactory(this.controllerProvider, executorFactory, 2);
        Provider environment6 = this.appComponent1.environmentProvider;
        Provider appSettings1 = this.rootComponent.appSettings;
        // retryProvider is shared by retryListenerProvider, a single in the listener group, and
        // retryCounterProvider, a single in the user-record group.
        Provider retry = new RetryFactory(environment6, this.moduleHandleProvider, this.requestParamsProvider, appSettings1, schedulerFactory);
        this.retryProvider = !(retry instanceof LazyProvider) ? new LazyProvider(retry) : retry;
        this.retryListenerProvider = new RetryListenerFactory(module, this.retryProvider, 1);
        AppComponent1 appComponentOne4 = this.appComponent1;
        Provider contextSource1 = appComponentOne4.contextProvider;
        Provider appSettings2 = this.rootComponent.appSettings;
        Provider uriSource1 = appComponentOne4.uriSourceProvider;
        this.moduleContextProvider = new ModuleContextFactory(module, contextSource1, appSettings2, this.requestParamsProvider, uriSource1);
        // Capacities match the adds: eight singles (four AppComponent1 providers, then event link,
        // controller binding, retry listener, module context) and three sets from AppComponent1.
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
        Provider listenerGroup = new ListenerGroupFactory(this.listenerGroupListeners, 0);
        this.listenerGroupProvider = !(listenerGroup instanceof LazyProvider) ? new LazyProvider(listenerGroup) : listenerGroup;
        // Built on resultDispatcherProvider, so the dispatch group must be assembled first;
        // createConfig casts its value to EventCounter, and counterLinkProvider wraps it for the
        // user-record group.
        Provider eventCounter = new SingleSourceFactory(this.resultDispatcherProvider, 2);
        this.eventCounterProvider = !(eventCounter instanceof LazyProvider) ? new LazyProvider(eventCounter) : eventCounter;
        this.counterLinkProvider = new CounterLinkFactory(this.eventModule, this.eventCounterProvider, 0);
        Provider executor7 = this.rootComponent.executor;
        Provider trackerCounter = new TrackerCounterFactory(this.activityTrackerProvider, executor7, 0);
        this.trackerCounterProvider = !(trackerCounter instanceof LazyProvider) ? new LazyProvider(trackerCounter) : trackerCounter;
        Provider loaderCounter = new LoaderCounterFactory(this.loaderProvider, executorFactory, this.derivedParamsProvider, 0);
        this.loaderCounterProvider = !(loaderCounter instanceof LazyProvider) ? new LazyProvider(loaderCounter) : loaderCounter;
        this.retryCounterProvider = new RetryCounterFactory(module, this.retryProvider, 1);
        // Capacities match the adds: three singles (counter link, tracker counter, retry counter)
        // and two sets (AppComponent1's user-record listeners, loaderCounterProvider).
        ArrayList userRecordSingles = new ArrayList<>(3);
        ArrayList userRecordSets = new ArrayList<>(2);
        userRecordSets.add(this.appComponent1.userRecordListenersProvider);
        userRecordSingles.add(this.counterLinkProvider);
        userRecordSingles.add(this.trackerCounterProvider);
        userRecordSets.add(this.loaderCounterProvider);
        userRecordSingles.add(this.retryCounterProvider);
        this.userRecordListeners = new ProviderSetFactory(userRecordSingles, userRecordSets);
        // userRecordProvider is read by FeatureStateFactory, MetricsStateFactory, both state
        // bundles and getUserRecord.
        Provider userRecord = new UserRecordFactory(this.userRecordListeners, 1);
        this.userRecordProvider = !(userRecord instanceof LazyProvider) ? new LazyProvider(userRecord) : userRecord;
        // This group has no single members, so an immutable empty list is passed; its only member
        // is AppComponent1's changeListenersProvider, as a set.
        List changeSingles = Collections.emptyList();
        ArrayList changeSets = new ArrayList<>(1);
        changeSets.add(this.appComponent1.changeListenersProvider);
        this.changeNotifierListeners = new ProviderSetFactory(changeSingles, changeSets);
        Provider changeNotifier = new ChangeNotifierFactory(this.changeNotifierListeners);
        this.changeNotifierProvider = !(changeNotifier instanceof LazyProvider) ? new LazyProvider(changeNotifier) : changeNotifier;
        Provider monitorVisibility = new MonitorVisibilityFactory(this.monitorProvider, executorFactory, this.reporterProvider, 0);
        this.monitorVisibilityProvider = !(monitorVisibility instanceof LazyProvider) ? new LazyProvider(monitorVisibility) : monitorVisibility;
        // Stored unwrapped and added to the visibility group as a set, while
        // monitorVisibilityProvider is its single.
        this.trackerVisibilityProvider = new TrackerVisibilityFactory(module, this.adStateTrackerProvider);
        ArrayList visibilitySingles = new ArrayList<>(1);
        ArrayList visibilitySets = new ArrayList<>(1);
        visibilitySingles.add(this.monitorVisibilityProvider);
        visibilitySets.add(this.trackerVisibilityProvider);
        this.visibilityNotifierListeners = new ProviderSetFactory(visibilitySingles, visibilitySets);
        Provider visibilityNotifier = new VisibilityNotifierFactory(this.visibilityNotifierListeners, 1);
        this.visibilityNotifierProvider = !(visibilityNotifier instanceof LazyProvider) ? new LazyProvider(visibilityNotifier) : visibilityNotifier;
        Provider executor8 = this.rootComponent.executor;
        Provider trackerBindingListener = new BindingListenerFactory(this.activityTrackerProvider, executor8, 1);
        this.trackerBindingListenerProvider = !(trackerBindingListener instanceof LazyProvider) ? new LazyProvider(trackerBindingListener) : trackerBindingListener;
        this.controllerNotifierProvider = new NotifierFactory(this.controllerProvider, executorFactory, 0);
        this.trackerLifecycleProvider = new TrackerLifecycleFactory(module, this.adStateTrackerProvider, 1);
        AppComponent1 appComponentOne5 = this.appComponent1;
        Provider environment7 = appComponentOne5.environmentProvider;
        Provider flags2 = appComponentOne5.flagsProvider;
        // NotifierFactory with environment, flags and 3 here yields the task runner, not a
        // notifier; compare notifierProvider and controllerNotifierProvider built with other
        // arguments.
        Provider taskRunner = new NotifierFactory(environment7, flags2, 3);
        this.taskRunnerProvider = !(taskRunner instanceof LazyProvider) ? new LazyProvider(taskRunner) : taskRunner;
        this.taskRunnerLinkProvider = new CounterLinkFactory(module, this.taskRunnerProvider, 1);
        // Capacities match the adds: three singles (tracker binding listener, controller notifier,
        // task-runner link) and two sets (AppComponent1's lifecycle listeners,
        // trackerLifecycleProvider).
        ArrayList lifecycleSingles = new ArrayList<>(3);
        ArrayList lifecycleSets = new ArrayList<>(2);
        lifecycleSets.add(this.appComponent1.lifecycleListenersProvider);
        lifecycleSingles.add(this.trackerBindingListenerProvider);
        lifecycleSingles.add(this.controllerNotifierProvider);
        lifecycleSets.add(this.trackerLifecycleProvider);
        lifecycleSingles.add(this.taskRunnerLinkProvider);
        this.lifecycleNotifierListeners = new ProviderSetFactory(lifecycleSingles, lifecycleSets);
        this.lifecycleListenerSetProvider = new LifecycleListenerSetFactory(this.lifecycleNotifierListeners);
        Provider monitorLifecycle = new MonitorLifecycleFactory(this.monitorProvider, executorFactory, this.reporterProvider, 0);
        this.monitorLifecycleProvider = !(monitorLifecycle instanceof LazyProvider) ? new LazyProvider(monitorLifecycle) : monitorLifecycle;
        // The reverse of the change group: one single and an immutable empty set list.
        ArrayList monitorLifecycleSingles = new ArrayList<>(1);
        List monitorLifecycleSets = Collections.emptyList();
        monitorLifecycleSingles.add(this.monitorLifecycleProvider);
        this.monitorLifecycleListeners = new ProviderSetFactory(monitorLifecycleSingles, monitorLifecycleSets);
        Provider scheduledExecutor2 = this.rootComponent.scheduledExecutor;
        // Receives both lifecycle collections plus executorFactory and scheduledExecutor;
        // createConfig and both state bundles read lifecycleNotifierProvider.
        Provider lifecycleNotifier = new LifecycleNotifierFactory(this.lifecycleListenerSetProvider, this.monitorLifecycleListeners, executorFactory, scheduledExecutor2, 1);
        this.lifecycleNotifierProvider = !(lifecycleNotifier instanceof LazyProvider) ? new LazyProvider(lifecycleNotifier) : lifecycleNotifier;
        // Chain: install state, hook, SetWrapperFactory with 2, feature group, feature listener
        // set, feature state; featureStateProvider therefore depends on installStateProvider
        // through several steps and on userRecordProvider directly.
        Provider installStateHook = new InstallStateHookFactory(this.installStateProvider, 0);
        this.installStateHookProvider = !(installStateHook instanceof LazyProvider) ? new LazyProvider(installStateHook) : installStateHook;
        this.installStateWrapperProvider = new SetWrapperFactory(this.installStateHookProvider, 2);
        // Two-argument use of TrackerBindingFactory, unlike the three-argument activity-tracker
        // use above; it becomes the feature group's single.
        this.taskRunnerBindingProvider = new TrackerBindingFactory(module, this.taskRunnerProvider);
        ArrayList featureSingles = new ArrayList<>(1);
        ArrayList featureSets = new ArrayList<>(1);
        featureSets.add(this.installStateWrapperProvider);
        featureSingles.add(this.taskRunnerBindingProvider);
        this.featureStateListeners = new ProviderSetFactory(featureSingles, featureSets);
        Provider featureListenerSet = new FeatureListenerSetFactory(this.featureStateListeners, 0);
        this.featureListenerSetProvider = !(featureListenerSet instanceof LazyProvider) ? new LazyProvider(featureListenerSet) : featureListenerSet;
        Provider featureState = new FeatureStateFactory(this.userRecordProvider, this.featureListenerSetProvider, 1);
        this.featureStateProvider = !(featureState instanceof LazyProvider) ? new LazyProvider(featureState) : featureState;
        Provider loaderStatus = new LoaderStatusFactory(this.loaderProvider, executorFactory, this.derivedParamsProvider, 0);
        this.loaderStatusProvider = !(loaderStatus instanceof LazyProvider) ? new LazyProvider(loaderStatus) : loaderStatus;
        // No singles; AppComponent1's status listeners and loaderStatusProvider are both sets.
        List statusSingles = Collections.emptyList();
        ArrayList statusSets = new ArrayList<>(2);
        statusSets.add(this.appComponent1.statusListenersProvider);
        statusSets.add(this.loaderStatusProvider);
        this.statusListeners = new ProviderSetFactory(statusSingles, statusSets);
        Provider contextSource2 = this.appComponent1.contextProvider;
        StatusFactory status = new StatusFactory(contextSource2, this.statusListeners, this.requestParamsProvider);
        this.statusProvider = (Object) status instanceof LazyProvider ? status : new LazyProvider(status);
        Provider contextSource3 = this.appComponent1.contextProvider;
        RootComponent appComponent5 = this.rootComponent;
        Provider appSettings3 = appComponent5.appSettings;
        Provider renderFactory = appComponent5.renderFactory;
        // rendererProvider is needed by RenderViewFactory just below and by MetricsStateFactory,
        // so this comes before both.
        RendererFactory renderer = new RendererFactory(this.rendererModule, contextSource3, appSettings3, this.requestParamsProvider, renderFactory);
        this.rendererProvider = (Object) renderer instanceof LazyProvider ? renderer : new LazyProvider(renderer);
        Provider contextSource4 = this.appComponent1.contextProvider;
        RenderViewFactory renderView = new RenderViewFactory(this.renderOptions, contextSource4, this.rendererProvider);
        this.renderViewProvider = (Object) renderView instanceof LazyProvider ? renderView : new LazyProvider(renderView);
        Provider executor9 = this.rootComponent.executor;
        // ModuleStatusFactory joins the module with rootComponent.executor and becomes the
        // notifier group's single, beside AppComponent1's notifier listeners.
        this.moduleStatusProvider = new ModuleStatusFactory(module, executor9, 2);
        ArrayList notifierSingles = new ArrayList<>(1);
        ArrayList notifierSets = new ArrayList<>(1);
        notifierSets.add(this.appComponent1.notifierListenersProvider);
        notifierSingles.add(this.moduleStatusProvider);
        this.notifierSetListeners = new ProviderSetFactory(notifierSingles, notifierSets);
        NotifierSetFactory notifierSet = new NotifierSetFactory(this.notifierSetListeners, 0);
        this.notifierSetProvider = (Object) notifierSet instanceof LazyProvider ? notifierSet : new LazyProvider(notifierSet);
        AppComponent1 appComponentOne6 = this.appComponent1;
        Provider metricsExtras = appComponentOne6.metricsExtrasProvider;
        Provider statusNotifier = appComponentOne6.statusNotifierProvider;
        RootComponent appComponent6 = this.rootComponent;
        Provider executor10 = appComponent6.executor;
        Provider permissionChecker2 = appComponent6.permissionChecker;
        Provider eventSource3 = appComponent6.eventSource;
        Provider metricsStorage2 = appComponent6.metricsStorage;
        Provider adsTimer2 = appComponent6.adsTimer;
        Provider prefs2 = appComponent6.prefs;
        // Seventeen positional arguments, most of them Provider, so a swapped pair still
        // compiles. The order must match MetricsStateFactory's constructor. It takes the sink,
        // dispatcher, user record, status, loader, renderer and notifier-set providers, so it
        // stays the last step.
        Provider metricsState = new MetricsStateFactory(
                this.metricSinkProvider, this.resultDispatcherProvider, metricsExtras, this.userRecordProvider, statusNotifier, executor10,
                this.statusProvider, this.loaderProvider, this.renderViewProvider, this.rendererProvider, permissionChecker2, this.notifierSetProvider,
                eventSource3, metricsStorage2, adsTimer2, prefs2, this.eventRelayProvider
        );
        this.metricsStateProvider = !(metricsState instanceof LazyProvider) ? new LazyProvider(metricsState) : metricsState;
    }

    /**
     * Returns the ListenerStorage built from paramsListenerProvider and AppComponent1's storage
     * listeners.
     */
    @Override
    public final ListenerStorage getSessionState() {
        return (ListenerStorage) this.listenerStorageProvider.get();
    }

    /**
     * Resolves ten providers in argument order, since Java evaluates arguments left to right: nine
     * from this component and statusNotifierProvider from AppComponent1.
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
     * Passes the same ten objects in the same order as createStateBundle; only the constructed
     * type differs, so the two argument lists match position by position.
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

    /**
     * The same provider createStateBundle, FeatureStateFactory and MetricsStateFactory read.
     */
    @Override
    public final UserRecord getUserRecord() {
        return (UserRecord) this.userRecordProvider.get();
    }

    /**
     * Builds a RequestHandler from request data, install state, listener group, activity tracker
     * and a listener set; then a module listener set; then adds context, event counter, view info
     * and lifecycle notifier. Six null checks throw NullPointerException with the same message:
     * info, options twice, BackgroundExecutors.DEFAULT, the listenersFor result and
     * listenerModule.adapter.
     */
    @Override
    public final StateConfig createConfig() {
        RequestInfo picker = (RequestInfo) this.requestParams.info;
        if (picker == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            // options is read here and again below into builderProvider; both reads are checked,
            // the first value goes to RequestHandler and the second to RequestDescriptor.
            RequestOptions builder = (RequestOptions) this.requestParams.options;
            if (builder == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            } else {
                // These get() calls run before the later null checks, so if one of those throws,
                // these providers have already been resolved.
                InstallState processor = (InstallState) this.installStateProvider.get();
                ListenerGroup adSource = (ListenerGroup) this.listenerGroupProvider.get();
                ExtensionPoint extension = this.appComponent1.baseModule.extensionPoint;
                RequestOptions builderProvider = (RequestOptions) this.requestParams.options;
                if (builderProvider == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                } else {
                    String wordsFileName = (String) this.requestParams.requestId;
                    ResultHolder successResult = (ResultHolder) this.appComponent1.resultHolderProvider.get();
                    RequestSettings pool = this.requestParams.settings();
                    // Combines the second options read, the requestId cast to String,
                    // AppComponent1's result holder and requestParams.settings().
                    RequestDescriptor wordsFileLocator = new RequestDescriptor(builderProvider, wordsFileName, successResult, pool);
                    ActivityTracker gameController = (ActivityTracker) this.activityTrackerProvider.get();
                    int s = ImmutableListenerSet.CAPACITY;
                    // This builder receives AppComponent1's defaultListeners and then one
                    // ListSourceListener over the list source and BackgroundExecutors.DEFAULT; the
                    // built set reaches RequestHandler inside a ListenerSetHolder.
                    ListenerSetBuilder INSTANCE = new ListenerSetBuilder(2);
                    INSTANCE.addAll(this.appComponent1.baseModule.defaultListeners);
                    // Resolved before DEFAULT is checked, so a null executor throws after the list
                    // source was already obtained.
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
                        // Receives listenersFor's set, then the session listener, then the
                        // task-runner listener; the built set goes into ListenerSetConfig.
                        ListenerSetBuilder gameList = new ListenerSetBuilder(3);
                        Set stubExtensions = this.listenerModule.listenersFor((AdStateTracker) this.adStateTrackerProvider.get());
                        // A null set from listenersFor is rejected, not treated as empty.
                        if (stubExtensions == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                        } else {
                            gameList.addAll(stubExtensions);
                            gameList.add(ListenerModule.sessionListener((Session) this.sessionProvider.get()));
                            gameList.add(ListenerModule.taskRunnerListener((TaskRunner) this.taskRunnerProvider.get()));
                            ImmutableListenerSet moduleListeners = gameList.build();
                            ListenerSetConfig gameListBuilder = new ListenerSetConfig(moduleListeners);
                            ModuleAdapter stubBuilder = this.listenerModule.adapter;
                            if (stubBuilder == null) {
                                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                            } else {
                                // The last three providers are resolved only after every null
                                // check has passed.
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

    /**
     * Resolves featureStateProvider, which is built on userRecordProvider and the feature listener
     * set.
     */
    @Override
    public final FeatureState getFeatureState() {
        return (FeatureState) this.featureStateProvider.get();
    }

    /**
     * The metrics-state provider is constructed last and read only here.
     */
    @Override
    public final MetricsState getMetricsState() {
        return (MetricsState) this.metricsStateProvider.get();
    }

    /**
     * The same metricSinkProvider the state bundles and MetricsStateFactory read.
     */
    @Override
    public final MetricSink getMetricSink() {
        return (MetricSink) this.metricSinkProvider.get();
    }

    /**
     * The same adStateProvider that AdStateTrackerFactory and the state bundles use.
     */
    @Override
    public final AdState getAdState() {
        return (AdState) this.adStateProvider.get();
    }

    /**
     * The same installStateProvider that createConfig and the install-state hook use.
     */
    @Override
    public final InstallState getInstallState() {
        return (InstallState) this.installStateProvider.get();
    }
}

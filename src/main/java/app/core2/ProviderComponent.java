/*
 * Wires the providers for one ad request from an app-scope component, a request-scope component
 * and three modules, then hands out the emitters and states built from them. Most providers are
 * wrapped in a CachedProvider unless they already are one; the rest are kept bare. For each event
 * kind, single listener providers and request-scope listener sets are merged into a SetProvider,
 * and an emitter factory reads that set. The health-state provider starts as an empty
 * DelegateProvider so that factories can hold it before it exists, and it gets its real delegate
 * in the constructor's last statement. The snapshot and getter methods only call get on the
 * finished providers.
 */
package app.core2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Object graph for one ad request: each listener set is collected into a set provider
 * that feeds one event emitter.
 */
public final class ProviderComponent extends AdComponent {
    /**
     * Parent scopes. The constructor reads app-wide providers (executors, context, config, package
     * info) from appComponent and per-request ones (context, ids, timeout, listener sets) from
     * requestComponent.
     */
    public final AppComponent appComponent;
    public final RequestComponent requestComponent;
    /**
     * One bridge instance, shared by the bridged load, failure and dismiss listener factories.
     */
    public final events.EventBridge eventBridge;
    public final ValueProvider adConfigProvider;
    public final ValueProvider requestBuilderProvider;
    public final ValueProvider bridgedLoadListenerProvider;
    /**
     * Each ...ListenerSetProvider field is a SetProvider that merges single listener providers
     * with listener-set providers, and the matching ...EmitterProvider is built from it.
     */
    public final ValueProvider loadListenerSetProvider;
    public final ValueProvider targetStateProvider;
    public final ValueProvider defaultListenerProvider;
    public final ValueProvider clickListenerProvider;
    public final ValueProvider adUnitProvider;
    public final ValueProvider adFormatProvider;
    public final ValueProvider requestParamsProvider;
    public final ValueProvider responseValueProvider;
    public final ValueProvider responseInfoProvider;
    public final ValueProvider adLoaderProvider;
    public final ValueProvider loaderClickListenerProvider;
    public final ValueProvider clickListenerSetProvider;
    public final ValueProvider clickEmitterProvider;
    public final ValueProvider viewabilityTrackerProvider;
    public final ValueProvider measurementSessionProvider;
    public final ValueProvider trackerImpressionListenerProvider;
    public final ValueProvider impressionListenerProvider;
    public final ValueProvider loaderImpressionListenerProvider;
    public final ValueProvider impressionListenerSetProvider;
    public final ValueProvider impressionEmitterProvider;
    public final ValueProvider trackerLifecycleListenerProvider;
    public final ValueProvider lifecycleListenerProvider;
    public final ValueProvider videoListenerProvider;
    public final ValueProvider videoSourceProvider;
    public final ValueProvider videoSourceListenerProvider;
    public final ValueProvider videoListenerSetProvider;
    public final ValueProvider videoEmitterProvider;
    public final ValueProvider videoLifecycleListenerProvider;
    public final ValueProvider loaderLifecycleListenerProvider;
    public final ValueProvider lifecycleListenerSetProvider;
    public final ValueProvider lifecycleEmitterProvider;
    public final ValueProvider rewardSourceProvider;
    public final ValueProvider rewardListenerProvider;
    public final ValueProvider rewardListenerSetProvider;
    public final ValueProvider rewardEmitterProvider;
    public final ValueProvider appEventListenerProvider;
    public final ValueProvider appEventListenerSetProvider;
    public final ValueProvider appEventEmitterProvider;
    public final ValueProvider bridgedFailureListenerProvider;
    public final ValueProvider loaderFailureListenerProvider;
    public final ValueProvider failureListenerSetProvider;
    public final ValueProvider failureEmitterProvider;
    public final ValueProvider clickEmitterAdapterProvider;
    public final ValueProvider bridgedDismissListenerProvider;
    public final ValueProvider dismissListenerProvider;
    public final ValueProvider dismissListenerSetProvider;
    public final ValueProvider dismissEmitterProvider;
    public final ValueProvider responseParserProvider;
    public final ValueProvider renderConfigProvider;
    public final ValueProvider renderListenerProvider;
    public final ValueProvider renderListenerSetProvider;
    public final ValueProvider renderEmitterProvider;
    public final ValueProvider visibilityListenerProvider;
    public final ValueProvider visibilityListenerSetProvider;
    public final ValueProvider visibilityEmitterProvider;
    public final ValueProvider metadataListenerProvider;
    public final ValueProvider loaderMetadataListenerProvider;
    public final ValueProvider metadataListenerSetProvider;
    public final ValueProvider metadataEmitterProvider;
    public final ValueProvider trackingListenerProvider;
    public final ValueProvider trackingListenerSetProvider;
    public final ValueProvider trackingEmitterProvider;
    public final ValueProvider adInstanceProvider;
    public final ValueProvider adDescriptorProvider;
    public final ValueProvider statusListenerSetProvider;
    public final ValueProvider statusEmitterProvider;
    public final ValueProvider loadCoordinatorProvider;
    public final ValueProvider rendererProvider;
    public final ValueProvider renderOptionsProvider;
    public final ValueProvider renderTargetProvider;
    public final ValueProvider presenterProvider;
    public final ValueProvider presenterBindingProvider;
    public final ValueProvider adConfigStateProvider;
    public final ValueProvider renderValueProvider;
    public final ValueProvider renderModuleValueProvider;
    public final ValueProvider parsedResponseProvider;
    public final ValueProvider responseCacheProvider;
    public final ValueProvider requestSenderProvider;
    /**
     * Holds an unset DelegateProvider until the constructor's final statement gives it a delegate.
     */
    public final ValueProvider healthStateProvider;
    public final ValueProvider instanceRequestProvider;
    public final ValueProvider instanceResponseProvider;
    public final ValueProvider instanceRetryProvider;
    public final ValueProvider requestResultProvider;
    public final ValueProvider requestLoggerProvider;
    public final ValueProvider responseValidatorProvider;

    /**
     * Order matters here. Each provider is created only after the providers it takes as arguments,
     * except healthStateProvider, which is passed around unset and filled in last.
     */
    public ProviderComponent(AppComponent app, RequestComponent request, AdModule adModule,
            ResponseModule responseModule, RenderModule renderModule) {
        appComponent = app;
        requestComponent = request;
        eventBridge = new events.EventBridge();
        // adModule backs the ad config, unit, format and instance providers, so all four read the
        // same module object.
        adConfigProvider = new AdConfigProvider(adModule);
        ValueProvider adRequest = request.adRequestProvider;
        ValueProvider clock = app.clockProvider;
        ValueProvider requestBuilder = new AdRequestBuilderProvider(adRequest, adConfigProvider, clock);
        Object uninitialized = CachedProvider.UNINITIALIZED;
        // The instanceof guard avoids wrapping a provider that is already a CachedProvider. The
        // same pattern repeats for most providers below.
        requestBuilderProvider = !(requestBuilder instanceof CachedProvider) ? new CachedProvider(requestBuilder) : requestBuilder;
        // The trailing int goes to the factory along with its inputs. The same factory class
        // appears below with different ints and inputs; for example, EmitterListenerFactory is
        // used with 0, 1 and 2.
        ValueProvider bridgedLoadListener = new BridgedListenerFactory(eventBridge, requestBuilderProvider, 1);
        bridgedLoadListenerProvider = !(bridgedLoadListener instanceof CachedProvider) ? new CachedProvider(bridgedLoadListener) : bridgedLoadListener;
        int defaultSize = SetProvider.DEFAULT_SIZE;
        // Load listeners are one single provider, the cached bridged load listener, plus two
        // request-scope sets. The ArrayList capacities match those counts.
        ArrayList loadListeners = new ArrayList<>(1);
        ArrayList loadListenerSets = new ArrayList<>(2);
        loadListenerSets.add(request.loadListenerSet);
        loadListenerSets.add(request.sharedLoadListenerSet);
        loadListeners.add(bridgedLoadListenerProvider);
        loadListenerSetProvider = new SetProvider(loadListeners, loadListenerSets);
        // The target state is built from the merged load-listener set, and getTargetState returns
        // it.
        ValueProvider targetState = new TargetStateFactory(loadListenerSetProvider, 0);
        targetStateProvider = !(targetState instanceof CachedProvider) ? new CachedProvider(targetState) : targetState;
        // This one shared default source feeds the click, impression, lifecycle, video, app-event,
        // dismiss and metadata listener factories below, each paired with the app executor. It is
        // also an input to the load coordinator.
        ValueProvider defaultListener = SharedSourceProviders.DEFAULT;
        defaultListenerProvider = !(defaultListener instanceof CachedProvider) ? new CachedProvider(defaultListener) : defaultListener;
        ValueProvider executor = app.executorProvider;
        ClickListenerFactory clickListener = new ClickListenerFactory(defaultListenerProvider, executor, 0);
        // Casting to Object keeps the instanceof legal in Java even if ClickListenerFactory and
        // CachedProvider are unrelated classes. The check does the same job as the guard
        // elsewhere.
        clickListenerProvider = (Object) clickListener instanceof CachedProvider ? clickListener : new CachedProvider(clickListener);
        adUnitProvider = new AdUnitProvider(adModule);
        adFormatProvider = new AdFormatProvider(adModule);
        ValueProvider appContext = app.appContextProvider;
        ValueProvider versionInfo = app.versionInfoProvider;
        ValueProvider timeout = request.timeoutProvider;
        ValueProvider adUnit = adUnitProvider;
        ValueProvider clickListenerSource = clickListenerProvider;
        // Request params combine app context, version info, ad config, ad format and the request
        // timeout. They are cached and then passed to the ad loader.
        ValueProvider requestParams = new RequestParamsFactory(appContext, versionInfo, adConfigProvider, adFormatProvider, timeout, 0);
        requestParamsProvider = !(requestParams instanceof CachedProvider) ? new CachedProvider(requestParams) : requestParams;
        // Response value and response info both come from responseModule with the int 2, and
        // neither is wrapped in a CachedProvider.
        responseValueProvider = new ResponseValueFactory(responseModule, 2);
        responseInfoProvider = new client.ResponseInfoFactory(responseModule, 2);
        ValueProvider context = request.contextProvider;
        ListenerExecutorProvider listenerExecutor = concurrent.ListenerExecutors.DEFAULT;
        ValueProvider loaderExecutor = app.executorProvider;
        ValueProvider scheduledExecutor = app.scheduledExecutorProvider;
        ValueProvider targeting = request.targetingProvider;
        ValueProvider config = app.configProvider;
        ValueProvider adSize = request.adSizeProvider;
        ValueProvider flags = app.flagsProvider;
        ValueProvider defaultListenerSource = defaultListenerProvider;
        ValueProvider loaderTimeout = request.timeoutProvider;
        ValueProvider adConfig = adConfigProvider;
        // The ad loader takes 14 inputs from both scopes and the module providers. Its cached
        // provider is reused by the loader-side click, impression, lifecycle, failure and metadata
        // listener factories.
        ValueProvider adLoader = new AdLoaderFactory(context, listenerExecutor, loaderExecutor, scheduledExecutor, adUnit, adConfigProvider, targeting, requestParamsProvider, responseValueProvider, responseInfoProvider, config, adSize, flags, loaderTimeout);
        adLoaderProvider = !(adLoader instanceof CachedProvider) ? new CachedProvider(adLoader) : adLoader;
        // The loader-side listener providers, this one included, are left unwrapped, unlike most
        // providers here.
        loaderClickListenerProvider = new LoaderClickListenerFactory(adLoaderProvider, listenerExecutor, 0);
        // Click listeners are three singles (the request's click listener, the cached
        // default-source click listener and the loader click listener) plus two request sets.
        ArrayList clickListeners = new ArrayList<>(3);
        ArrayList clickListenerSets = new ArrayList<>(2);
        clickListeners.add(request.clickListener);
        clickListenerSets.add(request.clickListenerSet);
        clickListenerSets.add(request.sharedClickListenerSet);
        clickListeners.add(clickListenerSource);
        clickListeners.add(loaderClickListenerProvider);
        clickListenerSetProvider = new SetProvider(clickListeners, clickListenerSets);
        // The click emitter reads the merged click set. The emitter is cached, but the SetProvider
        // is not wrapped.
        ValueProvider clickEmitter = new ClickEmitterFactory(clickListenerSetProvider, 1);
        clickEmitterProvider = !(clickEmitter instanceof CachedProvider) ? new CachedProvider(clickEmitter) : clickEmitter;
        ValueProvider trackerContext = request.contextProvider;
        ValueProvider appInfo = app.appInfoProvider;
        ValueProvider deviceInfo = app.deviceInfoProvider;
        ValueProvider trackerAppContext = app.appContextProvider;
        // The viewability tracker and the measurement session both take the request context, app
        // info, ad unit, ad config and app context. The tracker also takes device info, and the
        // session also takes storage and a session id.
        ValueProvider viewabilityTracker = new ViewabilityTrackerFactory(trackerContext, appInfo, deviceInfo, adUnit, adConfig, trackerAppContext);
        viewabilityTrackerProvider = !(viewabilityTracker instanceof CachedProvider) ? new CachedProvider(viewabilityTracker) : viewabilityTracker;
        ValueProvider sessionContext = request.contextProvider;
        AppComponent parent = appComponent;
        ValueProvider sessionAppInfo = parent.appInfoProvider;
        ValueProvider sessionAppContext = parent.appContextProvider;
        ValueProvider storage = parent.storageProvider;
        ValueProvider sessionId = request.sessionIdProvider;
        ValueProvider measurementSession = new MeasurementSessionFactory(sessionContext, sessionAppInfo, adUnit, adConfig, sessionAppContext, storage, sessionId, 1);
        measurementSessionProvider = !(measurementSession instanceof CachedProvider) ? new CachedProvider(measurementSession) : measurementSession;
        // The tracker and session feed four listener factories, for impressions, lifecycle,
        // visibility and tracking, and each of them is also given the listener executor.
        ValueProvider trackerImpressionListener = new ImpressionTrackerListenerFactory(viewabilityTrackerProvider, listenerExecutor, measurementSessionProvider, 0);
        trackerImpressionListenerProvider = !(trackerImpressionListener instanceof CachedProvider) ? new CachedProvider(trackerImpressionListener) : trackerImpressionListener;
        ValueProvider impressionExecutor = appComponent.executorProvider;
        ValueProvider impressionListener = new ExecutorBoundListenerFactory(defaultListenerSource, impressionExecutor, 0);
        impressionListenerProvider = !(impressionListener instanceof CachedProvider) ? new CachedProvider(impressionListener) : impressionListener;
        loaderImpressionListenerProvider = new LoaderImpressionListenerFactory(adLoaderProvider, listenerExecutor, 0);
        // Impression listeners are five singles (two from the request scope, plus the tracker,
        // default-source and loader listeners) and two request sets.
        ArrayList impressionListeners = new ArrayList<>(5);
        ArrayList impressionListenerSets = new ArrayList<>(2);
        impressionListeners.add(requestComponent.impressionListener);
        impressionListeners.add(requestComponent.secondaryImpressionListener);
        impressionListenerSets.add(requestComponent.impressionListenerSet);
        impressionListenerSets.add(requestComponent.sharedImpressionListenerSet);
        impressionListeners.add(trackerImpressionListenerProvider);
        impressionListeners.add(impressionListenerProvider);
        impressionListeners.add(loaderImpressionListenerProvider);
        impressionListenerSetProvider = new SetProvider(impressionListeners, impressionListenerSets);
        ValueProvider impressionEmitter = new ImpressionEmitterFactory(impressionListenerSetProvider, 0);
        impressionEmitterProvider = !(impressionEmitter instanceof CachedProvider) ? new CachedProvider(impressionEmitter) : impressionEmitter;
        // This tracker lifecycle listener uses the same three inputs as the tracker impression
        // listener above, but a different factory class.
        ValueProvider trackerLifecycleListener = new TrackerLifecycleListenerFactory(viewabilityTrackerProvider, listenerExecutor, measurementSessionProvider, 0);
        trackerLifecycleListenerProvider = !(trackerLifecycleListener instanceof CachedProvider) ? new CachedProvider(trackerLifecycleListener) : trackerLifecycleListener;
        ValueProvider lifecycleExecutor = appComponent.executorProvider;
        ValueProvider lifecycleListener = new LifecycleListenerFactory(defaultListenerProvider, lifecycleExecutor, 1);
        lifecycleListenerProvider = !(lifecycleListener instanceof CachedProvider) ? new CachedProvider(lifecycleListener) : lifecycleListener;
        ValueProvider videoExecutor = appComponent.executorProvider;
        ValueProvider videoListener = new VideoListenerFactory(defaultListenerProvider, videoExecutor, 1);
        videoListenerProvider = !(videoListener instanceof CachedProvider) ? new CachedProvider(videoListener) : videoListener;
        // The video path has its own cached source, which is also passed to HealthStateProvider at
        // the end.
        ValueProvider videoSource = PairedSourceProviders.DEFAULT;
        videoSourceProvider = !(videoSource instanceof CachedProvider) ? new CachedProvider(videoSource) : videoSource;
        videoSourceListenerProvider = new ListenerPairFactory(videoSourceProvider, listenerExecutor, 1);
        // Video listeners are the default-source video listener and the source listener pair, plus
        // one request set.
        ArrayList videoListeners = new ArrayList<>(2);
        ArrayList videoListenerSets = new ArrayList<>(1);
        videoListenerSets.add(requestComponent.videoListenerSet);
        videoListeners.add(videoListenerProvider);
        videoListeners.add(videoSourceListenerProvider);
        videoListenerSetProvider = new SetProvider(videoListeners, videoListenerSets);
        // The video emitter also reads the ad config.
        ValueProvider videoEmitter = new VideoEmitterFactory(videoListenerSetProvider, adConfigProvider, 3);
        videoEmitterProvider = !(videoEmitter instanceof CachedProvider) ? new CachedProvider(videoEmitter) : videoEmitter;
        // This wraps the cached video emitter and becomes one of the lifecycle listeners below, so
        // the lifecycle set must be built after the video emitter.
        videoLifecycleListenerProvider = new EmitterListenerFactory(videoEmitterProvider, listenerExecutor, 0);
        loaderLifecycleListenerProvider = new LoaderLifecycleListenerFactory(adLoaderProvider, listenerExecutor, 0);
        // Lifecycle listeners are six singles (two request listeners plus the tracker,
        // default-source, video-emitter and loader listeners) and two request sets.
        ArrayList lifecycleListeners = new ArrayList<>(6);
        ArrayList lifecycleListenerSets = new ArrayList<>(2);
        lifecycleListeners.add(requestComponent.lifecycleListener);
        lifecycleListeners.add(requestComponent.secondaryLifecycleListener);
        lifecycleListenerSets.add(requestComponent.lifecycleListenerSet);
        lifecycleListenerSets.add(requestComponent.sharedLifecycleListenerSet);
        lifecycleListeners.add(trackerLifecycleListenerProvider);
        lifecycleListeners.add(lifecycleListenerProvider);
        lifecycleListeners.add(videoLifecycleListenerProvider);
        lifecycleListeners.add(loaderLifecycleListenerProvider);
        lifecycleListenerSetProvider = new SetProvider(lifecycleListeners, lifecycleListenerSets);
        ValueProvider lifecycleEmitter = new LifecycleEmitterFactory(lifecycleListenerSetProvider, 1);
        lifecycleEmitterProvider = !(lifecycleEmitter instanceof CachedProvider) ? new CachedProvider(lifecycleEmitter) : lifecycleEmitter;
        ValueProvider rewardVersionInfo = appComponent.versionInfoProvider;
        // ExecutorBoundListenerFactory is reused here with id 1. It takes the ad config and
        // version info, where the impression path above gave it a listener source and an executor
        // with id 0.
        ValueProvider rewardSource = new ExecutorBoundListenerFactory(adConfigProvider, rewardVersionInfo, 1);
        rewardSourceProvider = !(rewardSource instanceof CachedProvider) ? new CachedProvider(rewardSource) : rewardSource;
        this.rewardListenerProvider = new RewardListenerFactory(rewardSourceProvider, listenerExecutor, 1);
        // The reward path has one single, the reward listener built from the cached reward source,
        // and one request set.
        ArrayList rewardListeners = new ArrayList<>(1);
        ArrayList rewardListenerSets = new ArrayList<>(1);
        rewardListenerSets.add(requestComponent.rewardListenerSet);
        rewardListeners.add(this.rewardListenerProvider);
        this.rewardListenerSetProvider = new SetProvider(rewardListeners, rewardListenerSets);
        ValueProvider rewardEmitter = new RewardEmitterFactory(this.rewardListenerSetProvider, 0);
        rewardEmitterProvider = !(rewardEmitter instanceof CachedProvider) ? new CachedProvider(rewardEmitter) : rewardEmitter;
        ValueProvider appEventExecutor = appComponent.executorProvider;
        // The app-event path follows the same shape: a default-source listener on the app
        // executor, one request set, and a cached emitter.
        ValueProvider appEventListener = new AppEventListenerFactory(defaultListenerProvider, appEventExecutor, 0);
        appEventListenerProvider = !(appEventListener instanceof CachedProvider) ? new CachedProvider(appEventListener) : appEventListener;
        ArrayList appEventListeners = new ArrayList<>(1);
        ArrayList appEventListenerSets = new ArrayList<>(1);
        appEventListenerSets.add(requestComponent.appEventListenerSet);
        appEventListeners.add(appEventListenerProvider);
        appEventListenerSetProvider = new SetProvider(appEventListeners, appEventListenerSets);
        ValueProvider appEventEmitter = new AppEventEmitterFactory(appEventListenerSetProvider, 0);
        appEventEmitterProvider = !(appEventEmitter instanceof CachedProvider) ? new CachedProvider(appEventEmitter) : appEventEmitter;
        // The bridged failure listener shares eventBridge and the cached request builder with the
        // bridged load listener, with the same int 1 but a different factory class.
        ValueProvider bridgedFailureListener = new BridgedFailureListenerFactory(eventBridge, requestBuilderProvider, 1);
        this.bridgedFailureListenerProvider = !(bridgedFailureListener instanceof CachedProvider) ? new CachedProvider(bridgedFailureListener) : bridgedFailureListener;
        loaderFailureListenerProvider = new VideoEmitterFactory(adLoaderProvider, listenerExecutor, 2);
        // Failure listeners have the widest fan-in: six singles (four from the request scope, the
        // bridged failure listener and the loader failure listener) and three request sets,
        // matching the capacities.
        ArrayList failureListeners = new ArrayList<>(6);
        ArrayList failureListenerSets = new ArrayList<>(3);
        failureListeners.add(requestComponent.failureListener);
        failureListeners.add(requestComponent.secondaryFailureListener);
        failureListeners.add(requestComponent.tertiaryFailureListener);
        failureListenerSets.add(requestComponent.failureListenerSet);
        failureListenerSets.add(requestComponent.sharedFailureListenerSet);
        failureListenerSets.add(requestComponent.extraFailureListenerSet);
        failureListeners.add(requestComponent.extraFailureListener);
        failureListeners.add(this.bridgedFailureListenerProvider);
        failureListeners.add(loaderFailureListenerProvider);
        failureListenerSetProvider = new SetProvider(failureListeners, failureListenerSets);
        // The failure emitter is also an input to the load coordinator further down.
        ValueProvider failureEmitter = new FailureEmitterFactory(failureListenerSetProvider, 0);
        failureEmitterProvider = !(failureEmitter instanceof CachedProvider) ? new CachedProvider(failureEmitter) : failureEmitter;
        // The click emitter is adapted and passed to the bridged dismiss listener, so the dismiss
        // path depends on the click set built earlier.
        ValueProvider clickEmitterAdapter = new ClickEmitterAdapterFactory(clickEmitterProvider, 2);
        clickEmitterAdapterProvider = !(clickEmitterAdapter instanceof CachedProvider) ? new CachedProvider(clickEmitterAdapter) : clickEmitterAdapter;
        bridgedDismissListenerProvider = new BridgedDismissListenerFactory(eventBridge, clickEmitterAdapterProvider, 0);
        ValueProvider dismissExecutor = appComponent.executorProvider;
        ValueProvider dismissListener = new ListenerPairFactory(defaultListenerProvider, dismissExecutor, 0);
        dismissListenerProvider = !(dismissListener instanceof CachedProvider) ? new CachedProvider(dismissListener) : dismissListener;
        // Dismiss listeners are the bridged dismiss listener and the default-source pair, plus one
        // request set.
        ArrayList dismissListeners = new ArrayList<>(2);
        ArrayList dismissListenerSets = new ArrayList<>(1);
        dismissListenerSets.add(requestComponent.dismissListenerSet);
        dismissListeners.add(bridgedDismissListenerProvider);
        dismissListeners.add(dismissListenerProvider);
        dismissListenerSetProvider = new SetProvider(dismissListeners, dismissListenerSets);
        ValueProvider dismissEmitter = new DismissEmitterFactory(dismissListenerSetProvider, 1);
        dismissEmitterProvider = !(dismissEmitter instanceof CachedProvider) ? new CachedProvider(dismissEmitter) : dismissEmitter;
        // Most of the response side reads this parser provider: render config, parsed response,
        // request sender, the instance request, response and retry factories, the result factory,
        // the logger and HealthStateProvider.
        responseParserProvider = new ResponseParserProvider(responseModule);
        renderConfigProvider = new RenderConfigProvider(responseParserProvider);
        ValueProvider renderExecutor = appComponent.executorProvider;
        // The render listener comes from renderModule, the render config and the app executor, and
        // it is merged with one request set.
        renderListenerProvider = new RenderListenerProvider(renderModule, renderConfigProvider, renderExecutor);
        ArrayList renderListeners = new ArrayList<>(1);
        ArrayList renderListenerSets = new ArrayList<>(1);
        renderListenerSets.add(requestComponent.renderListenerSet);
        renderListeners.add(renderListenerProvider);
        renderListenerSetProvider = new SetProvider(renderListeners, renderListenerSets);
        ValueProvider renderEmitter = new RenderEmitterProvider(renderListenerSetProvider);
        renderEmitterProvider = !(renderEmitter instanceof CachedProvider) ? new CachedProvider(renderEmitter) : renderEmitter;
        ValueProvider visibilityListener = new TrackerVisibilityListenerFactory(viewabilityTrackerProvider, listenerExecutor, measurementSessionProvider, 0);
        visibilityListenerProvider = !(visibilityListener instanceof CachedProvider) ? new CachedProvider(visibilityListener) : visibilityListener;
        ArrayList visibilityListeners = new ArrayList<>(1);
        // Visibility has no request-scope sets, so an empty list is passed and its SetProvider
        // holds only the tracker visibility listener.
        List visibilityListenerSets = Collections.emptyList();
        visibilityListeners.add(visibilityListenerProvider);
        visibilityListenerSetProvider = new SetProvider(visibilityListeners, visibilityListenerSets);
        ValueProvider visibilityEmitter = new VisibilityEmitterFactory(visibilityListenerSetProvider, 1);
        visibilityEmitterProvider = !(visibilityEmitter instanceof CachedProvider) ? new CachedProvider(visibilityEmitter) : visibilityEmitter;
        ValueProvider metadataExecutor = appComponent.executorProvider;
        // EmitterListenerFactory is reused here with id 1 on the default source and app executor.
        // Above, it took the cached video emitter and listener executor with id 0.
        ValueProvider metadataListener = new EmitterListenerFactory(defaultListenerProvider, metadataExecutor, 1);
        metadataListenerProvider = !(metadataListener instanceof CachedProvider) ? new CachedProvider(metadataListener) : metadataListener;
        loaderMetadataListenerProvider = new LoaderMetadataListenerFactory(adLoaderProvider, listenerExecutor, 0);
        // Metadata listeners are the default-source listener and the loader metadata listener,
        // plus one request set.
        ArrayList metadataListeners = new ArrayList<>(2);
        ArrayList metadataListenerSets = new ArrayList<>(1);
        metadataListenerSets.add(requestComponent.metadataListenerSet);
        metadataListeners.add(metadataListenerProvider);
        metadataListeners.add(loaderMetadataListenerProvider);
        metadataListenerSetProvider = new SetProvider(metadataListeners, metadataListenerSets);
        // The metadata emitter is left unwrapped, and it feeds the tracking emitter factory below.
        metadataEmitterProvider = new MetadataEmitterProvider(metadataListenerSetProvider);
        ValueProvider trackingListener = new TrackerTrackingListenerFactory(viewabilityTrackerProvider, listenerExecutor, measurementSessionProvider, 0);
        trackingListenerProvider = !(trackingListener instanceof CachedProvider) ? new CachedProvider(trackingListener) : trackingListener;
        ArrayList trackingListeners = new ArrayList<>(1);
        // Tracking, like visibility, has no request-scope sets, only the tracker tracking
        // listener.
        List trackingListenerSets = Collections.emptyList();
        trackingListeners.add(trackingListenerProvider);
        trackingListenerSetProvider = new SetProvider(trackingListeners, trackingListenerSets);
        ValueProvider trackingScheduledExecutor = appComponent.scheduledExecutorProvider;
        // The tracking emitter combines the metadata emitter, the tracking listener set, the
        // listener executor and the app's scheduled executor.
        ValueProvider trackingEmitter = new TrackingEmitterFactory(metadataEmitterProvider, trackingListenerSetProvider, listenerExecutor, trackingScheduledExecutor, 1);
        trackingEmitterProvider = !(trackingEmitter instanceof CachedProvider) ? new CachedProvider(trackingEmitter) : trackingEmitter;
        adInstanceProvider = new AdInstanceProvider(adModule);
        ValueProvider descriptorSource = requestComponent.descriptorSourceProvider;
        // The ad descriptor combines ad config, ad instance, a request-scope descriptor source and
        // the ad format.
        adDescriptorProvider = new AdDescriptorProvider(adConfigProvider, adInstanceProvider, descriptorSource, adFormatProvider);
        // Status has one request single and one request set, and its emitter provider is left
        // unwrapped.
        ArrayList statusListeners = new ArrayList<>(1);
        ArrayList statusListenerSets = new ArrayList<>(1);
        statusListenerSets.add(requestComponent.statusListenerSet);
        statusListeners.add(requestComponent.statusListener);
        statusListenerSetProvider = new SetProvider(statusListeners, statusListenerSets);
        statusEmitterProvider = new StatusEmitterProvider(statusListenerSetProvider);
        ValueProvider coordinatorAdConfig = adConfigProvider;
        RequestComponent requestScope = requestComponent;
        ValueProvider loadState = requestScope.loadStateProvider;
        // The load coordinator ties together unit, config, target state, failure emitter, request
        // load state, descriptor, default source and status emitter. It is the first input of
        // HealthStateProvider.
        loadCoordinatorProvider = new AdLoadCoordinatorProvider(adUnitProvider, coordinatorAdConfig, targetStateProvider, failureEmitterProvider, loadState, adDescriptorProvider, defaultListenerProvider, statusEmitterProvider);
        rendererProvider = new RendererProvider(renderModule);
        renderOptionsProvider = new RenderOptionsProvider(renderModule);
        renderTargetProvider = new RenderTargetProvider(renderModule);
        ValueProvider presenterAdRequest = requestScope.adRequestProvider;
        ValueProvider packageInfo = appComponent.packageInfoProvider;
        ValueProvider requestId = requestScope.requestIdProvider;
        // The presenter takes the renderer, options and target from renderModule, the lifecycle,
        // impression and app-event emitters, the ad request, ad config, package info and request
        // id. It is cached and then bound through renderModule.
        ValueProvider presenter = new AdPresenterProvider(rendererProvider, renderOptionsProvider, renderTargetProvider, lifecycleEmitterProvider, impressionEmitterProvider, appEventEmitterProvider, presenterAdRequest, coordinatorAdConfig, packageInfo, requestId);
        presenterProvider = !(presenter instanceof CachedProvider) ? new CachedProvider(presenter) : presenter;
        presenterBindingProvider = new PresenterBindingFactory(renderModule, presenterProvider, 1);
        // RewardEmitterFactory is reused with id 1 over the ad config alone. The result is read by
        // the request sender and HealthStateProvider.
        RewardEmitterFactory adConfigState = new RewardEmitterFactory(adConfigProvider, 1);
        adConfigStateProvider = (Object) adConfigState instanceof CachedProvider ? adConfigState : new CachedProvider(adConfigState);
        this.renderValueProvider = new ProvidedValueFactory(renderModule, 2);
        this.renderModuleValueProvider = new RenderModuleValueFactory(renderModule, 1);
        this.parsedResponseProvider = new ParsedResponseProvider(responseParserProvider);
        // The response cache is built from the parsed response and shared by the request sender
        // and HealthStateProvider.
        ValueProvider responseCache = new ResponseCacheFactory(this.parsedResponseProvider, 0);
        this.responseCacheProvider = !(responseCache instanceof CachedProvider) ? new CachedProvider(responseCache) : responseCache;
        RequestComponent senderScope = requestComponent;
        ValueProvider requestConfig = senderScope.requestConfigProvider;
        ValueProvider senderRequestId = senderScope.requestIdProvider;
        ValueProvider responseParser = responseParserProvider;
        ValueProvider senderExecutor = appComponent.executorProvider;
        // The request sender takes the request config and id, the ad config state, the parser,
        // both render-module values, the app and listener executors, and the response cache.
        requestSenderProvider = new AdRequestSenderProvider(requestConfig, senderRequestId, adConfigStateProvider, responseParser, this.renderValueProvider, this.renderModuleValueProvider, senderExecutor, listenerExecutor, this.responseCacheProvider);
        // This is created empty so that the instance, retry, result and logger factories can hold
        // it before HealthStateProvider exists. HealthStateProvider in turn takes those factories,
        // so without this placeholder the dependencies would form a cycle with no starting point.
        healthStateProvider = new DelegateProvider();
        // The instance request, response and retry factories share the same three inputs and
        // differ only by class and int.
        ValueProvider instanceRequest = new InstanceRequestFactory(adInstanceProvider, healthStateProvider, responseParser, 1);
        instanceRequestProvider = !(instanceRequest instanceof CachedProvider) ? new CachedProvider(instanceRequest) : instanceRequest;
        InstanceResponseFactory instanceResponse = new InstanceResponseFactory(adInstanceProvider, healthStateProvider, responseParserProvider, 1);
        this.instanceResponseProvider = (Object) instanceResponse instanceof CachedProvider ? instanceResponse : new CachedProvider(instanceResponse);
        InstanceRetryFactory instanceRetry = new InstanceRetryFactory(adInstanceProvider, healthStateProvider, responseParserProvider, 0);
        instanceRetryProvider = (Object) instanceRetry instanceof CachedProvider ? instanceRetry : new CachedProvider(instanceRetry);
        EmitterListenerFactory requestResult = new EmitterListenerFactory(healthStateProvider, responseParserProvider, 2);
        requestResultProvider = (Object) requestResult instanceof CachedProvider ? requestResult : new CachedProvider(requestResult);
        ValueProvider loggerContext = requestComponent.contextProvider;
        // The request logger reads the request context, parser, request sender and the
        // health-state placeholder.
        RequestLoggerFactory requestLogger = new RequestLoggerFactory(loggerContext, responseParserProvider, requestSenderProvider, healthStateProvider, 0);
        requestLoggerProvider = (Object) requestLogger instanceof CachedProvider ? requestLogger : new CachedProvider(requestLogger);
        RequestComponent validatorScope = requestComponent;
        ValueProvider validatorContext = validatorScope.contextProvider;
        ValueProvider validatorRequestId = validatorScope.requestIdProvider;
        ResponseValidatorProvider responseValidator;
        // The validator is built from responseModule, the request context and the request id, and
        // the local responseValidator is what gets passed to HealthStateProvider.
        responseValidatorProvider = responseValidator = new ResponseValidatorProvider(responseModule, validatorContext, validatorRequestId);
        AppComponent handlerParent = appComponent;
        ValueProvider handlerExecutor = handlerParent.executorProvider;
        ValueProvider requestOptions = validatorScope.requestOptionsProvider;
        ValueProvider handlerConfig = handlerParent.configProvider;
        ValueProvider handlerPackageInfo = handlerParent.packageInfoProvider;
        ValueProvider handlerContext = validatorScope.contextProvider;
        ValueProvider tracker = handlerParent.trackerProvider;
        // HealthStateProvider takes 19 inputs: most are built above, plus the app executor,
        // config, package info and tracker, and the request context and options.
        ValueProvider healthState = new HealthStateProvider(loadCoordinatorProvider, handlerExecutor, responseParserProvider, presenterBindingProvider, requestSenderProvider, adConfigStateProvider, requestOptions, instanceRequestProvider, this.instanceResponseProvider, instanceRetryProvider, requestResultProvider, requestLoggerProvider, responseValidator, handlerConfig, handlerPackageInfo, handlerContext, this.responseCacheProvider, videoSourceProvider, tracker);
        // Setting the delegate last closes the loop. It gives the wrapped HealthStateProvider to
        // the placeholder that the factories above already hold.
        DelegateProvider.setDelegate(healthStateProvider, !(healthState instanceof CachedProvider) ? new CachedProvider(healthState) : healthState);
    }

    @Override
    public final EventSnapshot createSnapshot() {
        return new EventSnapshot((ImpressionEmitter) impressionEmitterProvider.get(), (AppEventEmitter) appEventEmitterProvider.get(),
                (LifecycleEmitter) lifecycleEmitterProvider.get(), (ClickEmitter) clickEmitterProvider.get(),
                (FailureEmitter) failureEmitterProvider.get(), (AdStateEmitter) requestComponent.adStateEmitterProvider.get(),
                (DismissEmitter) dismissEmitterProvider.get(), (RenderEmitter) renderEmitterProvider.get(),
                (VisibilityEmitter) visibilityEmitterProvider.get(), (TrackingEmitter) trackingEmitterProvider.get());
    }

    @Override
    public final EventSnapshotCopy createSnapshotCopy() {
        return new EventSnapshotCopy((ImpressionEmitter) impressionEmitterProvider.get(), (AppEventEmitter) appEventEmitterProvider.get(),
                (LifecycleEmitter) lifecycleEmitterProvider.get(), (ClickEmitter) clickEmitterProvider.get(),
                (FailureEmitter) failureEmitterProvider.get(), (AdStateEmitter) requestComponent.adStateEmitterProvider.get(),
                (DismissEmitter) dismissEmitterProvider.get(), (RenderEmitter) renderEmitterProvider.get(),
                (VisibilityEmitter) visibilityEmitterProvider.get(), (TrackingEmitter) trackingEmitterProvider.get());
    }

    @Override
    public final AdHealthState getHealthState() {
        return (AdHealthState) healthStateProvider.get();
    }

    @Override
    public final TargetState getTargetState() {
        return (TargetState) targetStateProvider.get();
    }
}

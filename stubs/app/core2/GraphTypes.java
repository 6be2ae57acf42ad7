// Stand-ins for Google Mobile Ads internals (not served here) that the component graphs in app/core2 name:
// modules, defaults and the products the graphs build or cast, with only the members the graphs use.
package app.core2;

class Accumulator {
    Accumulator(Object... inputs) {}
}
class ActivityTracker {}
class AdComponentFactory {
    AdComponentFactory(Object... inputs) {}
}
class AdConfigModule {
    Object adUnitId;
    Provider requestParams, responseParams;
    ResponseContext responseContext() { return null; }
}
class AdHealthState {}
class AdModule {}
class AdState {}
class AdStateEmitter {}
class AdStateTracker {}
class AdViewHost {}
class AdViewModel {}
class AgentInfo {}
class Analytics {}
class AnalyticsTracker {}
class AppComponent1 {
    Provider adStateHandlerProvider, adStateHandlersProvider, adStateObserverProvider,
            adStateObserversProvider, changeListenersProvider, contextProvider, crashReporterProvider,
            dispatchHandlerProvider, dispatchHandlersProvider, dispatchObserverProvider,
            dispatchObserversProvider, environmentProvider, flagsProvider, groupHandlerProvider,
            groupHandlersProvider, groupMonitorProvider, groupMonitorsProvider, groupObserverProvider,
            groupObserversProvider, groupTrackerProvider, installStateHandlersProvider,
            installStateObserversProvider, installerProvider, lifecycleListenersProvider, listSourceProvider,
            loggerProvider, metricHandlerProvider, metricHandlersProvider, metricObserverProvider,
            metricObserversProvider, metricsExtrasProvider, notifierListenersProvider, relayListenersProvider,
            resultHolderProvider, statusListenersProvider, statusNotifierProvider, storageListenersProvider,
            trackerBindingExtrasProvider, uriSourceProvider, userRecordListenersProvider;
    BaseModule baseModule = new BaseModule();
    static class BaseModule {
        java.util.Set defaultListeners;
        ExtensionPoint extensionPoint;
    }
}
class AppEventEmitter {}
class AppInfo {}
class AppService {}
class AppSettings {}
class AsyncInterceptor {
    AsyncInterceptor(Object... inputs) {}
}
class AudioRouter {}
class BackgroundExecutor {}
class BackgroundExecutors {
    static final BackgroundExecutor DEFAULT = new BackgroundExecutor();
}
class BannerEmitter {}
class BindingModule {
    Provider adConfig, adOptions, analyticsLogger, appContext, bridgeSettings, customEventListener,
            customEventListeners, defaultClickListener, defaultClickListeners, defaultCloseListeners,
            defaultErrorListeners, defaultEventListener, defaultEventListeners, defaultHostListener,
            defaultHostListeners, defaultImpressionListener, defaultImpressionListeners, defaultInitListeners,
            defaultLoadListeners, defaultPlaybackListener, defaultPlaybackListeners, defaultRenderListeners,
            defaultRewardListeners, defaultTrackingListeners, defaultVisibilityListeners, deviceInfo,
            extraClickListener, extraClickListeners, extraEventListener, extraEventListeners,
            extraImpressionListeners, extraLoadListeners, extraPlaybackListener, extraPlaybackListeners,
            loadPolicy, moduleEventListener, overlaySettings, requestConfig, requestOptions, sharedClock,
            stateCache, stateStore, taskScheduler;
    TokenHolder tokenHolder = new TokenHolder();
    static class TokenHolder {
        Provider token;
    }
}
class BoundListeners {}
class Bridge {}
class BridgeComponentFactory {
    BridgeComponentFactory(Object... inputs) {}
}
class BufferState {}
class CalendarSource {}
class CameraEmitter {}
class CartState {}
class CartSummary {}
class ChangeNotifier {}
class CheckoutState {}
class ClickDispatcher {}
class ClickEmitter {}
class ComponentConfig {}
class ComponentHandle {
    ComponentHandle(Object... inputs) {}
}
class ComponentStage {
    static final Object RENDERER = new Object();
    static final Object SIGNALS = new Object();
}
class ComponentState {}
class ContentList {}
class ContextListener {
    ContextListener(Object... inputs) {}
}
class Coordinator {}
class CoreBundle {
    CoreBundle(Object... inputs) {}
}
class CoreModule {
    Provider authSource, checkoutEntries, checkoutEntry, checkoutExtensions, checkoutFallback,
            contextProvider, coreSource, eventRegistry, fetchConfig, handlerSource, listEntries, localeEntries,
            logSink, mediaEntries, networkConfig, orderEntries, orderEntry, orderExtensions, orderFallback,
            ordersEntries, profileEntries, requestSource, routeEntries, routeEntry, routeExtensions,
            routeFallback, serviceExtensions, servicePlugins, settings, settingsConfig, settingsPrefs,
            syncDefault, syncDefaults, syncEntries, syncEntry, syncExtensions, syncFallback, syncOverride,
            themeEntries, trackEntries, uiEntries, userConfig;
    Config config = new Config();
    static class Config {
        java.util.List headers;
        Theme theme;
    }
}
class DataModule {
    Provider appInfo, envInfo;
    Object tag;
    LocaleInfo getLocale() { return null; }
}
class DataStoreHandle {}
class DismissEmitter {}
class DownloadEmitter {}
class DurationInfo {}
class EnvInfo {}
class EventCounter {}
class EventFeed {}
class EventLog {}
class EventRecorder {
    EventRecorder(Object... inputs) {}
}
class EventRelay {}
class EventSnapshot {
    EventSnapshot(Object... inputs) {}
}
class EventSnapshotCopy {
    EventSnapshotCopy(Object... inputs) {}
}
class EventSourceProvider {}
class ExecutorHolder {
    static final TaskExecutor executor = TaskExecutors.DEFAULT;
}
class ExtensionPoint {}
class ExtraListener {}
class FailureEmitter {}
class FeatureComponentFactory {
    FeatureComponentFactory(Object... inputs) {}
}
class FeatureState {}
class FormatterEmitter {}
class HandlerConfig {}
class HandlerGroup {
    HandlerGroup(Object... inputs) {}
}
class HostHolder {}
class HostInfo {}
class IdState {}
class ImpressionEmitter {}
class InstallState {}
class IntSender {
    int value;
}
class InterceptorEmitter {}
class InterceptorSource {}
class JobConfig {}
class JobListener {}
class JobOptions {
    JobOptions(Object... inputs) {}
}
class LifecycleDispatcher {}
class LifecycleEmitter {}
class LifecycleNotifier {}
class ListSource {}
class ListenerModule {
    ModuleAdapter adapter;
    ModuleConfig config;
    java.util.Set listenersFor(Object tracker) { return java.util.Collections.emptySet(); }
    static Object sessionListener(Object session) { return null; }
    static Object taskRunnerListener(Object runner) { return null; }
}
class ListenerSetConfig {
    ListenerSetConfig(Object... inputs) {}
}
class ListenerSetHolder {
    ListenerSetHolder(Object... inputs) {}
}
class ListenerStorage {}
class LoadCoordinator {}
class LoadThrottler {}
class LoaderComponentFactory {
    LoaderComponentFactory(Object... inputs) {}
}
class LocaleInfo {}
class LocaleState {}
class LogSink {}
class MediaCache {}
class MediaList {}
class MenuEmitter {}
class MetricSink {}
class MetricsState {}
class ModuleAdapter {}
class ModuleComponent {
    Provider actionCollection, appContextProvider, appInfoProvider, baseProvider, bufferCollection,
            cacheConfig, calendarSourceProvider, configCollection, contactEntry, contactSet, contentCollection,
            contentFourthItem, contentItem, contentSecondCollection, contentSecondItem, contentThirdCollection,
            contentThirdItem, contextProvider, drawerSet, durationCollection, extraListenerProvider,
            gestureSet, handlerCollection, historySet, inboxConfig, infoInputProvider, lateBroadcastEntry,
            loaderCollection, loaderExtraCollection, loaderExtraItem, loaderItem, loginConfig, loginSet,
            mainCollection, mainExtraCollection, mediaIdCollection, messageConfig, moduleEmitterProvider,
            moduleListenerProvider, navigationConfig, optionCollection, optionExtraCollection, optionExtraItem,
            optionItem, outboxConfig, permissionSet, poolProvider, preferencesProvider, presenterConfig,
            presenterOptions, primaryBannerEntry, primaryBannerSet, primaryBroadcastEntry, primaryBroadcastSet,
            primaryInterceptorSet, primaryMenuEntry, primaryMenuSet, primaryViewModelSet, resourcesProvider,
            routeCollection, searchConfig, secondaryBannerEntry, secondaryBannerSet, secondaryBroadcastEntry,
            secondaryBroadcastSet, secondaryInterceptorSet, secondaryMenuEntry, secondaryMenuSet,
            secondaryViewModelSet, sessionConfig, shareSet, sourceCollection, sourceExtraCollection,
            sourceItem, stateInputProvider, stateOptionsProvider, statusExtraProvider, statusInputProvider,
            storagePathProvider, tabSet, tagCollection, tertiaryBroadcastEntry, tertiaryBroadcastSet, themeSet,
            uiSource, videoSet, viewModelEntry;
    BaseModule baseModule = new BaseModule();
    ListenerRegistry listenerRegistry = new ListenerRegistry();
    ServiceModule serviceModule = new ServiceModule();
    static class BaseModule {
        ErrorReporter errorReporter;
        java.util.Set handlers;
    }
    static class ListenerRegistry {
        HandlerConfig handlerConfig;
        java.util.Set requestListeners, viewListeners;
    }
    static class ServiceModule {
        Provider service;
    }
}
class ModuleConfig {}
class ModuleEmitter {}
class ModuleListener {}
class ModuleService {}
class NetworkClient {}
class NetworkComponentFactory {
    NetworkComponentFactory(Object... inputs) {}
}
class NetworkModule extends ProviderUtils {
    java.util.Set collectPlugins(Object source) { return java.util.Collections.emptySet(); }
}
class NetworkSnapshot {}
class NotificationData {}
class NotificationState {}
class Options {
    Options(Object... inputs) {}
}
class Pack {}
class PagerEmitter {}
class PaymentInfo {}
class PaymentState {}
class PaymentStatus {}
class PermissionEmitter {}
class PlayerComponentFactory {
    PlayerComponentFactory(Object... inputs) {}
}
class PlayerMediaController {}
class PlayerOptions {}
class PlaylistManager {}
class PluginSource {}
class Pool {
    Pool(Object... inputs) {}
}
class PoolDefaults {
    static final PoolExecutor INSTANCE = new PoolExecutor();
}
class PoolExecutor {}
class PreferenceEmitter {}
class PresenterHandler {}
class PretenderRequestAlt {
    PretenderRequestAlt(Object... inputs) {}
}
class PretenderRequest_ {
    PretenderRequest_(Object... inputs) {}
}
class PrimaryBundle {
    PrimaryBundle(Object... inputs) {}
}
class ProfileEmitter {}
class ProviderModule {
    Provider jobConfig, requestInfo;
    Object tag;
    JobListener listener() { return null; }
}
class ProviderUtils {
    Coordinator dispatcher;
    Resolver resolver;
    static Object fromPlugin(Object payment) { return null; }
    static Object fromRegistry(Object theme) { return null; }
}
class Registry {}
class RenderEmitter {}
class RenderModule {}
class RenderOptions {
    RenderOptions(Object... inputs) {}
}
class RequestComponent {
    ValueProvider adRequestProvider, adSizeProvider, contextProvider, descriptorSourceProvider,
            loadStateProvider, requestConfigProvider, requestIdProvider, requestOptionsProvider,
            sessionIdProvider, targetingProvider, timeoutProvider;
    Provider adStateEmitterProvider, appEventListenerSet, appEventLogListenerProvider, clickListener,
            clickListenerSet, clickLogListenerProvider, clickPingListenerProvider, dismissListenerSet,
            extraFailureListener, extraFailureListenerSet, failureListener, failureListenerSet,
            gestureLogListenerProvider, impressionListener, impressionListenerSet,
            impressionLogListenerProvider, impressionPingListenerProvider, impressionReportListenerProvider,
            interceptorSourceProvider, lifecycleAuditListenerProvider, lifecycleDebugListenerProvider,
            lifecycleListener, lifecycleListenerSet, lifecycleLogListenerProvider,
            lifecycleMetricsListenerProvider, lifecyclePingListenerProvider, lifecycleReportListenerProvider,
            lifecycleStateListenerProvider, loadListenerSet, loadLogListenerProvider,
            loadMetricsListenerProvider, loadPingListenerProvider, loadReportListenerProvider,
            metadataListenerSet, metadataLogListenerProvider, openLogListenerProvider, presenterConfigProvider,
            presenterOptionsProvider, renderListenerSet, requestContextProvider, requestInfoProvider,
            requestScopeProvider, requestTimingProvider, responseCacheProvider, revenueLogListenerProvider,
            rewardListenerSet, rewardLogListenerProvider, secondaryFailureListener,
            secondaryImpressionListener, secondaryLifecycleListener, sessionLogListenerProvider,
            sessionMetricsListenerProvider, sessionPingListenerProvider, sessionReportListenerProvider,
            sharedClickListenerSet, sharedFailureListenerSet, sharedImpressionListenerSet,
            sharedLifecycleListenerSet, sharedLoadListenerSet, shutdownLogListenerProvider, statusListener,
            statusListenerSet, tertiaryFailureListener, videoListenerSet, videoLogListenerProvider,
            viewModelConfigProvider, viewModelOptionsProvider, visibilityLogListenerProvider;
    RequestModule requestModule = new RequestModule();
    static class RequestModule {
        Provider defaultInterceptor;
        RequestTimer requestTimer;
    }
}
class RequestDescriptor {
    RequestDescriptor(Object... inputs) {}
}
class RequestDetails {}
class RequestHandler {
    RequestHandler(Object... inputs) {}
}
class RequestInfo {
    RequestInfo(Object... inputs) {}
}
class RequestOptions {}
class RequestParams {
    Provider info, options;
    Object requestId;
    RequestSettings settings() { return null; }
}
class RequestQueueService {}
class RequestSettings {}
class RequestStore {}
class RequestTimer {}
class Resolver {}
class ResourceLoader {}
class ResponseCache {}
class ResponseContext {}
class ResponseModule {}
class ResponseParams {}
class ResponseReporter {
    ResponseReporter(Object... inputs) {}
}
class ResultDispatcher {}
class ResultHolder {}
class ResultState {}
class Router {}
class ScopeConfig {}
class ScopeHolder {
    Provider networkSnapshot;
}
class ScopeModule {
    Provider config, request;
    Object requestId;
    RequestDetails requestDetails() { return null; }
}
class ScopeRequest {}
class SecondaryBundle {
    SecondaryBundle(Object... inputs) {}
}
class SessionComponent {
    SessionComponent(Object... inputs) {}
}
class SessionCore {
    SessionCore(Object... inputs) {}
}
class SessionGraph {}
class SessionLoader {}
class SessionStore {}
class Settings {}
class Settings2 {}
class SettingsState {}
class SharedState {}
class SheetHandler {}
class SinkState {}
class SocketHandler {}
class StateConfig {
    StateConfig(Object... inputs) {}
}
class StateSnapshot {
    StateSnapshot(Object... inputs) {}
}
class StatusNotifier {}
class StatusWrapper {}
class StorageDefault {}
class StorageDefaults {
    static final StorageDefault INSTANCE = new StorageDefault();
}
class StorageState {}
class Store {
    Store(Object... inputs) {}
}
class SubscriptionState {}
class TargetState {}
class TaskQueue {
    TaskQueue(Object... inputs) {}
}
class TaskRunner {}
class TaxState {}
class Theme {}
class ThemeInfo {}
class ThemeState {}
class TimeoutScheduler {
    TimeoutScheduler(Object... inputs) {}
}
class TokenStore {}
class TrackFormatter {}
class TrackingEmitter {}
class UiOptions {}
class UiSupport {
    static UiOptions resolve(Object source) { return null; }
}
class UserRecord {}
class UserState {}
class ViewAdapter {}
class ViewConfig {}
class ViewController {}
class ViewControllerImpl extends ViewController {
    ViewControllerImpl(Object... inputs) {}
}
class ViewInfo {}
class ViewLayoutSpec {}
class ViewListener {}
class ViewModule {
    ViewAdapter adapter;
    boolean customClickEnabled, videoEnabled;
    AdViewHost host;
    int layoutMode;
    ViewLayoutSpec layoutSpec;
    android.view.View view;
    ViewConfig viewConfig;
    ViewListener viewListener;
    BoundListeners bindListeners(java.util.Set listeners) { return null; }
}
class ViewVersion {}
class VisibilityEmitter {}
class VisibilityNotifier {}
class WebEmitter {}
class WorkerPool {}

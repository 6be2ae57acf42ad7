/*
 * Wires a graph of providers for one app-level component, then assembles Sessions and hands out
 * single values from chosen providers. The constructor builds each binding from the parent
 * RootComponent, ModuleComponent, ProviderModule and HostModule, feeding every new provider into
 * later factories. Most bindings are wrapped in CachedProvider, and related ones are merged into
 * SetProvider aggregates of single items and whole collections. createSession, getStore, getRouter
 * and getNetworkClient only call get() on these already-wired providers or read module fields. The
 * constructor calls get() on no provider, so the actual objects are first requested from those
 * methods.
 */
package app.core2;

import android.content.Context;
import app.core.Intrinsics;
import defaults.AdsDefaults;
import defaults.SessionManagerDefaults;
import defaults.SharedDefaults;
import helpers.SessionHelper;
import holders.HolderModule;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class AppComponent extends BaseComponent {
    /**
     * Supplies the shared ...Source providers, such as session, ExoPlayer, scheduler, settings,
     * timer, route, sink, state, track, options, agent, storage and event, which this component
     * passes into its own factories.
     */
    public final RootComponent parent;
    /**
     * Supplies context, appInfo, preferences and the extra items and collections merged into each
     * SetProvider, plus baseModule, poolProvider and resourcesProvider read by createSession.
     */
    public final ModuleComponent moduleComponent;
    /**
     * Created here rather than passed in, so each AppComponent has its own HolderModule, shared by
     * the listener, access and command factories.
     */
    public final HolderModule holder;
    /**
     * Backs moduleProvider, sessionFactoryProvider and schedulerProvider, and supplies
     * requestInfo, jobConfig, tag and listener() directly to createSession.
     */
    public final ProviderModule providerModule;
    /**
     * Passed bare to many factories, and read directly by createSession for hostInfo, status and
     * handlersFor.
     */
    public final HostModule hostModule;
    /**
     * Only its value field is read, and only in createSession.
     */
    public final IntSender intSender;
    /**
     * New per component and passed only to EventHandlerFactory.
     */
    public final Accumulator accumulator;
    /**
     * New per component and passed only to EventSourceFactory.
     */
    public final Intrinsics intrinsics;

    /**
     * Fields built through the wrap check hold a CachedProvider; the rest, including
     * moduleProvider, mediaProvider, rendererProvider, metricsProvider and every SetProvider
     * aggregate, hold the factory or SetProvider itself.
     */
    public final Provider moduleProvider;
    public final Provider sessionProvider;
    public final Provider listenerProvider;
    public final Provider exoPlayerProvider;
    public final Provider loaderProvider;
    public final Provider sessionManagerProvider;
    public final Provider trackerProvider;
    public final Provider adsProvider;
    public final Provider playerProvider;
    public final Provider queueProvider;
    public final Provider mainListProvider;
    public final Provider listProvider;
    public final Provider appSettingsProvider;
    public final Provider networkProvider;
    public final Provider sessionFactoryProvider;
    public final Provider schedulerProvider;
    public final Provider timerProvider;
    public final Provider rendererProvider;
    public final Provider metricsProvider;
    public final Provider stateProvider;
    public final Provider mediaProvider;
    public final Provider trackProvider;
    public final Provider infoProvider;
    public final Provider feedProvider;
    public final Provider historyProvider;
    public final Provider historyListProvider;
    public final Provider configListProvider;
    public final Provider configProvider;
    public final Provider cacheProvider;
    public final Provider storeProvider;
    public final Provider stateListProvider;
    public final Provider loadersListProvider;
    public final Provider loadersProvider;
    public final Provider sinkProvider;
    public final Provider fetchProvider;
    public final Provider storageProvider;
    public final Provider lifecycleProvider;
    public final Provider storageStateProvider;
    public final Provider tokenProvider;
    public final Provider sourcesListProvider;
    public final Provider sourcesProvider;
    public final Provider ownerProvider;
    public final Provider clockProvider;
    public final Provider flagsProvider;
    public final Provider optionsListProvider;
    public final Provider optionsProvider;
    public final Provider routeProvider;
    /**
     * Built by RouteItemFactory from routeProvider and used only as the single item of
     * routesListProvider.
     */
    public final Provider routeListItem;
    public final Provider routesListProvider;
    public final Provider routesProvider;
    public final Provider mediaIdProvider;
    public final Provider mediaIdListProvider;
    public final Provider mediaIdsProvider;
    public final Provider accessProvider;
    /**
     * A TrackerFactory over stateProvider, distinct from trackerProvider; it ends up as an item in
     * contentListProvider.
     */
    public final Provider queueProvider2;
    public final Provider connectionProvider;
    public final Provider controllerProvider;
    public final Provider settingsProvider;
    public final Provider contentListProvider;
    public final Provider contentProvider;
    public final Provider sourceProvider;
    public final Provider commandProvider;
    public final Provider seekProvider;
    public final Provider volumeProvider;
    public final Provider actionsListProvider;
    public final Provider actionsProvider;
    public final Provider tagsListProvider;
    public final Provider tagsProvider;
    public final Provider trackCommandProvider;
    public final Provider trackSourceProvider;
    public final Provider trackListProvider;
    public final Provider trackSetProvider;
    public final Provider timeProvider;
    public final Provider positionProvider;
    public final Provider positionSourceProvider;
    public final Provider durationProvider;
    public final Provider durationCommandProvider;
    public final Provider durationListProvider;
    public final Provider durationSetProvider;
    public final Provider bufferProvider;
    public final Provider bufferListProvider;
    public final Provider bufferStateProvider;
    public final Provider playbackStateProvider;
    public final Provider bufferStateListProvider;
    public final Provider eventProvider;
    public final Provider eventSourceProvider;
    public final Provider eventHandlerProvider;
    public final Provider handlerProvider;
    public final Provider handlerListProvider;
    public final Provider handlerSetProvider;
    public final Provider statusProvider;
    public final Provider statusWrapProvider;
    public final Provider statusListProvider;
    public final Provider statusSourceProvider;
    public final Provider statusSourceListProvider;
    public final Provider statusSetProvider;
    /**
     * The last binding built; getStore reads it.
     */
    public final Provider statusFinalProvider;

    /**
     * Statements run in dependency order: every provider is assigned before a later factory
     * receives it, so moving a line above the providers it takes would hand that factory a field
     * not yet set.
     */
    public AppComponent(RootComponent parent, ModuleComponent moduleComponent, ProviderModule providerModule, HostModule hostModule, IntSender intSender) {
        this.parent = parent;
        this.moduleComponent = moduleComponent;
        this.holder = new HolderModule();
        this.providerModule = providerModule;
        this.hostModule = hostModule;
        this.intSender = intSender;
        this.accumulator = new Accumulator();
        this.intrinsics = new Intrinsics();

        // Left unwrapped and passed to many later factories.
        this.moduleProvider = new ModuleProviderFactory(providerModule);

        // Scoped providers are wrapped in a CachedProvider unless they already are one
        Provider contextSource = moduleComponent.contextProvider;
        Provider sessionSource = parent.sessionSource;
        Provider session = new SessionProviderFactory(contextSource, this.moduleProvider, sessionSource);
        Object marker = CachedProvider.MARKER;
        // The factory is wrapped unless it already is a CachedProvider, so a provider is never
        // wrapped twice; the same test repeats for every wrapped binding below.
        this.sessionProvider = !(session instanceof CachedProvider) ? new CachedProvider(session) : session;

        Provider listener = new ListenerFactory(this.holder, this.sessionProvider, 1);
        this.listenerProvider = !(listener instanceof CachedProvider) ? new CachedProvider(listener) : listener;

        Provider exoPlayerSource = parent.exoPlayerSource;
        // ExoPlayerFactory with int 1 over the parent source; the same class is built again with
        // int 2 over sourcesProvider for sourceProvider.
        Provider exoPlayer = new ExoPlayerFactory(exoPlayerSource, 1);
        this.exoPlayerProvider = !(exoPlayer instanceof CachedProvider) ? new CachedProvider(exoPlayer) : exoPlayer;

        Provider loader = new LoaderFactory(this.moduleProvider, 1);
        this.loaderProvider = !(loader instanceof CachedProvider) ? new CachedProvider(loader) : loader;

        Provider settingsSource = parent.settingsSource;
        // The INSTANCE default is passed as the last input alongside the loaderProvider built just
        // above.
        SessionManagerDefault sessionManagerDefault = SessionManagerDefaults.INSTANCE;
        Provider sessionManager = new SessionManagerFactory(this.moduleProvider, settingsSource, this.loaderProvider, sessionManagerDefault);
        this.sessionManagerProvider = !(sessionManager instanceof CachedProvider) ? new CachedProvider(sessionManager) : sessionManager;

        Provider appInfo = moduleComponent.appInfoProvider;
        Provider tracker = new TrackerFactory(appInfo, this.sessionManagerProvider, 1);
        this.trackerProvider = !(tracker instanceof CachedProvider) ? new CachedProvider(tracker) : tracker;

        AdsDefault adsDefault = AdsDefaults.INSTANCE;
        Provider ads = new AdsFactory(this.sessionManagerProvider, this.exoPlayerProvider, adsDefault, 0);
        this.adsProvider = !(ads instanceof CachedProvider) ? new CachedProvider(ads) : ads;

        Provider schedulerSource = parent.schedulerSource;
        Provider playerSource = parent.playerSource;
        // Receives the same wrapped exoPlayerProvider already handed to adsProvider, so both read
        // through one wrapper.
        Provider player = new PlayerFactory(this.exoPlayerProvider, this.trackerProvider, schedulerSource, this.adsProvider, playerSource);
        this.playerProvider = !(player instanceof CachedProvider) ? new CachedProvider(player) : player;

        // One instance is taken here and passed to many later factories.
        SharedDefault shared = SharedDefaults.INSTANCE;
        Provider queue = new QueueFactory(this.playerProvider, shared, this.loaderProvider, 0);
        this.queueProvider = !(queue instanceof CachedProvider) ? new CachedProvider(queue) : queue;

        int setCount = SetProvider.COUNT;
        // Capacities match the adds exactly: one item (listenerProvider) and three collections
        // (two from moduleComponent plus queueProvider).
        ArrayList mainItems = new ArrayList(1);
        ArrayList mainCollections = new ArrayList(3);
        mainCollections.add(moduleComponent.mainCollection);
        mainCollections.add(moduleComponent.mainExtraCollection);
        mainItems.add(this.listenerProvider);
        mainCollections.add(this.queueProvider);
        this.mainListProvider = new SetProvider(mainItems, mainCollections);

        Provider list = new ListFactory(this.mainListProvider, 0);
        this.listProvider = !(list instanceof CachedProvider) ? new CachedProvider(list) : list;

        // The DEFAULT provider is wrapped here. Network, history, historyList, clock, mediaId,
        // seek and time all take this one wrapper, and createSession also reads it.
        Provider appSettings = SharedSourceProviders.DEFAULT;
        this.appSettingsProvider = !(appSettings instanceof CachedProvider) ? new CachedProvider(appSettings) : appSettings;

        // Same parent.schedulerSource passed to many other factories.
        Provider networkScheduler = this.parent.schedulerSource;
        Provider network = new NetworkFactory(this.appSettingsProvider, networkScheduler, 0);
        this.networkProvider = !(network instanceof CachedProvider) ? new CachedProvider(network) : network;

        // Neither of these is wrapped, so they pass their factory straight to the state, track and
        // timer factories.
        this.sessionFactoryProvider = new SessionCreatorFactory(providerModule);
        this.schedulerProvider = new SchedulerFactory(providerModule);

        Provider timerSource = this.parent.timerSource;
        Provider routeSource = this.parent.routeSource;
        Provider preferences = this.moduleComponent.preferencesProvider;
        Provider timer = new TimerFactory(timerSource, routeSource, this.moduleProvider, this.schedulerProvider, preferences, 0);
        this.timerProvider = !(timer instanceof CachedProvider) ? new CachedProvider(timer) : timer;

        // RendererFactory with int 2 over hostModule; the same class is built again with int 1
        // over sourcesListProvider for sourcesProvider.
        this.rendererProvider = new RendererFactory(hostModule, 2);
        this.metricsProvider = new MetricsFactory(hostModule);

        // Takes 14 inputs mixing parent sources, moduleComponent providers and earlier bindings.
        // Its wrapper then feeds media, store, flags, queueProvider2 and position.
        Provider state = new StateFactory(this.moduleComponent.appInfoProvider, shared, this.parent.schedulerSource, this.parent.sinkSource,
                this.sessionFactoryProvider, this.moduleProvider, this.moduleComponent.stateInputProvider, this.timerProvider,
                this.rendererProvider, this.metricsProvider, this.parent.stateSource, this.moduleComponent.stateOptionsProvider,
                this.parent.stateExtraSource, this.moduleComponent.preferencesProvider);
        this.stateProvider = !(state instanceof CachedProvider) ? new CachedProvider(state) : state;

        // Unwrapped, so it is passed bare into sourceItems.
        this.mediaProvider = new MediaFactory(this.stateProvider, shared, 0);

        Provider track = new TrackFactory(this.moduleComponent.appInfoProvider, this.parent.trackSource, this.parent.optionsSource,
                this.sessionFactoryProvider, this.moduleProvider, this.parent.timerSource);
        this.trackProvider = !(track instanceof CachedProvider) ? new CachedProvider(track) : track;

        Provider info = new InfoFactory(this.moduleComponent.appInfoProvider, this.parent.trackSource, this.sessionFactoryProvider,
                this.moduleProvider, this.parent.timerSource, this.parent.agentSource, this.moduleComponent.infoInputProvider, 1);
        this.infoProvider = !(info instanceof CachedProvider) ? new CachedProvider(info) : info;

        // Feed, owner, trackCommand and buffer are all built from the same (trackProvider, shared,
        // infoProvider, 0) inputs, each through its own factory class and wrapper.
        Provider feed = new FeedFactory(this.trackProvider, shared, this.infoProvider, 0);
        this.feedProvider = !(feed instanceof CachedProvider) ? new CachedProvider(feed) : feed;

        // History and historyList share inputs and int 1, but are separate factories with separate
        // wrappers.
        Provider history = new HistoryFactory(this.appSettingsProvider, this.parent.schedulerSource, 1);
        this.historyProvider = !(history instanceof CachedProvider) ? new CachedProvider(history) : history;

        Provider historyList = new HistoryListFactory(this.appSettingsProvider, this.parent.schedulerSource, 1);
        this.historyListProvider = !(historyList instanceof CachedProvider) ? new CachedProvider(historyList) : historyList;

        // One item (historyListProvider) and one collection from moduleComponent.
        ArrayList configItems = new ArrayList(1);
        ArrayList configCollections = new ArrayList(1);
        configCollections.add(this.moduleComponent.configCollection);
        configItems.add(this.historyListProvider);
        this.configListProvider = new SetProvider(configItems, configCollections);

        // The same TrackerFactory class as trackerProvider, but with configListProvider,
        // moduleProvider and int 3, so it is a separate binding with its own wrapper.
        Provider config = new TrackerFactory(this.configListProvider, this.moduleProvider, 3);
        this.configProvider = !(config instanceof CachedProvider) ? new CachedProvider(config) : config;

        this.cacheProvider = new CacheFactory(this.configProvider, shared, 0);
        this.storeProvider = new StoreFactory(this.stateProvider, shared, 0);

        // Same input shape as the queue factory and the playback state factory: player, shared,
        // loader, 0.
        Provider stateList = new StateListFactory(this.playerProvider, shared, this.loaderProvider, 0);
        this.stateListProvider = !(stateList instanceof CachedProvider) ? new CachedProvider(stateList) : stateList;

        // Six items: two from moduleComponent, then feed, history, cache and store. Three
        // collections: two from moduleComponent, then stateListProvider. Both match the capacities
        // given.
        ArrayList loaderItems = new ArrayList(6);
        ArrayList loaderCollections = new ArrayList(3);
        loaderItems.add(this.moduleComponent.loaderItem);
        loaderItems.add(this.moduleComponent.loaderExtraItem);
        loaderCollections.add(this.moduleComponent.loaderCollection);
        loaderCollections.add(this.moduleComponent.loaderExtraCollection);
        loaderItems.add(this.feedProvider);
        loaderItems.add(this.historyProvider);
        loaderItems.add(this.cacheProvider);
        loaderItems.add(this.storeProvider);
        loaderCollections.add(this.stateListProvider);
        this.loadersListProvider = new SetProvider(loaderItems, loaderCollections);

        // Wrapped loaders feed sinkProvider and are returned by getNetworkClient.
        Provider loaders = new LoadersFactory(this.loadersListProvider, 1);
        this.loadersProvider = !(loaders instanceof CachedProvider) ? new CachedProvider(loaders) : loaders;

        // Both fetchProvider and trackSourceProvider pass this wrapped sink with hostModule, and
        // createSession also reads it.
        Provider sink = new SinkFactory(this.loadersProvider, this.moduleProvider, this.parent.sinkSource, shared);
        this.sinkProvider = !(sink instanceof CachedProvider) ? new CachedProvider(sink) : sink;

        // Fetch is unwrapped and goes in sourceCollections, not items.
        this.fetchProvider = new FetchFactory(hostModule, this.sinkProvider, 2);
        this.storageProvider = new StorageFactory(hostModule, this.moduleComponent.appInfoProvider, this.moduleComponent.storagePathProvider);
        this.lifecycleProvider = new LifecycleFactory(hostModule);

        // The same storageDefault is reused later as the last input of ConnectionFactory.
        StorageDefault storageDefault = StorageDefaults.INSTANCE;
        Provider storageState = new StorageStateFactory(this.storageProvider, this.moduleComponent.appInfoProvider, this.parent.storageSource,
                this.lifecycleProvider, storageDefault);
        this.storageStateProvider = !(storageState instanceof CachedProvider) ? new CachedProvider(storageState) : storageState;

        this.tokenProvider = new TokenFactory(hostModule, this.storageStateProvider, shared, 0);

        // Four items (sourceItem, network, media, token) and three collections (two from
        // moduleComponent plus fetchProvider), matching the capacities.
        ArrayList sourceItems = new ArrayList(4);
        ArrayList sourceCollections = new ArrayList(3);
        sourceItems.add(this.moduleComponent.sourceItem);
        sourceCollections.add(this.moduleComponent.sourceCollection);
        sourceCollections.add(this.moduleComponent.sourceExtraCollection);
        sourceItems.add(this.networkProvider);
        sourceItems.add(this.mediaProvider);
        sourceCollections.add(this.fetchProvider);
        sourceItems.add(this.tokenProvider);
        this.sourcesListProvider = new SetProvider(sourceItems, sourceCollections);

        // Reuses RendererFactory over the aggregated sources with int 1; sourcesProvider then
        // feeds sourceProvider and statusProvider.
        Provider sources = new RendererFactory(this.sourcesListProvider, 1);
        this.sourcesProvider = !(sources instanceof CachedProvider) ? new CachedProvider(sources) : sources;

        Provider owner = new OwnerFactory(this.trackProvider, shared, this.infoProvider, 0);
        this.ownerProvider = !(owner instanceof CachedProvider) ? new CachedProvider(owner) : owner;

        Provider clock = new ClockFactory(this.appSettingsProvider, this.parent.schedulerSource, 0);
        this.clockProvider = !(clock instanceof CachedProvider) ? new CachedProvider(clock) : clock;

        this.flagsProvider = new FlagsFactory(this.stateProvider, shared, 0);

        // Five items (two from moduleComponent, then owner, clock and flags) and two collections
        // from moduleComponent.
        ArrayList optionItems = new ArrayList(5);
        ArrayList optionCollections = new ArrayList(2);
        optionItems.add(this.moduleComponent.optionItem);
        optionItems.add(this.moduleComponent.optionExtraItem);
        optionCollections.add(this.moduleComponent.optionCollection);
        optionCollections.add(this.moduleComponent.optionExtraCollection);
        optionItems.add(this.ownerProvider);
        optionItems.add(this.clockProvider);
        optionItems.add(this.flagsProvider);
        this.optionsListProvider = new SetProvider(optionItems, optionCollections);

        Provider options = new OptionsFactory(this.optionsListProvider, 0);
        this.optionsProvider = !(options instanceof CachedProvider) ? new CachedProvider(options) : options;

        // Reuses ClockFactory with moduleProvider, routeSource and int 1, separate from
        // clockProvider built with int 0.
        Provider route = new ClockFactory(this.moduleProvider, this.parent.routeSource, 1);
        this.routeProvider = !(route instanceof CachedProvider) ? new CachedProvider(route) : route;

        this.routeListItem = new RouteItemFactory(this.routeProvider, shared, 1);

        // The route aggregate has one item, routeListItem, and one collection from
        // moduleComponent.
        ArrayList routeItems = new ArrayList(1);
        ArrayList routeCollections = new ArrayList(1);
        routeCollections.add(this.moduleComponent.routeCollection);
        routeItems.add(this.routeListItem);
        this.routesListProvider = new SetProvider(routeItems, routeCollections);

        Provider routes = new RoutesFactory(this.routesListProvider, 0);
        this.routesProvider = !(routes instanceof CachedProvider) ? new CachedProvider(routes) : routes;

        Provider mediaId = new MediaIdFactory(this.appSettingsProvider, this.parent.schedulerSource, 0);
        this.mediaIdProvider = !(mediaId instanceof CachedProvider) ? new CachedProvider(mediaId) : mediaId;

        // The media id aggregate has one item, the wrapped mediaIdProvider, and one collection
        // from moduleComponent.
        ArrayList mediaIdItems = new ArrayList(1);
        ArrayList mediaIdCollections = new ArrayList(1);
        mediaIdCollections.add(this.moduleComponent.mediaIdCollection);
        mediaIdItems.add(this.mediaIdProvider);
        this.mediaIdListProvider = new SetProvider(mediaIdItems, mediaIdCollections);

        Provider mediaIds = new MediaIdsFactory(this.mediaIdListProvider, 0);
        this.mediaIdsProvider = !(mediaIds instanceof CachedProvider) ? new CachedProvider(mediaIds) : mediaIds;

        // FetchFactory is built again here with holder, sessionProvider and int 1, the same inputs
        // as the listener, so the holder is shared across these bindings.
        Provider access = new FetchFactory(this.holder, this.sessionProvider, 1);
        this.accessProvider = !(access instanceof CachedProvider) ? new CachedProvider(access) : access;

        this.queueProvider2 = new TrackerFactory(this.stateProvider, shared, 2);

        // Connection is wrapped, so the controller and volume factories below both receive the
        // same wrapper.
        Provider connection = new ConnectionFactory(this.moduleComponent.appInfoProvider, this.metricsProvider, this.moduleProvider,
                this.parent.settingsSource, storageDefault);
        this.connectionProvider = !(connection instanceof CachedProvider) ? new CachedProvider(connection) : connection;

        this.controllerProvider = new ControllerFactory(hostModule, this.connectionProvider, 1);
        this.settingsProvider = new SettingsFactory(hostModule, this.moduleComponent.contextProvider, this.parent.settingsSource,
                this.moduleProvider, this.moduleComponent.storagePathProvider);

        // Eight items (four from moduleComponent, then access, queueProvider2, controller and
        // settings) and three collections from moduleComponent. The content wrapper built from
        // them is read by createSession.
        ArrayList contentItems = new ArrayList(8);
        ArrayList contentCollections = new ArrayList(3);
        contentItems.add(this.moduleComponent.contentItem);
        contentItems.add(this.moduleComponent.contentSecondItem);
        contentItems.add(this.moduleComponent.contentThirdItem);
        contentCollections.add(this.moduleComponent.contentCollection);
        contentCollections.add(this.moduleComponent.contentSecondCollection);
        contentCollections.add(this.moduleComponent.contentThirdCollection);
        contentItems.add(this.moduleComponent.contentFourthItem);
        contentItems.add(this.accessProvider);
        contentItems.add(this.queueProvider2);
        contentItems.add(this.controllerProvider);
        contentItems.add(this.settingsProvider);
        this.contentListProvider = new SetProvider(contentItems, contentCollections);

        Provider content = new ContentFactory(this.contentListProvider, 0);
        this.contentProvider = !(content instanceof CachedProvider) ? new CachedProvider(content) : content;

        // ExoPlayerFactory over sourcesProvider with int 2, separate from exoPlayerProvider.
        Provider source = new ExoPlayerFactory(this.sourcesProvider, 2);
        this.sourceProvider = !(source instanceof CachedProvider) ? new CachedProvider(source) : source;

        this.commandProvider = new CommandFactory(this.holder, this.sourceProvider, 0);

        Provider seek = new SeekFactory(this.appSettingsProvider, this.parent.schedulerSource, 0);
        this.seekProvider = !(seek instanceof CachedProvider) ? new CachedProvider(seek) : seek;

        this.volumeProvider = new VolumeFactory(hostModule, this.connectionProvider, 1);

        // Three items (command, seek, volume) and one collection from moduleComponent.
        // actionsProvider is then passed to both statusProvider and statusFinalProvider.
        ArrayList actionItems = new ArrayList(3);
        ArrayList actionCollections = new ArrayList(1);
        actionCollections.add(this.moduleComponent.actionCollection);
        actionItems.add(this.commandProvider);
        actionItems.add(this.seekProvider);
        actionItems.add(this.volumeProvider);
        this.actionsListProvider = new SetProvider(actionItems, actionCollections);

        Provider actions = new ActionsFactory(this.actionsListProvider, 1);
        this.actionsProvider = !(actions instanceof CachedProvider) ? new CachedProvider(actions) : actions;

        // The tag aggregate has no items, so its contents come only from
        // moduleComponent.tagCollection.
        List tagItems = Collections.emptyList();
        ArrayList tagCollections = new ArrayList(1);
        tagCollections.add(this.moduleComponent.tagCollection);
        this.tagsListProvider = new SetProvider(tagItems, tagCollections);

        Provider tags = new TagsFactory(this.tagsListProvider);
        this.tagsProvider = !(tags instanceof CachedProvider) ? new CachedProvider(tags) : tags;

        Provider trackCommand = new TrackCommandFactory(this.trackProvider, shared, this.infoProvider, 0);
        this.trackCommandProvider = !(trackCommand instanceof CachedProvider) ? new CachedProvider(trackCommand) : trackCommand;

        this.trackSourceProvider = new TrackSourceFactory(hostModule, this.sinkProvider);

        // trackCommandProvider goes in as an item and the unwrapped trackSourceProvider as a
        // collection.
        ArrayList trackItems = new ArrayList(1);
        ArrayList trackCollections = new ArrayList(1);
        trackItems.add(this.trackCommandProvider);
        trackCollections.add(this.trackSourceProvider);
        this.trackListProvider = new SetProvider(trackItems, trackCollections);

        Provider trackSet = new TrackSetFactory(this.trackListProvider, 1);
        this.trackSetProvider = !(trackSet instanceof CachedProvider) ? new CachedProvider(trackSet) : trackSet;

        // Reuses CacheFactory with appSettings, scheduler and int 1, separate from cacheProvider.
        Provider time = new CacheFactory(this.appSettingsProvider, this.parent.schedulerSource, 1);
        this.timeProvider = !(time instanceof CachedProvider) ? new CachedProvider(time) : time;

        this.positionProvider = new PositionFactory(this.stateProvider, shared, 0);
        this.positionSourceProvider = new PositionSourceFactory(hostModule, this.sinkProvider, 1);

        // PositionFactory with int 3 over appInfo and preferences. The wrapper feeds
        // durationCommand and statusSource, and createSession reads it.
        Provider duration = new PositionFactory(this.moduleComponent.appInfoProvider, this.moduleComponent.preferencesProvider, 3);
        this.durationProvider = !(duration instanceof CachedProvider) ? new CachedProvider(duration) : duration;

        this.durationCommandProvider = new CommandFactory(hostModule, this.durationProvider, 1);

        // Three items (time, position, durationCommand) and two collections
        // (moduleComponent.durationCollection and positionSourceProvider).
        ArrayList durationItems = new ArrayList(3);
        ArrayList durationCollections = new ArrayList(2);
        durationCollections.add(this.moduleComponent.durationCollection);
        durationItems.add(this.timeProvider);
        durationItems.add(this.positionProvider);
        durationCollections.add(this.positionSourceProvider);
        durationItems.add(this.durationCommandProvider);
        this.durationListProvider = new SetProvider(durationItems, durationCollections);

        // Left unwrapped; bufferStateProvider calls through it.
        this.durationSetProvider = new DurationSetFactory(this.durationListProvider);

        Provider buffer = new BufferFactory(this.trackProvider, shared, this.infoProvider, 0);
        this.bufferProvider = !(buffer instanceof CachedProvider) ? new CachedProvider(buffer) : buffer;

        // The buffer aggregate has no collections, so bufferProvider is its only source.
        ArrayList bufferItems = new ArrayList(1);
        List bufferCollections = Collections.emptyList();
        bufferItems.add(this.bufferProvider);
        this.bufferListProvider = new SetProvider(bufferItems, bufferCollections);

        // Combines the duration set, the buffer aggregate, shared and the parent sink;
        // createSession reads the wrapped result.
        Provider bufferState = new BufferStateFactory(this.durationSetProvider, this.bufferListProvider, shared, this.parent.sinkSource, 1);
        this.bufferStateProvider = !(bufferState instanceof CachedProvider) ? new CachedProvider(bufferState) : bufferState;

        Provider playbackState = new PlaybackStateFactory(this.playerProvider, shared, this.loaderProvider, 0);
        this.playbackStateProvider = !(playbackState instanceof CachedProvider) ? new CachedProvider(playbackState) : playbackState;

        // No items. Both entries are collections: one from moduleComponent and the wrapped
        // playbackStateProvider.
        List bufferStateItems = Collections.emptyList();
        ArrayList bufferStateCollections = new ArrayList(2);
        bufferStateCollections.add(this.moduleComponent.bufferCollection);
        bufferStateCollections.add(this.playbackStateProvider);
        this.bufferStateListProvider = new SetProvider(bufferStateItems, bufferStateCollections);

        // Takes the aggregate just built, so the event binding sees
        // moduleComponent.bufferCollection plus the playback state binding.
        Provider event = new EventFactory(this.moduleComponent.contextProvider, this.bufferStateListProvider, this.moduleProvider);
        this.eventProvider = !(event instanceof CachedProvider) ? new CachedProvider(event) : event;

        Provider eventSourceFactory = new EventSourceFactory(this.intrinsics, this.moduleComponent.contextProvider, this.parent.settingsSource,
                this.moduleProvider, this.parent.eventSource);
        this.eventSourceProvider = !(eventSourceFactory instanceof CachedProvider) ? new CachedProvider(eventSourceFactory) : eventSourceFactory;

        // Uses the eventSource wrapper built just above, which statusProvider also receives, so
        // both share it.
        Provider eventHandler = new EventHandlerFactory(this.accumulator, this.moduleComponent.contextProvider, this.eventSourceProvider);
        this.eventHandlerProvider = !(eventHandler instanceof CachedProvider) ? new CachedProvider(eventHandler) : eventHandler;

        this.handlerProvider = new HandlerFactory(hostModule, this.parent.schedulerSource, 2);

        // One item (handlerProvider) and one collection from moduleComponent.
        ArrayList handlerItems = new ArrayList(1);
        ArrayList handlerCollections = new ArrayList(1);
        handlerCollections.add(this.moduleComponent.handlerCollection);
        handlerItems.add(this.handlerProvider);
        this.handlerListProvider = new SetProvider(handlerItems, handlerCollections);

        Provider handlerSet = new HandlerSetFactory(this.handlerListProvider, 0);
        this.handlerSetProvider = !(handlerSet instanceof CachedProvider) ? new CachedProvider(handlerSet) : handlerSet;

        // Takes 17 inputs, most of them wrappers built above and parent sources; getRouter returns
        // its wrapped value.
        Provider status = new StatusFactory(this.optionsProvider, this.sourcesProvider, this.moduleComponent.statusInputProvider,
                this.actionsProvider, this.moduleComponent.statusExtraProvider, this.parent.schedulerSource, this.eventProvider,
                this.playerProvider, this.eventHandlerProvider, this.eventSourceProvider, this.parent.stateSource,
                this.handlerSetProvider, this.parent.timerSource, this.parent.routeSource, this.parent.optionsSource,
                this.parent.agentSource, this.mediaIdsProvider);
        this.statusProvider = !(status instanceof CachedProvider) ? new CachedProvider(status) : status;

        Provider statusWrap = new StatusWrapFactory(this.listProvider, 0);
        this.statusWrapProvider = !(statusWrap instanceof CachedProvider) ? new CachedProvider(statusWrap) : statusWrap;

        // Reuses ListFactory with int 2 over statusWrapProvider, and HistoryListFactory over
        // hostModule and durationProvider; both stay unwrapped.
        this.statusListProvider = new ListFactory(this.statusWrapProvider, 2);
        this.statusSourceProvider = new HistoryListFactory(hostModule, this.durationProvider);

        // The status aggregate has one item (statusSourceProvider) and one collection
        // (statusListProvider).
        ArrayList statusItems = new ArrayList(1);
        ArrayList statusCollections = new ArrayList(1);
        statusCollections.add(this.statusListProvider);
        statusItems.add(this.statusSourceProvider);
        this.statusSourceListProvider = new SetProvider(statusItems, statusCollections);

        Provider statusSet = new StatusSetFactory(this.statusSourceListProvider, 0);
        this.statusSetProvider = !(statusSet instanceof CachedProvider) ? new CachedProvider(statusSet) : statusSet;

        // Shares actionsProvider with statusProvider; the wrapped result is what getStore returns.
        Provider statusFinal = new StatusFinalFactory(this.actionsProvider, this.statusSetProvider, 1);
        this.statusFinalProvider = !(statusFinal instanceof CachedProvider) ? new CachedProvider(statusFinal) : statusFinal;
    }

    @Override
    public final Session createSession() {
        RequestInfo requestInfo = (RequestInfo) this.providerModule.requestInfo;
        Objects.requireNonNull(requestInfo, "Cannot return null from a non-@Nullable @Provides method");

        // jobConfig is read and checked here for SessionCore, and again below for JobOptions; both
        // reads take the same providerModule field.
        JobConfig jobConfig = (JobConfig) this.providerModule.jobConfig;
        Objects.requireNonNull(jobConfig, "Cannot return null from a non-@Nullable @Provides method");

        // These get() calls are the first point where the list and content bindings are requested.
        MediaList mediaList = (MediaList) this.listProvider.get();
        ContentList contentList = (ContentList) this.contentProvider.get();
        ErrorReporter errorReporter = this.moduleComponent.baseModule.errorReporter;

        JobConfig optionsConfig = (JobConfig) this.providerModule.jobConfig;
        Objects.requireNonNull(optionsConfig, "Cannot return null from a non-@Nullable @Provides method");

        String tag = (String) this.providerModule.tag;
        ResourceLoader resourceLoader = (ResourceLoader) this.moduleComponent.resourcesProvider.get();
        JobListener jobListener = this.providerModule.listener();
        // tag and jobListener are passed on without a null check, unlike optionsConfig.
        JobOptions jobOptions = new JobOptions(optionsConfig, tag, resourceLoader, jobListener);

        AppSettings appSettings = (AppSettings) this.appSettingsProvider.get();

        int count = FixedSet.COUNT;
        // Holds baseModule.handlers plus one PoolHandler built from the pool and
        // PoolDefaults.INSTANCE, which is checked for null first.
        FixedSetBuilder handlersBuilder = new FixedSetBuilder(2);
        handlersBuilder.addAll(this.moduleComponent.baseModule.handlers);
        WorkerPool pool = (WorkerPool) this.moduleComponent.poolProvider.get();
        PoolExecutor executor = PoolDefaults.INSTANCE;
        Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
        handlersBuilder.add(new PoolHandler(pool, executor));
        FixedSet handlers = handlersBuilder.build();
        HandlerSet handlerSet = new HandlerSet(handlers);

        SessionCore core = new SessionCore(requestInfo, jobConfig, mediaList, contentList, errorReporter, jobOptions, appSettings, handlerSet);

        Context context = (Context) this.moduleComponent.contextProvider.get();
        HostInfo hostInfo = this.hostModule.hostInfo;
        int value = this.intSender.value;

        PlayerOptions playerOptions = (PlayerOptions) this.parent.optionsSource.get();
        // requestInfo is read and checked a second time for the helper, independently of the read
        // at the top.
        RequestInfo helperRequest = (RequestInfo) this.providerModule.requestInfo;
        Objects.requireNonNull(helperRequest, "Cannot return null from a non-@Nullable @Provides method");
        AgentInfo agentInfo = (AgentInfo) this.parent.agentSource.get();
        SessionHelper helper = new SessionHelper(playerOptions, helperRequest, agentInfo);

        StatusWrapper statusWrapper = this.hostModule.status;
        Objects.requireNonNull(statusWrapper, "Cannot return null from a non-@Nullable @Provides method");

        // Holds the handlers HostModule returns for the current sink state, plus one handler each
        // for storage state and duration. Each call reads these providers at that moment.
        FixedSetBuilder groupBuilder = new FixedSetBuilder(3);
        // A null set from handlersFor fails here, before either static handler is added.
        Set set = this.hostModule.handlersFor((SinkState) this.sinkProvider.get());
        Objects.requireNonNull(set, "Cannot return null from a non-@Nullable @Provides method");
        groupBuilder.addAll(set);
        groupBuilder.add(HostModule.stateHandler((StorageState) this.storageStateProvider.get()));
        groupBuilder.add(HostModule.durationHandler((DurationInfo) this.durationProvider.get()));
        FixedSet group = groupBuilder.build();
        HandlerGroup handlerGroup = new HandlerGroup(group);

        BufferState bufferState = (BufferState) this.bufferStateProvider.get();

        return new Session(core, context, hostInfo, value, helper, statusWrapper, handlerGroup, bufferState);
    }

    @Override
    public final Store getStore() {
        // Returns the statusFinal binding cast to Store; a value of another type raises
        // ClassCastException here.
        return (Store) this.statusFinalProvider.get();
    }

    @Override
    public final Router getRouter() {
        // Returns the status binding, cast to Router.
        return (Router) this.statusProvider.get();
    }

    @Override
    public final NetworkClient getNetworkClient() {
        // Returns the loaders binding, cast to NetworkClient.
        return (NetworkClient) this.loadersProvider.get();
    }
}

/*
 * Builds and holds one component's object graph and reads values out of it. The constructor wires
 * Provider objects from the root component, the core, data and network modules, and four objects
 * it creates itself. Most bindings pass through CachedProvider; the rest are handed out unwrapped.
 * MultiProvider joins single providers and collection providers into one group binding, for
 * example routes, checkout, orders, sync, UI and themes. The getters cast one provider's result to
 * their return type, while createRequestContext and createStateSnapshot assemble new objects from
 * many providers on every call.
 */
package app.core2;

import android.content.Context;

import app.base.EventChannel;
import app.base.RetryPolicies;
import app.base.Schedulers;
import app.common.ComponentRegistry;
import app.util.AdsLoaderState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Every binding is fixed in the constructor and all fields are final, so the graph cannot be
 * rewired after construction. Because the fields are public, any caller can still read a provider
 * directly.
 */
public final class AppComponentImpl extends ComponentBase {

    public final RootComponent rootComponent;
    /**
     * Kept for the builder methods: createRequestContext reads coreModule's config, logSink,
     * settings, contextProvider and eventRegistry, and createStateSnapshot reads its
     * settingsPrefs.
     */
    public final CoreModule coreModule;

    /**
     * Created here, one per component, and shared. The registry goes to UserProvider for
     * sessionProvider, SessionHandler for requestLoader and UiHandler for uiProvider; eventBus
     * goes only to ContextProvider.
     */
    public final ComponentRegistry registry;
    public final EventChannel eventBus;

    /**
     * dataModule backs dataAdapter, retryProvider and backoffProvider, and createRequestContext
     * reads its appInfo, envInfo, tag and locale directly. networkModule feeds many handler
     * constructors and supplies the dispatcher, resolver and plugin set there.
     */
    public final DataModule dataModule;
    public final NetworkModule networkModule;
    /**
     * Created once per component: store is handed only to AdsHandler, and adsLoaderState only to
     * AdsLoaderProvider.
     */
    public final Store store;

    public final AdsLoaderState adsLoaderState;

    /**
     * Every binding is typed as raw Provider, so its value type is checked only where a getter or
     * builder casts the result of get(). A provider assigned to the wrong field still compiles.
     */
    public final Provider dataAdapter;
    public final Provider dataSource;
    public final Provider sessionProvider;
    public final Provider uriProvider;
    public final Provider bufferProvider;
    public final Provider networkProvider;
    public final Provider mediaProvider;
    public final Provider trackProvider;
    public final Provider playerProvider;
    public final Provider controllerProvider;
    public final Provider requestFactory;
    public final Provider requestProvider;
    public final Provider contextProvider;
    public final Provider serviceProvider;
    public final Provider stateProvider;
    public final Provider timeProvider;
    public final Provider clockProvider;
    public final Provider retryProvider;
    public final Provider backoffProvider;
    public final Provider alarmProvider;
    public final Provider tokenProvider;
    public final Provider settingsProvider;
    public final Provider cacheProvider;
    public final Provider historyProvider;
    public final Provider fetchProvider;
    public final Provider syncProvider;
    public final Provider pageProvider;
    public final Provider listProvider;
    public final Provider listHolder;
    public final Provider adsProvider;
    public final Provider subscribeProvider;
    public final Provider unsubscribeProvider;
    public final Provider routeProvider;
    public final Provider routeHolder;
    public final Provider cartProvider;
    public final Provider profileProvider;
    public final Provider sessionHandler;
    public final Provider authProvider;
    public final Provider authFactory;
    public final Provider paymentProvider;
    public final Provider paymentHandler;
    public final Provider checkoutHolder;
    public final Provider checkoutProvider;
    public final Provider checkoutRouteProvider;
    public final Provider orderProvider;
    public final Provider orderHandler;
    public final Provider orderHolder;
    public final Provider cartStateProvider;
    public final Provider profileLookup;
    public final Provider profileLoader;
    public final Provider profileHolder;
    public final Provider profileProvider2;
    public final Provider ordersLookup;
    public final Provider ordersHolder;
    public final Provider paymentStateProvider;
    public final Provider requestLoader;
    public final Provider settingsLoader;
    public final Provider requestBuilder;
    public final Provider settingsHandler;
    public final Provider syncSource;
    public final Provider syncHolder;
    public final Provider taxProvider;
    public final Provider pkProvider;
    public final Provider uiProvider;
    public final Provider uiProvider2;
    public final Provider fetchProvider2;
    public final Provider uiHandler;
    public final Provider uiHolder;
    public final Provider notificationProvider;
    public final Provider localeProvider;
    public final Provider localeStore;
    public final Provider localeAdapter;
    public final Provider localeHolder;
    public final Provider statsProvider;
    public final Provider themeProvider;
    public final Provider themeStore;
    public final Provider themeAdapter;
    public final Provider themeSource;
    public final Provider themeHandler;
    public final Provider themeHolder;
    public final Provider themeBuilder;
    public final Provider cacheStore;
    public final Provider cacheHolder;
    public final Provider cacheProvider2;
    public final Provider cacheSource;
    public final Provider cacheAdapter;
    public final Provider cacheHandler;
    public final Provider cacheHolder2;
    public final Provider cacheProvider3;
    public final Provider syncStateProvider;
    public final Provider idProvider;
    public final Provider idHandler;
    public final Provider idHolder;
    public final Provider sessionStateProvider;
    public final Provider userStateProvider;
    public final Provider mediaHandler;
    public final Provider mediaHolder;
    public final Provider mediaLoader;
    public final Provider adsLoaderProvider;
    public final Provider adsHandler;
    public final Provider trackSource;
    public final Provider trackHolder;
    public final Provider trackLoader;
    public final Provider settingsStateProvider;
    public final Provider notificationStateProvider;

    /**
     * Fields are assigned in dependency order: each provider is built from fields set on earlier
     * lines. Java rejects reading a blank final field through this before it is assigned, so
     * moving a line above the bindings it uses stops compilation instead of passing null.
     */
    public AppComponentImpl(
            RootComponent appComponent,
            CoreModule coreModule,
            DataModule dataModule,
            NetworkModule networkModule) {

        // Stored as rootComponent. In this class it is read again only for bufferCache in
        // createRequestContext.
        this.rootComponent = appComponent;
        this.coreModule = coreModule;

        this.registry = new ComponentRegistry();
        this.eventBus = new EventChannel();

        this.dataModule = dataModule;
        this.networkModule = networkModule;

        this.store = new Store();
        this.adsLoaderState = new AdsLoaderState();

        // Not wrapped: dataAdapter is passed as it is to many providers below, so this class adds
        // no caching to it.
        this.dataAdapter = new DataAdapterFactory(dataModule);
        // Scoped bindings are wrapped once so that each instance is created lazily and then reused.
        Provider rawDataSource = new SessionProvider(coreModule.contextProvider, this.dataAdapter, appComponent.sessionSource);
        // The instanceof test leaves a provider that is already a CachedProvider unchanged, so a
        // binding is not wrapped twice. The same expression repeats for every scoped binding
        // below.
        this.dataSource = !(rawDataSource instanceof CachedProvider) ? new CachedProvider(rawDataSource) : rawDataSource;
        Provider rawSessionProvider = new UserProvider(this.registry, this.dataSource, 1);
        this.sessionProvider = !(rawSessionProvider instanceof CachedProvider) ? new CachedProvider(rawSessionProvider) : rawSessionProvider;
        Provider rawUriProvider = new UriProvider(appComponent.uriSource, 1);
        this.uriProvider = !(rawUriProvider instanceof CachedProvider) ? new CachedProvider(rawUriProvider) : rawUriProvider;
        Provider rawBufferProvider = new BufferProvider(this.dataAdapter, 1);
        this.bufferProvider = !(rawBufferProvider instanceof CachedProvider) ? new CachedProvider(rawBufferProvider) : rawBufferProvider;
        Provider rawNetworkProvider = new NetworkProvider(this.dataAdapter, appComponent.networkSource, this.bufferProvider, coreModule.networkConfig);
        this.networkProvider = !(rawNetworkProvider instanceof CachedProvider) ? new CachedProvider(rawNetworkProvider) : rawNetworkProvider;
        Provider rawMediaProvider = new TrackFactory(coreModule.coreSource, this.networkProvider, 1);
        this.mediaProvider = !(rawMediaProvider instanceof CachedProvider) ? new CachedProvider(rawMediaProvider) : rawMediaProvider;
        // The only use of RetryPolicies.DEFAULT here: changing it affects just the RetryProvider
        // behind trackProvider.
        RetryPolicy retryPolicy = RetryPolicies.DEFAULT;
        Provider rawTrackProvider = new RetryProvider(this.networkProvider, this.uriProvider, retryPolicy, 0);
        this.trackProvider = !(rawTrackProvider instanceof CachedProvider) ? new CachedProvider(rawTrackProvider) : rawTrackProvider;
        Provider rawPlayerProvider = new MediaProvider(this.uriProvider, this.mediaProvider, appComponent.timeSource, this.trackProvider, appComponent.mediaSource);
        this.playerProvider = !(rawPlayerProvider instanceof CachedProvider) ? new CachedProvider(rawPlayerProvider) : rawPlayerProvider;
        // This one BACKGROUND scheduler is passed to every provider below that takes a scheduler,
        // so replacing it moves all of them together.
        Scheduler scheduler = Schedulers.BACKGROUND;
        Provider rawControllerProvider = new PlayerProvider(this.playerProvider, scheduler, this.bufferProvider, 0);
        this.controllerProvider = !(rawControllerProvider instanceof CachedProvider) ? new CachedProvider(rawControllerProvider) : rawControllerProvider;

        // requestFactory, requestProvider and contextProvider form an unwrapped chain;
        // contextProvider also takes the component's own eventBus.
        this.requestFactory = new RequestFactory(networkModule);
        this.requestProvider = new RequestProvider(this.requestFactory);
        this.contextProvider = new ContextProvider(this.eventBus, this.requestProvider);
        // MultiProvider takes two lists, single providers first and collection providers second.
        // The capacities match the adds exactly, here 2 and 3. The adds are interleaved, but each
        // list keeps its own add order: sessionProvider then contextProvider, and servicePlugins,
        // serviceExtensions, then controllerProvider.
        ArrayList serviceProviders = new ArrayList<>(2);
        ArrayList serviceCollections = new ArrayList<>(3);
        serviceCollections.add(coreModule.servicePlugins);
        serviceCollections.add(coreModule.serviceExtensions);
        serviceProviders.add(this.sessionProvider);
        serviceCollections.add(this.controllerProvider);
        serviceProviders.add(this.contextProvider);
        this.serviceProvider = new MultiProvider(serviceProviders, serviceCollections);
        // stateProvider is read by getCheckoutState, by createRequestContext and by the
        // CacheSource behind cacheAdapter.
        Provider rawStateProvider = new ServiceProvider(this.serviceProvider, 0);
        this.stateProvider = !(rawStateProvider instanceof CachedProvider) ? new CachedProvider(rawStateProvider) : rawStateProvider;

        // SharedSourceProviders.DEFAULT is a static value. The cached result feeds the clock,
        // page, list, order, orders, second UI and theme store providers, and the analytics value
        // in createRequestContext.
        Provider rawTimeProvider = SharedSourceProviders.DEFAULT;
        this.timeProvider = !(rawTimeProvider instanceof CachedProvider) ? new CachedProvider(rawTimeProvider) : rawTimeProvider;
        Provider rawClockProvider = new StateProvider(this.timeProvider, appComponent.timeSource, 0);
        this.clockProvider = !(rawClockProvider instanceof CachedProvider) ? new CachedProvider(rawClockProvider) : rawClockProvider;

        // Both are built from dataModule and left unwrapped. backoffProvider goes only to
        // AlarmProvider, while retryProvider goes to the settings, history and fetch providers.
        this.retryProvider = new BackoffPolicy(dataModule);
        this.backoffProvider = new BackoffHandler(dataModule);
        Provider rawAlarmProvider = new AlarmProvider(appComponent.alarmSource, appComponent.lookupSource, this.dataAdapter, this.backoffProvider, coreModule.handlerSource, 0);
        this.alarmProvider = !(rawAlarmProvider instanceof CachedProvider) ? new CachedProvider(rawAlarmProvider) : rawAlarmProvider;

        // Used only by SettingsProvider. The same class is built again for checkoutProvider, from
        // the checkout group and with a different trailing number.
        this.tokenProvider = new TokenProvider(networkModule, 2);
        // Fourteen positional arguments. The one cached settingsProvider then backs five bindings:
        // cacheProvider, unsubscribeProvider, orderHandler, settingsLoader and themeAdapter.
        Provider rawSettingsProvider = new SettingsProvider(coreModule.coreSource, scheduler, appComponent.timeSource, appComponent.cartSource, this.retryProvider, this.dataAdapter, coreModule.settingsConfig, this.alarmProvider, this.tokenProvider, this.requestFactory, appComponent.settingsSource, coreModule.userConfig, appComponent.configSource, coreModule.handlerSource);
        this.settingsProvider = !(rawSettingsProvider instanceof CachedProvider) ? new CachedProvider(rawSettingsProvider) : rawSettingsProvider;
        this.cacheProvider = new CacheProvider(this.settingsProvider, scheduler, 0);

        // historyProvider and fetchProvider are later paired, with the shared scheduler and a
        // trailing 0, for four separate cached bindings: syncProvider, checkoutRouteProvider,
        // localeAdapter and cacheHolder.
        Provider rawHistoryProvider = new HistoryProvider(coreModule.coreSource, appComponent.historySource, appComponent.recordSource, this.retryProvider, this.dataAdapter, appComponent.alarmSource);
        this.historyProvider = !(rawHistoryProvider instanceof CachedProvider) ? new CachedProvider(rawHistoryProvider) : rawHistoryProvider;
        Provider rawFetchProvider = new FetchProvider(coreModule.coreSource, appComponent.historySource, this.retryProvider, this.dataAdapter, appComponent.alarmSource, appComponent.fetchSource, coreModule.fetchConfig, 1);
        this.fetchProvider = !(rawFetchProvider instanceof CachedProvider) ? new CachedProvider(rawFetchProvider) : rawFetchProvider;
        Provider rawSyncProvider = new SyncProvider(this.historyProvider, scheduler, this.fetchProvider, 0);
        this.syncProvider = !(rawSyncProvider instanceof CachedProvider) ? new CachedProvider(rawSyncProvider) : rawSyncProvider;

        Provider rawPageProvider = new PageProvider(this.timeProvider, appComponent.timeSource, 1);
        this.pageProvider = !(rawPageProvider instanceof CachedProvider) ? new CachedProvider(rawPageProvider) : rawPageProvider;
        Provider rawListProvider = new ListProvider(this.timeProvider, appComponent.timeSource, 1);
        this.listProvider = !(rawListProvider instanceof CachedProvider) ? new CachedProvider(rawListProvider) : rawListProvider;
        // A group with one single provider and one collection; the capacities of 1 match those
        // adds.
        ArrayList listProviders = new ArrayList<>(1);
        ArrayList listCollections = new ArrayList<>(1);
        listCollections.add(coreModule.listEntries);
        listProviders.add(this.listProvider);
        this.listHolder = new MultiProvider(listProviders, listCollections);
        // adsProvider is reached only through subscribeProvider, which joins the route group
        // below.
        Provider rawAdsProvider = new TrackFactory(this.listHolder, this.dataAdapter, 3);
        this.adsProvider = !(rawAdsProvider instanceof CachedProvider) ? new CachedProvider(rawAdsProvider) : rawAdsProvider;
        this.subscribeProvider = new SubscribeProvider(this.adsProvider, scheduler, 0);
        this.unsubscribeProvider = new UnsubscribeProvider(this.settingsProvider, scheduler, 0);
        Provider rawRouteProvider = new RouteProvider(this.playerProvider, scheduler, this.bufferProvider, 0);
        this.routeProvider = !(rawRouteProvider instanceof CachedProvider) ? new CachedProvider(rawRouteProvider) : rawRouteProvider;
        // Six single providers and three collections, matching the capacities. The singles are
        // coreModule's routeEntry and routeFallback, then syncProvider, pageProvider,
        // subscribeProvider and unsubscribeProvider. The collections are routeEntries and
        // routeExtensions, then routeProvider. Adding a contributor only grows the ArrayList.
        ArrayList routeProviders = new ArrayList<>(6);
        ArrayList routeCollections = new ArrayList<>(3);
        routeProviders.add(coreModule.routeEntry);
        routeProviders.add(coreModule.routeFallback);
        routeCollections.add(coreModule.routeEntries);
        routeCollections.add(coreModule.routeExtensions);
        routeProviders.add(this.syncProvider);
        routeProviders.add(this.pageProvider);
        routeProviders.add(this.subscribeProvider);
        routeProviders.add(this.unsubscribeProvider);
        routeCollections.add(this.routeProvider);
        this.routeHolder = new MultiProvider(routeProviders, routeCollections);
        // cartProvider is read by getCartSummary, both state aggregates and createStateSnapshot.
        // It also feeds profileProvider, which is used by sessionHandler, localeHolder,
        // themeSource and the plugin set in createRequestContext.
        Provider rawCartProvider = new RouteHolderProvider(this.routeHolder, 1);
        this.cartProvider = !(rawCartProvider instanceof CachedProvider) ? new CachedProvider(rawCartProvider) : rawCartProvider;
        Provider rawProfileProvider = new CartProvider(this.cartProvider, this.dataAdapter, appComponent.cartSource, scheduler);
        this.profileProvider = !(rawProfileProvider instanceof CachedProvider) ? new CachedProvider(rawProfileProvider) : rawProfileProvider;
        this.sessionHandler = new SessionHandler(networkModule, this.profileProvider, 2);

        // authProvider and authFactory are unwrapped and feed only paymentProvider.
        // paymentProvider is read by paymentHandler and by createRequestContext's plugin list.
        this.authProvider = new AuthProvider(networkModule, coreModule.coreSource, coreModule.authSource);
        this.authFactory = new AuthFactory(networkModule);
        Provider rawPaymentProvider = new PaymentProvider(this.authProvider, coreModule.coreSource, appComponent.paymentSource, this.authFactory, coreModule.requestSource);
        this.paymentProvider = !(rawPaymentProvider instanceof CachedProvider) ? new CachedProvider(rawPaymentProvider) : rawPaymentProvider;
        this.paymentHandler = new PaymentHandler(networkModule, this.paymentProvider, scheduler, 0);
        // Five singles: checkoutEntry, checkoutFallback, clockProvider, cacheProvider and
        // paymentHandler. Three collections: checkoutEntries, checkoutExtensions and
        // sessionHandler.
        ArrayList checkoutProviders = new ArrayList<>(5);
        ArrayList checkoutCollections = new ArrayList<>(3);
        checkoutProviders.add(coreModule.checkoutEntry);
        checkoutCollections.add(coreModule.checkoutEntries);
        checkoutCollections.add(coreModule.checkoutExtensions);
        checkoutProviders.add(coreModule.checkoutFallback);
        checkoutProviders.add(this.clockProvider);
        checkoutProviders.add(this.cacheProvider);
        checkoutCollections.add(this.sessionHandler);
        checkoutProviders.add(this.paymentHandler);
        this.checkoutHolder = new MultiProvider(checkoutProviders, checkoutCollections);
        // checkoutProvider is read by getPaymentState, pkProvider, idHandler, both state
        // aggregates and createStateSnapshot, so one cached value reaches all of them.
        Provider rawCheckoutProvider = new TokenProvider(this.checkoutHolder, 1);
        this.checkoutProvider = !(rawCheckoutProvider instanceof CachedProvider) ? new CachedProvider(rawCheckoutProvider) : rawCheckoutProvider;
        Provider rawCheckoutRouteProvider = new CheckoutRouteFactory(this.historyProvider, scheduler, this.fetchProvider, 0);
        this.checkoutRouteProvider = !(rawCheckoutRouteProvider instanceof CachedProvider) ? new CachedProvider(rawCheckoutRouteProvider) : rawCheckoutRouteProvider;
        Provider rawOrderProvider = new LookupProvider(this.timeProvider, appComponent.timeSource, 0);
        this.orderProvider = !(rawOrderProvider instanceof CachedProvider) ? new CachedProvider(rawOrderProvider) : rawOrderProvider;
        this.orderHandler = new OrderHandler(this.settingsProvider, scheduler, 0);
        // Five singles (two from coreModule, then checkoutRouteProvider, orderProvider and
        // orderHandler) and two coreModule collections. The cartStateProvider built from this
        // group is read by getCartState, both state aggregates and createStateSnapshot.
        ArrayList orderProviders = new ArrayList<>(5);
        ArrayList orderCollections = new ArrayList<>(2);
        orderProviders.add(coreModule.orderEntry);
        orderProviders.add(coreModule.orderFallback);
        orderCollections.add(coreModule.orderEntries);
        orderCollections.add(coreModule.orderExtensions);
        orderProviders.add(this.checkoutRouteProvider);
        orderProviders.add(this.orderProvider);
        orderProviders.add(this.orderHandler);
        this.orderHolder = new MultiProvider(orderProviders, orderCollections);
        Provider rawCartStateProvider = new OrderHolderProvider(this.orderHolder, 0);
        this.cartStateProvider = !(rawCartStateProvider instanceof CachedProvider) ? new CachedProvider(rawCartStateProvider) : rawCartStateProvider;

        // profileLookup feeds profileLoader, the group's only single provider, next to
        // coreModule's profileEntries collection.
        Provider rawProfileLookup = new LookupProvider(this.dataAdapter, appComponent.lookupSource, 1);
        this.profileLookup = !(rawProfileLookup instanceof CachedProvider) ? new CachedProvider(rawProfileLookup) : rawProfileLookup;
        this.profileLoader = new ProfileLoader(this.profileLookup, scheduler, 1);
        ArrayList profileProviders = new ArrayList<>(1);
        ArrayList profileCollections = new ArrayList<>(1);
        profileCollections.add(coreModule.profileEntries);
        profileProviders.add(this.profileLoader);
        this.profileHolder = new MultiProvider(profileProviders, profileCollections);
        Provider rawProfileProvider2 = new ProfileHolderProvider(this.profileHolder, 0);
        this.profileProvider2 = !(rawProfileProvider2 instanceof CachedProvider) ? new CachedProvider(rawProfileProvider2) : rawProfileProvider2;

        // The group built here ends in paymentStateProvider, which is read by createStateSnapshot
        // and both state aggregates.
        Provider rawOrdersLookup = new OrdersProvider(this.timeProvider, appComponent.timeSource, 0);
        this.ordersLookup = !(rawOrdersLookup instanceof CachedProvider) ? new CachedProvider(rawOrdersLookup) : rawOrdersLookup;
        ArrayList ordersProviders = new ArrayList<>(1);
        ArrayList ordersCollections = new ArrayList<>(1);
        ordersCollections.add(coreModule.ordersEntries);
        ordersProviders.add(this.ordersLookup);
        this.ordersHolder = new MultiProvider(ordersProviders, ordersCollections);
        Provider rawPaymentStateProvider = new OrdersHolderProvider(this.ordersHolder, 0);
        this.paymentStateProvider = !(rawPaymentStateProvider instanceof CachedProvider) ? new CachedProvider(rawPaymentStateProvider) : rawPaymentStateProvider;

        // Built from the same registry and dataSource as sessionProvider, but it is a separate
        // cached binding.
        Provider rawRequestLoader = new SessionHandler(this.registry, this.dataSource, 1);
        this.requestLoader = !(rawRequestLoader instanceof CachedProvider) ? new CachedProvider(rawRequestLoader) : rawRequestLoader;
        this.settingsLoader = new TrackFactory(this.settingsProvider, scheduler, 2);
        Provider rawRequestBuilder = new RequestBuilder(coreModule.coreSource, this.requestFactory, this.dataAdapter, appComponent.networkSource, coreModule.requestSource);
        this.requestBuilder = !(rawRequestBuilder instanceof CachedProvider) ? new CachedProvider(rawRequestBuilder) : rawRequestBuilder;
        this.settingsHandler = new SettingsHandler(networkModule, this.requestBuilder, 1);
        this.syncSource = new SyncSource(networkModule, coreModule.contextProvider, appComponent.networkSource, this.dataAdapter, coreModule.authSource);
        // Eight singles, matching the capacity: syncEntry, syncFallback, syncDefault and
        // syncOverride, then requestLoader, settingsLoader, settingsHandler and syncSource. Three
        // coreModule collections. The resulting taxProvider is read by createRequestContext,
        // notificationStateProvider and createStateSnapshot.
        ArrayList syncProviders = new ArrayList<>(8);
        ArrayList syncCollections = new ArrayList<>(3);
        syncProviders.add(coreModule.syncEntry);
        syncProviders.add(coreModule.syncFallback);
        syncProviders.add(coreModule.syncDefault);
        syncCollections.add(coreModule.syncEntries);
        syncCollections.add(coreModule.syncExtensions);
        syncCollections.add(coreModule.syncDefaults);
        syncProviders.add(coreModule.syncOverride);
        syncProviders.add(this.requestLoader);
        syncProviders.add(this.settingsLoader);
        syncProviders.add(this.settingsHandler);
        syncProviders.add(this.syncSource);
        this.syncHolder = new MultiProvider(syncProviders, syncCollections);
        Provider rawTaxProvider = new TaxHolderProvider(this.syncHolder, 0);
        this.taxProvider = !(rawTaxProvider instanceof CachedProvider) ? new CachedProvider(rawTaxProvider) : rawTaxProvider;

        // pkProvider is built from checkoutProvider. It feeds uiProvider and is read as hotKeys in
        // createRequestContext.
        Provider rawPkProvider = new UriProvider(this.checkoutProvider, 2);
        this.pkProvider = !(rawPkProvider instanceof CachedProvider) ? new CachedProvider(rawPkProvider) : rawPkProvider;
        this.uiProvider = new UiHandler(this.registry, this.pkProvider, 0);
        Provider rawUiProvider2 = new UiProvider(this.timeProvider, appComponent.timeSource, 0);
        this.uiProvider2 = !(rawUiProvider2 instanceof CachedProvider) ? new CachedProvider(rawUiProvider2) : rawUiProvider2;
        Provider rawFetchProvider2 = new NetworkProvider2(this.playerProvider, scheduler, this.bufferProvider, 0);
        this.fetchProvider2 = !(rawFetchProvider2 instanceof CachedProvider) ? new CachedProvider(rawFetchProvider2) : rawFetchProvider2;
        this.uiHandler = new UiHandler2(networkModule, this.requestBuilder, 1);
        // Three singles (uiProvider, uiProvider2, uiHandler) and two collections (uiEntries,
        // fetchProvider2). notificationProvider, built from this group, is read by
        // getNotificationData, idProvider, both state aggregates and createStateSnapshot.
        ArrayList uiProviders = new ArrayList<>(3);
        ArrayList uiCollections = new ArrayList<>(2);
        uiCollections.add(coreModule.uiEntries);
        uiProviders.add(this.uiProvider);
        uiProviders.add(this.uiProvider2);
        uiCollections.add(this.fetchProvider2);
        uiProviders.add(this.uiHandler);
        this.uiHolder = new MultiProvider(uiProviders, uiCollections);
        Provider rawNotificationProvider = new UiHolderProvider(this.uiHolder, 1);
        this.notificationProvider = !(rawNotificationProvider instanceof CachedProvider) ? new CachedProvider(rawNotificationProvider) : rawNotificationProvider;

        // This group has no single providers. Collections.emptyList() is immutable, so adding to
        // it throws UnsupportedOperationException; it has to become an ArrayList before a single
        // provider can join.
        List localeProviders = Collections.emptyList();
        ArrayList localeCollections = new ArrayList<>(1);
        localeCollections.add(coreModule.localeEntries);
        this.localeProvider = new MultiProvider(localeProviders, localeCollections);
        Provider rawLocaleStore = new LocaleProvider(this.localeProvider);
        this.localeStore = !(rawLocaleStore instanceof CachedProvider) ? new CachedProvider(rawLocaleStore) : rawLocaleStore;
        Provider rawLocaleAdapter = new LocaleStore(this.historyProvider, scheduler, this.fetchProvider, 0);
        this.localeAdapter = !(rawLocaleAdapter instanceof CachedProvider) ? new CachedProvider(rawLocaleAdapter) : rawLocaleAdapter;
        // localeHolder goes in as the stats group's collection, beside localeAdapter as its single
        // provider. themeProvider is built from that group.
        this.localeHolder = new ProfileAdapter(networkModule, this.profileProvider);
        ArrayList statsProviders = new ArrayList<>(1);
        ArrayList statsCollections = new ArrayList<>(1);
        statsProviders.add(this.localeAdapter);
        statsCollections.add(this.localeHolder);
        this.statsProvider = new MultiProvider(statsProviders, statsCollections);
        Provider rawThemeProvider = new LocaleAdapterFactory(this.statsProvider, 1);
        this.themeProvider = !(rawThemeProvider instanceof CachedProvider) ? new CachedProvider(rawThemeProvider) : rawThemeProvider;

        Provider rawThemeStore = new SubscribeProvider(this.timeProvider, appComponent.timeSource, 1);
        this.themeStore = !(rawThemeStore instanceof CachedProvider) ? new CachedProvider(rawThemeStore) : rawThemeStore;
        // themeAdapter is unwrapped, while themeHandler is cached. themeHandler is read by
        // themeHolder, cacheHolder2 and createRequestContext's plugin list.
        this.themeAdapter = new ContextProvider(this.settingsProvider, scheduler, 0);
        this.themeSource = new ThemeSource(networkModule, this.profileProvider, 1);
        Provider rawThemeHandler = new ContextProvider(coreModule.coreSource, coreModule.handlerSource, 3);
        this.themeHandler = !(rawThemeHandler instanceof CachedProvider) ? new CachedProvider(rawThemeHandler) : rawThemeHandler;
        this.themeHolder = new UiHandler(networkModule, this.themeHandler, 1);
        // Three singles (themeStore, themeAdapter, themeHolder) and two collections (themeEntries,
        // themeSource). cacheStore wraps the finished group and feeds cacheSource.
        ArrayList themeProviders = new ArrayList<>(3);
        ArrayList themeCollections = new ArrayList<>(2);
        themeCollections.add(coreModule.themeEntries);
        themeProviders.add(this.themeStore);
        themeProviders.add(this.themeAdapter);
        themeCollections.add(this.themeSource);
        themeProviders.add(this.themeHolder);
        this.themeBuilder = new MultiProvider(themeProviders, themeCollections);
        this.cacheStore = new ThemeBuilder(this.themeBuilder);

        Provider rawCacheHolder = new ThemeStore(this.historyProvider, scheduler, this.fetchProvider, 0);
        this.cacheHolder = !(rawCacheHolder instanceof CachedProvider) ? new CachedProvider(rawCacheHolder) : rawCacheHolder;
        // The mirror case of the locale group: one single provider and an immutable empty
        // collection list.
        ArrayList cacheProviders = new ArrayList<>(1);
        List cacheCollections = Collections.emptyList();
        cacheProviders.add(this.cacheHolder);
        this.cacheProvider2 = new MultiProvider(cacheProviders, cacheCollections);
        // cacheSource is read as the message bridge in createRequestContext, and by
        // notificationStateProvider and createStateSnapshot.
        Provider rawCacheSource = new CacheHolderProvider(this.cacheStore, this.cacheProvider2, scheduler, appComponent.cartSource, 1);
        this.cacheSource = !(rawCacheSource instanceof CachedProvider) ? new CachedProvider(rawCacheSource) : rawCacheSource;
        // cacheAdapter reuses stateProvider's cached value. cacheHandler enters the next group as
        // its collection, and cacheHolder2 enters it as its single provider.
        Provider rawCacheAdapter = new CacheSource(this.stateProvider, 0);
        this.cacheAdapter = !(rawCacheAdapter instanceof CachedProvider) ? new CachedProvider(rawCacheAdapter) : rawCacheAdapter;
        this.cacheHandler = new ServiceProvider(this.cacheAdapter, 2);
        this.cacheHolder2 = new ListProvider(networkModule, this.themeHandler);
        ArrayList cacheHandlerProviders = new ArrayList<>(1);
        ArrayList cacheHandlerCollections = new ArrayList<>(1);
        cacheHandlerCollections.add(this.cacheHandler);
        cacheHandlerProviders.add(this.cacheHolder2);
        this.cacheProvider3 = new MultiProvider(cacheHandlerProviders, cacheHandlerCollections);
        Provider rawSyncStateProvider = new CacheHandler2(this.cacheProvider3, 0);
        this.syncStateProvider = !(rawSyncStateProvider instanceof CachedProvider) ? new CachedProvider(rawSyncStateProvider) : rawSyncStateProvider;
        // idProvider is built from notificationProvider and syncStateProvider, not from idHandler
        // below; getIdState reads it.
        Provider rawIdProvider = new SyncStateProvider(this.notificationProvider, this.syncStateProvider, 1);
        this.idProvider = !(rawIdProvider instanceof CachedProvider) ? new CachedProvider(rawIdProvider) : rawIdProvider;

        // idHandler is built from checkoutProvider. The chain through idHolder and
        // sessionStateProvider ends in userStateProvider, which is read by getUserState,
        // notificationStateProvider and createStateSnapshot.
        Provider rawIdHandler = new LookupProvider(this.checkoutProvider, this.dataAdapter, 3);
        this.idHandler = !(rawIdHandler instanceof CachedProvider) ? new CachedProvider(rawIdHandler) : rawIdHandler;
        this.idHolder = new UserProvider(networkModule, this.idHandler, 2);
        ArrayList sessionStateProviders = new ArrayList<>(1);
        List sessionStateCollections = Collections.emptyList();
        sessionStateProviders.add(this.idHolder);
        this.sessionStateProvider = new MultiProvider(sessionStateProviders, sessionStateCollections);
        Provider rawUserStateProvider = new UriProvider(this.sessionStateProvider, 3);
        this.userStateProvider = !(rawUserStateProvider instanceof CachedProvider) ? new CachedProvider(rawUserStateProvider) : rawUserStateProvider;

        Provider rawMediaHandler = new MediaHandler(this.playerProvider, scheduler, this.bufferProvider, 0);
        this.mediaHandler = !(rawMediaHandler instanceof CachedProvider) ? new CachedProvider(rawMediaHandler) : rawMediaHandler;
        // This group has only collections: coreModule's mediaEntries and mediaHandler.
        List mediaProviders = Collections.emptyList();
        ArrayList mediaCollections = new ArrayList<>(2);
        mediaCollections.add(coreModule.mediaEntries);
        mediaCollections.add(this.mediaHandler);
        this.mediaHolder = new MultiProvider(mediaProviders, mediaCollections);
        Provider rawMediaLoader = new MediaLoader(coreModule.contextProvider, this.mediaHolder, this.dataAdapter);
        // mediaLoader, adsLoaderProvider, adsHandler and trackLoader are each read only by
        // settingsStateProvider, and adsLoaderProvider is also read by adsHandler.
        this.mediaLoader = !(rawMediaLoader instanceof CachedProvider) ? new CachedProvider(rawMediaLoader) : rawMediaLoader;
        Provider rawAdsLoaderProvider = new AdsLoaderProvider(this.adsLoaderState, coreModule.contextProvider, appComponent.networkSource, this.dataAdapter, appComponent.adsSource);
        this.adsLoaderProvider = !(rawAdsLoaderProvider instanceof CachedProvider) ? new CachedProvider(rawAdsLoaderProvider) : rawAdsLoaderProvider;
        Provider rawAdsHandler = new AdsHandler(this.store, coreModule.contextProvider, this.adsLoaderProvider);
        this.adsHandler = !(rawAdsHandler instanceof CachedProvider) ? new CachedProvider(rawAdsHandler) : rawAdsHandler;

        // trackSource is the track group's only single provider, beside coreModule's trackEntries
        // collection.
        this.trackSource = new TrackSource(networkModule, appComponent.timeSource, 2);
        ArrayList trackProviders = new ArrayList<>(1);
        ArrayList trackCollections = new ArrayList<>(1);
        trackCollections.add(coreModule.trackEntries);
        trackProviders.add(this.trackSource);
        this.trackHolder = new MultiProvider(trackProviders, trackCollections);
        Provider rawTrackLoader = new TrackLoader(this.trackHolder, 0);
        this.trackLoader = !(rawTrackLoader instanceof CachedProvider) ? new CachedProvider(rawTrackLoader) : rawTrackLoader;

        // 17 constructor arguments taken by position. Several have the same untyped Provider
        // type, so a swap compiles and only fails when values are cast.
        Provider rawSettingsStateProvider = new StateSnapshotProvider(this.cartStateProvider, this.checkoutProvider, coreModule.eventRegistry, this.notificationProvider, coreModule.settingsPrefs, appComponent.timeSource, this.mediaLoader, this.playerProvider, this.adsHandler, this.adsLoaderProvider, appComponent.settingsSource, this.trackLoader, appComponent.alarmSource, appComponent.lookupSource, appComponent.recordSource, appComponent.fetchSource, this.paymentStateProvider);
        this.settingsStateProvider = !(rawSettingsStateProvider instanceof CachedProvider) ? new CachedProvider(rawSettingsStateProvider) : rawSettingsStateProvider;
        // StateAggregator receives the same eleven sources, in the same order, that
        // createStateSnapshot passes to StateSnapshot.
        Provider rawNotificationStateProvider = new StateAggregator(this.cartStateProvider, this.paymentStateProvider, this.cartProvider, this.checkoutProvider, this.taxProvider, this.cacheSource, coreModule.settingsPrefs, this.localeStore, this.notificationProvider, this.userStateProvider, this.themeProvider);
        this.notificationStateProvider = !(rawNotificationStateProvider instanceof CachedProvider) ? new CachedProvider(rawNotificationStateProvider) : rawNotificationStateProvider;
    }

    /**
     * Casts the cached value of the UI group chain; a ClassCastException here means
     * notificationProvider yields another type.
     */
    @Override
    public final NotificationData getNotificationData() {
        return (NotificationData) this.notificationProvider.get();
    }

    /**
     * Reads the chain that starts at checkoutProvider and ends in userStateProvider.
     */
    @Override
    public final UserState getUserState() {
        return (UserState) this.userStateProvider.get();
    }

    @Override
    public final IdState getIdState() {
        return (IdState) this.idProvider.get();
    }

    /**
     * Returns a new RequestContext on each call. Cached bindings give the same values each time,
     * but the Logger, option list, Options, Repository, plugin Pool and the context itself are
     * built fresh. Each requireNonNull throws NullPointerException with its message when the value
     * it checks is null.
     */
    @Override
    public final RequestContext createRequestContext() {
        AppInfo appInfo = (AppInfo) this.dataModule.appInfo;
        Objects.requireNonNull(appInfo, "Cannot return null from a non-@Nullable @Provides method");
        EnvInfo envInfo = (EnvInfo) this.dataModule.envInfo;
        Objects.requireNonNull(envInfo, "Cannot return null from a non-@Nullable @Provides method");

        CheckoutState checkoutState = (CheckoutState) this.stateProvider.get();
        TaxState taxState = (TaxState) this.taxProvider.get();
        Theme theme = this.coreModule.config.theme;
        // envInfo is read from the same field three times, here, above and as target, and each
        // read is checked separately.
        EnvInfo envInfo1 = (EnvInfo) this.dataModule.envInfo;
        Objects.requireNonNull(envInfo1, "Cannot return null from a non-@Nullable @Provides method");
        String tag = (String) this.dataModule.tag;
        LogSink logSink = (LogSink) this.coreModule.logSink.get();
        LocaleInfo locale = this.dataModule.getLocale();
        Logger logger = new Logger(envInfo1, tag, logSink, locale);

        // The analytics value comes from timeProvider, the same cached binding that feeds the
        // clock and page providers.
        Analytics analytics = (Analytics) this.timeProvider.get();

        // The option list holds coreModule's headers first, then one ExecutorWrapper pairing
        // settings with the static ExecutorHolder.executor. A null executor throws before the list
        // is frozen.
        ListBuilder listBuilder = new ListBuilder(2);
        listBuilder.addAll(this.coreModule.config.headers);
        Settings settings = (Settings) this.coreModule.settings.get();
        TaskExecutor executor = ExecutorHolder.executor;
        Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
        listBuilder.add(new ExecutorWrapper(settings, executor));
        FrozenList options = listBuilder.build();

        Options options1 = new Options(options);

        Repository repository = new Repository(
                appInfo, envInfo, checkoutState, taxState, theme, logger, analytics, options1);

        // networkModule is used through its ProviderUtils type here; resolver is null-checked.
        Context context = (Context) this.coreModule.contextProvider.get();
        ProviderUtils utils = this.networkModule;
        Coordinator dispatcher = utils.dispatcher;
        Resolver resolver = utils.resolver;
        Objects.requireNonNull(resolver, "Cannot return null from a non-@Nullable @Provides method");
        // The plugin list keeps this order: the set networkModule collects from profileProvider's
        // value, then one entry from the payment value, then one from themeHandler's value.
        // collectPlugins returning null throws before anything is added.
        ListBuilder listBuilder1 = new ListBuilder(3);
        Set plugins = this.networkModule.collectPlugins((PluginSource) this.profileProvider.get());
        Objects.requireNonNull(plugins, "Cannot return null from a non-@Nullable @Provides method");
        listBuilder1.addAll(plugins);
        listBuilder1.add(ProviderUtils.fromPlugin((PaymentInfo) this.paymentProvider.get()));
        listBuilder1.add(ProviderUtils.fromRegistry((ThemeInfo) this.themeHandler.get()));
        FrozenList inputPlugins = listBuilder1.build();
        Pool pool = new Pool(inputPlugins);

        Bridge messageBridge = (Bridge) this.cacheSource.get();
        Registry eventBus = (Registry) this.coreModule.eventRegistry.get();

        Pack hotKeys = (Pack) this.pkProvider.get();

        EnvInfo target = (EnvInfo) this.dataModule.envInfo;
        Objects.requireNonNull(target, "Cannot return null from a non-@Nullable @Provides method");

        Flags flags = (Flags) this.rootComponent.bufferCache.get();

        // Constructor arguments are positional; dispatcher and resolver come from networkModule,
        // and target is the third envInfo read.
        return new RequestContext(repository, context, dispatcher, resolver, pool, messageBridge, eventBus, hotKeys, target, flags);
    }

    /**
     * Reads the seventeen-argument StateSnapshotProvider chain built in the constructor.
     */
    @Override
    public final SettingsState getSettingsState() {
        return (SettingsState) this.settingsStateProvider.get();
    }

    /**
     * Reads the cached StateAggregator result.
     */
    @Override
    public final NotificationState getNotificationState() {
        return (NotificationState) this.notificationStateProvider.get();
    }

    /**
     * Unlike getNotificationState, this builds a new StateSnapshot on every call. Only the wrapper
     * is new: its eleven values come from the same providers that StateAggregator receives.
     */
    @Override
    public final StateSnapshot createStateSnapshot() {
        return new StateSnapshot((CartState) this.cartStateProvider.get(), (PaymentStatus) this.paymentStateProvider.get(),
                (CartSummary) this.cartProvider.get(), (PaymentState) this.checkoutProvider.get(), (TaxState) this.taxProvider.get(),
                (Bridge) this.cacheSource.get(), (Settings2) this.coreModule.settingsPrefs.get(), (LocaleState) this.localeStore.get(),
                (NotificationData) this.notificationProvider.get(), (UserState) this.userStateProvider.get(),
                (ThemeState) this.themeProvider.get());
    }

    /**
     * Reads the order group chain, not the route group chain behind getCartSummary.
     */
    @Override
    public final CartState getCartState() {
        return (CartState) this.cartStateProvider.get();
    }

    /**
     * Reads the route group chain through cartProvider.
     */
    @Override
    public final CartSummary getCartSummary() {
        return (CartSummary) this.cartProvider.get();
    }

    /**
     * Reads stateProvider, the ServiceProvider over the service group, not the checkout group.
     */
    @Override
    public final CheckoutState getCheckoutState() {
        return (CheckoutState) this.stateProvider.get();
    }

    /**
     * Reads checkoutProvider, the TokenProvider over the checkout group.
     */
    @Override
    public final PaymentState getPaymentState() {
        return (PaymentState) this.checkoutProvider.get();
    }
}

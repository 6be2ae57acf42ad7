/*
 * Builds and holds the object graph for one view. The constructor turns a root component, a module
 * component, a scope module and a view module into a web of Provider fields, each built only from
 * providers assigned before it. Many of these fields are wrapped in a LazyProvider and others are
 * kept as bare bindings. Several CombinedSetProvider fields merge local providers with sets taken
 * from the module component. The constructor itself calls get() on no provider; objects are
 * fetched only later, when the override methods build controllers, bundles and emitters, and
 * buildSetBindings pairs listener entries with TaskExecutors lanes and hands them to the view
 * module.
 */
package app.core2;

import android.content.Context;
import android.view.View;

import app.base.BindingCache;
import app.common.AuthInputs;
import app.common.CommonInputs;
import app.common.ListenerSets;
import app.common.NetworkInputs;
import app.common.SubscriptionList;
import app.core.MetricsRegistry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * A final subclass of BaseViewComponent whose public final fields expose every provider in the
 * graph. Each instance creates its own MetricsRegistry, SubscriptionList, BindingCache and
 * TaskQueue, so those four objects are never shared with another instance.
 */
public final class ViewComponent extends BaseViewComponent {
    /**
     * Created in the constructor and passed only to SettingsBinding.
     */
    public final MetricsRegistry metricsRegistry;
    public final ScopeModule scopeModule;
    /**
     * Created per instance; PluginBinding is the one binding that receives it, together with
     * dispatcherProvider.
     */
    public final SubscriptionList subscriptions;
    public final ModuleComponent moduleComponent;
    /**
     * Created per instance and handed only to AccountBinding.
     */
    public final TaskQueue taskQueue;
    public final RootComponent parentComponent;
    /**
     * Per-instance cache given to SessionBinding, KeyboardBinding and ClipboardBinding, so all
     * three receive the same object.
     */
    public final BindingCache bindingCache;
    public final Provider sessionProvider;
    public final Provider repositoryProvider;
    public final Provider dataSourceProvider;
    public final Provider configProvider;
    public final Provider storageProvider;
    public final Provider authProvider;
    public final Provider networkProvider;
    public final Provider clockProvider;
    public final Provider syncProvider;
    public final Provider contextProvider;
    /**
     * The ViewModule passed in. Many bindings take it directly, and createController and
     * buildSetBindings read the view, view config, adapter, view listener and bindListeners from
     * it.
     */
    public final ViewModule viewHolder;
    public final Provider lifecycleProvider;
    public final Provider schedulerProvider;
    public final Provider dispatcherProvider;
    public final Provider analyticsProvider;
    public final Provider logProvider;
    public final Provider navigationProvider;
    public final Provider dataStoreProvider;
    public final Provider pluginProvider;
    public final Provider presenterProvider;
    public final Provider imageLoaderProvider;
    public final Provider socketProvider;
    public final Provider adapterProvider;
    public final Provider formatterProvider;
    /**
     * Merges the module's view-model entry with logProvider and adapterProvider in its first list,
     * and the module's two view-model sets in its second. FormatterBinding is its only consumer
     * here.
     */
    public final Provider viewModelSet;
    /**
     * Merged set over sessionProvider and pluginProvider in the first list, and the module's two
     * interceptor sets plus syncProvider in the second. It feeds InterceptorBinding, and the
     * wrapped result is what createController and getInterceptorEmitter read.
     */
    public final Provider interceptorChain;
    public final Provider interceptorProvider;
    public final Provider routerProvider;
    public final Provider sessionStoreProvider;
    public final Provider cacheStoreProvider;
    public final Provider linkProvider;
    public final Provider fragmentProvider;
    public final Provider bannerProvider;
    public final Provider tooltipProvider;
    public final Provider toastProvider;
    public final Provider dialogProvider;
    public final Provider themeProvider;
    public final Provider colorProvider;
    public final Provider fontProvider;
    public final Provider iconProvider;
    public final Provider drawableProvider;
    public final Provider menuProvider;
    public final Provider toolbarProvider;
    public final Provider drawerProvider;
    public final Provider preferenceProvider;
    public final Provider tabProvider;
    public final Provider pagerProvider;
    public final Provider scrollProvider;
    public final Provider gestureProvider;
    public final Provider animationProvider;
    public final Provider sheetProvider;
    public final Provider keyboardProvider;
    public final Provider focusProvider;
    public final Provider clipboardProvider;
    public final Provider shareProvider;
    public final Provider webProvider;
    public final Provider permissionProvider;
    public final Provider cameraProvider;
    public final Provider mediaProvider;
    public final Provider audioProvider;
    public final Provider videoProvider;
    public final Provider playerProvider;
    public final Provider playlistProvider;
    public final Provider downloadProvider;
    public final Provider uploadProvider;
    public final Provider syncQueueProvider;
    public final Provider notificationProvider;
    public final Provider badgeProvider;
    public final Provider alarmProvider;
    public final Provider timerProvider;
    public final Provider calendarProvider;
    public final Provider contactProvider;
    public final Provider messageProvider;
    public final Provider chatProvider;
    public final Provider mailProvider;
    /**
     * Starts as an empty DelegateProvider and gets its delegate only after outboxProvider exists.
     * InboxBinding receives it before that delegate is set, and createController reads it through
     * LazyProvider.lazy rather than get().
     */
    public final Provider lazyHolder;
    public final Provider inboxProvider;
    public final Provider outboxProvider;
    public final Provider trashProvider;
    public final Provider searchProvider;
    public final Provider searchIndexProvider;
    public final Provider suggestProvider;
    public final Provider historyProvider;
    public final Provider profileProvider;
    public final Provider settingsProvider;
    public final Provider accountProvider;
    public final Provider loginProvider;
    public final Provider logoutProvider;
    /**
     * Wrapped provider behind getSessionGraph. It is the last field assigned because
     * SessionComponentBinding takes seventeen inputs, among them logoutProvider, accountProvider
     * and profileProvider, which are only built near the end.
     */
    public final Provider sessionComponent;
    public final Provider bannerSet;
    public final Provider themeSet;
    public final Provider menuSet;
    public final Provider drawerSet;
    public final Provider tabSet;
    public final Provider gestureSet;
    public final Provider shareSet;
    public final Provider permissionSet;
    public final Provider mediaSet;
    public final Provider videoSet;
    public final Provider playlistSet;
    public final Provider broadcastSet;
    public final Provider contactSet;
    public final Provider historySet;
    public final Provider loginSet;

    /**
     * Wires the whole graph in one pass. Each statement passes only fields that are already
     * assigned, because reading a blank final field by its simple name before assignment does not
     * compile. Moving a statement above a provider it uses therefore breaks the build, so new
     * bindings must go below everything they take.
     */
    public ViewComponent(RootComponent appComponent, ModuleComponent moduleComponent, ScopeModule scopeModule, ViewModule viewHolder) {
        this.metricsRegistry = new MetricsRegistry();
        this.subscriptions = new SubscriptionList();
        this.bindingCache = new BindingCache();

        this.parentComponent = appComponent;
        this.moduleComponent = moduleComponent;
        this.taskQueue = new TaskQueue();
        this.scopeModule = scopeModule;
        this.viewHolder = viewHolder;
        // Kept as a bare binding over scopeModule. It is passed to many bindings below, including
        // repository, clock, network, navigation, presenter, session store, cache store, socket,
        // sheet, calendar, message, notification, profile and settings.
        this.dataSourceProvider = new DataSourceBinding(scopeModule);
        // Scoped bindings are wrapped in a LazyProvider unless they already are one.
        Provider repositoryBinding = new RepositoryBinding(moduleComponent.appContextProvider, dataSourceProvider, appComponent.timerFactory);
        // When the ternary sees a binding that is already a LazyProvider, it stores it unchanged,
        // so nothing is wrapped twice. Otherwise the new wrapper becomes the field value, and the
        // raw binding stays reachable only through it. The same idiom repeats for every wrapped
        // field below.
        this.repositoryProvider = repositoryBinding instanceof LazyProvider ? repositoryBinding : new LazyProvider(repositoryBinding);
        // sessionProvider sits on repositoryProvider, which sits on dataSourceProvider, so this
        // chain starts from scopeModule and the module's app context.
        Provider sessionBinding = new SessionBinding(bindingCache, repositoryProvider, 1);
        this.sessionProvider = sessionBinding instanceof LazyProvider ? sessionBinding : new LazyProvider(sessionBinding);
        Provider configBinding = new ConfigBinding(appComponent.exoPlayerBuilder, 1);
        this.configProvider = configBinding instanceof LazyProvider ? configBinding : new LazyProvider(configBinding);
        Provider clockBinding = new ClockBinding(dataSourceProvider, 1);
        this.clockProvider = clockBinding instanceof LazyProvider ? clockBinding : new LazyProvider(clockBinding);
        // networkProvider needs clockProvider, so the clock must be wrapped first. Storage and
        // auth then both build on the network provider, and dataStore joins config, storage and
        // auth, so these five statements must keep this order.
        Provider networkBinding = new NetworkBinding(dataSourceProvider, appComponent.appSettings, clockProvider, NetworkInputs.SHARED);
        this.networkProvider = networkBinding instanceof LazyProvider ? networkBinding : new LazyProvider(networkBinding);
        Provider storageBinding = new StorageBinding(moduleComponent.baseProvider, networkProvider, 1);
        this.storageProvider = storageBinding instanceof LazyProvider ? storageBinding : new LazyProvider(storageBinding);
        Provider authBinding = new AuthBinding(networkProvider, configProvider, AuthInputs.SHARED, 0);
        this.authProvider = authBinding instanceof LazyProvider ? authBinding : new LazyProvider(authBinding);
        // dataStoreProvider is reused by the sync, drawable and history bindings. It is also
        // returned by createCoreBundle and passed to SessionComponentBinding.
        Provider dataStoreBinding = new DataStoreBinding(configProvider, storageProvider, appComponent.executor, authProvider, appComponent.timeSource);
        this.dataStoreProvider = dataStoreBinding instanceof LazyProvider ? dataStoreBinding : new LazyProvider(dataStoreBinding);
        Provider syncBinding = new SyncBinding(dataStoreProvider, CommonInputs.SHARED, clockProvider, 0);
        this.syncProvider = syncBinding instanceof LazyProvider ? syncBinding : new LazyProvider(syncBinding);
        // contextProvider, dispatcherProvider and pluginProvider are bare bindings with no
        // LazyProvider wrapper. Together they form a chain from the view module through the
        // dispatcher to the plugin binding.
        this.contextProvider = new ContextBinding(viewHolder);
        this.dispatcherProvider = new DispatcherBinding(contextProvider);
        this.pluginProvider = new PluginBinding(subscriptions, dispatcherProvider);
        // Each list is sized to exactly the entries it ends up with: two in the first (session,
        // plugin) and three in the second (two module sets, then sync). The adds interleave across
        // the two lists, but each list keeps the order of its own adds.
        List<Provider> faInterceptors = new ArrayList<>(2);
        List<Provider> aaInterceptors = new ArrayList<>(3);
        aaInterceptors.add(moduleComponent.primaryInterceptorSet);
        aaInterceptors.add(moduleComponent.secondaryInterceptorSet);
        faInterceptors.add(sessionProvider);
        aaInterceptors.add(syncProvider);
        faInterceptors.add(pluginProvider);
        this.interceptorChain = new CombinedSetProvider(faInterceptors, aaInterceptors);
        Provider interceptorBinding = new InterceptorBinding(interceptorChain, 0);
        this.interceptorProvider = interceptorBinding instanceof LazyProvider ? interceptorBinding : new LazyProvider(interceptorBinding);
        // analyticsProvider starts from SharedSourceProviders.DEFAULT instead of a new binding. It
        // then feeds the log, link, dialog, theme, tab, scroll, share and audio bindings, each
        // paired with appComponent.executor. It also feeds MessageBinding and the tracker in
        // createController.
        Provider analyticsBinding = SharedSourceProviders.DEFAULT;
        this.analyticsProvider = analyticsBinding instanceof LazyProvider ? analyticsBinding : new LazyProvider(analyticsBinding);
        Provider logBinding = new LogBinding(analyticsProvider, appComponent.executor, 0);
        this.logProvider = logBinding instanceof LazyProvider ? logBinding : new LazyProvider(logBinding);
        this.lifecycleProvider = new LifecycleBinding(scopeModule);
        this.schedulerProvider = new SchedulerBinding(scopeModule);
        // navigationProvider needs schedulerProvider, so the bare lifecycle and scheduler bindings
        // just above must come first.
        Provider navigationBinding = new NavigationBinding(appComponent.adsLoader, appComponent.adsTracker, dataSourceProvider, schedulerProvider, moduleComponent.navigationConfig, 0);
        this.navigationProvider = navigationBinding instanceof LazyProvider ? navigationBinding : new LazyProvider(navigationBinding);
        this.imageLoaderProvider = new ImageLoaderBinding(viewHolder);
        // PresenterBinding takes fourteen inputs and must follow navigationProvider,
        // imageLoaderProvider and contextProvider. presenterProvider then fans out to the adapter,
        // fragment, icon, video and badge bindings, and to buildSetBindings, which adds its
        // handler on the PRIMARY lane.
        Provider presenterBinding = new PresenterBinding(moduleComponent.baseProvider, CommonInputs.SHARED, appComponent.executor, appComponent.scheduledExecutor, lifecycleProvider, dataSourceProvider, moduleComponent.presenterConfig, navigationProvider, imageLoaderProvider, contextProvider, appComponent.permissionChecker, moduleComponent.presenterOptions, appComponent.historyStore, moduleComponent.navigationConfig);
        this.presenterProvider = presenterBinding instanceof LazyProvider ? presenterBinding : new LazyProvider(presenterBinding);
        this.adapterProvider = new AdapterBinding(presenterProvider, CommonInputs.SHARED, 0);
        
        // Sizes again match the final contents: three in the first list (module entry, log,
        // adapter) and two in the second (the module's two view-model sets).
        List<Provider> bindingInterceptors = new ArrayList<>(3);
        List<Provider> interceptors = new ArrayList<>(2);
        bindingInterceptors.add(moduleComponent.viewModelEntry);
        interceptors.add(moduleComponent.primaryViewModelSet);
        interceptors.add(moduleComponent.secondaryViewModelSet);
        bindingInterceptors.add(logProvider);
        bindingInterceptors.add(adapterProvider);
        this.viewModelSet = new CombinedSetProvider(bindingInterceptors, interceptors);
        Provider formatterBinding = new FormatterBinding(viewModelSet, 1);
        this.formatterProvider = formatterBinding instanceof LazyProvider ? formatterBinding : new LazyProvider(formatterBinding);
        // sessionStoreProvider and cacheStoreProvider are always used together here, with
        // CommonInputs.SHARED between them. Their consumers are the router, toast, media and
        // playlist bindings.
        Provider sessionStoreBinding = new SessionStoreBinding(moduleComponent.baseProvider, appComponent.stateStore, appComponent.adsTimer, lifecycleProvider, dataSourceProvider, appComponent.adsLoader);
        this.sessionStoreProvider = sessionStoreBinding instanceof LazyProvider ? sessionStoreBinding : new LazyProvider(sessionStoreBinding);
        Provider cacheStoreBinding = new CacheStoreBinding(moduleComponent.baseProvider, appComponent.stateStore, lifecycleProvider, dataSourceProvider, appComponent.adsLoader, appComponent.sessionLoader, moduleComponent.cacheConfig, 1);
        this.cacheStoreProvider = cacheStoreBinding instanceof LazyProvider ? cacheStoreBinding : new LazyProvider(cacheStoreBinding);
        Provider routerBinding = new RouterBinding(sessionStoreProvider, CommonInputs.SHARED, cacheStoreProvider, 0);
        this.routerProvider = routerBinding instanceof LazyProvider ? routerBinding : new LazyProvider(routerBinding);
        Provider linkBinding = new LinkBinding(analyticsProvider, appComponent.executor, 0);
        this.linkProvider = linkBinding instanceof LazyProvider ? linkBinding : new LazyProvider(linkBinding);
        this.fragmentProvider = new FragmentBinding(presenterProvider, CommonInputs.SHARED, 0);
        
        // Five entries go to the first list: two module banner entries, then router, link and
        // fragment. The second list gets the module's two banner sets. bannerProvider, built on
        // this set, is read by createCoreBundle, both bundle methods and SessionComponentBinding.
        List<Provider> middlewareInterceptors = new ArrayList<>(5);
        List<Provider> eventInterceptors = new ArrayList<>(2);
        middlewareInterceptors.add(moduleComponent.primaryBannerEntry);
        middlewareInterceptors.add(moduleComponent.secondaryBannerEntry);
        eventInterceptors.add(moduleComponent.primaryBannerSet);
        eventInterceptors.add(moduleComponent.secondaryBannerSet);
        middlewareInterceptors.add(routerProvider);
        middlewareInterceptors.add(linkProvider);
        middlewareInterceptors.add(fragmentProvider);
        this.bannerSet = new CombinedSetProvider(middlewareInterceptors, eventInterceptors);
        Provider bannerBinding = new BannerBinding(bannerSet, 0);
        this.bannerProvider = bannerBinding instanceof LazyProvider ? bannerBinding : new LazyProvider(bannerBinding);
        Provider socketBinding = new SocketBinding(moduleComponent.baseProvider, contextProvider, dataSourceProvider, appComponent.appSettings, 0);
        this.socketProvider = socketBinding instanceof LazyProvider ? socketBinding : new LazyProvider(socketBinding);
        // A bare binding over the view module and socketProvider, used only as an entry in
        // menuSet.
        this.tooltipProvider = new TooltipBinding(viewHolder, socketProvider);
        Provider toastBinding = new ToastBinding(sessionStoreProvider, CommonInputs.SHARED, cacheStoreProvider, 0);
        this.toastProvider = toastBinding instanceof LazyProvider ? toastBinding : new LazyProvider(toastBinding);
        Provider dialogBinding = new DialogBinding(analyticsProvider, appComponent.executor, 1);
        this.dialogProvider = dialogBinding instanceof LazyProvider ? dialogBinding : new LazyProvider(dialogBinding);
        Provider themeBinding = new ThemeBinding(analyticsProvider, appComponent.executor, 1);
        this.themeProvider = themeBinding instanceof LazyProvider ? themeBinding : new LazyProvider(themeBinding);
        
        // A one-plus-one merge: themeProvider in the first list and the module's theme set in the
        // second. drawerSet, tabSet and loginSet repeat this shape, while gestureSet, shareSet and
        // videoSet have two local entries in the first list.
        List<Provider> fontInterceptors = new ArrayList<>(1);
        List<Provider> iconInterceptors = new ArrayList<>(1);
        iconInterceptors.add(moduleComponent.themeSet);
        fontInterceptors.add(themeProvider);
        this.themeSet = new CombinedSetProvider(fontInterceptors, iconInterceptors);
        // The field name does not match the class: colorProvider is a StorageBinding, the same
        // class behind storageProvider and badgeProvider. Only its inputs and trailing number set
        // it apart. Several fields below follow this pattern, so look up a binding by its field
        // rather than by its class.
        Provider colorBinding = new StorageBinding(themeSet, dataSourceProvider, 3);
        this.colorProvider = colorBinding instanceof LazyProvider ? colorBinding : new LazyProvider(colorBinding);
        this.fontProvider = new FontBinding(colorProvider, CommonInputs.SHARED, 0);
        this.iconProvider = new IconBinding(presenterProvider, CommonInputs.SHARED, 0);
        Provider drawableBinding = new DrawableBinding(dataStoreProvider, CommonInputs.SHARED, clockProvider, 0);
        this.drawableProvider = drawableBinding instanceof LazyProvider ? drawableBinding : new LazyProvider(drawableBinding);
        
        // Seven entries in the first list: two module menu entries, then tooltip, toast, dialog,
        // font and icon. Three in the second: the two module menu sets and drawableProvider.
        // menuProvider, built on this set, reaches sheetProvider and three of the override
        // methods.
        List<Provider> tabInterceptors = new ArrayList<>(7);
        List<Provider> toolbarInterceptors = new ArrayList<>(3);
        tabInterceptors.add(moduleComponent.primaryMenuEntry);
        tabInterceptors.add(moduleComponent.secondaryMenuEntry);
        toolbarInterceptors.add(moduleComponent.primaryMenuSet);
        toolbarInterceptors.add(moduleComponent.secondaryMenuSet);
        tabInterceptors.add(tooltipProvider);
        tabInterceptors.add(toastProvider);
        tabInterceptors.add(dialogProvider);
        tabInterceptors.add(fontProvider);
        tabInterceptors.add(iconProvider);
        toolbarInterceptors.add(drawableProvider);
        this.menuSet = new CombinedSetProvider(tabInterceptors, toolbarInterceptors);
        Provider menuBinding = new MenuBinding(menuSet, 1);
        this.menuProvider = menuBinding instanceof LazyProvider ? menuBinding : new LazyProvider(menuBinding);
        // Built from LinkBinding, the class also behind linkProvider, but over dataSourceProvider
        // and the ads tracker instead of analytics and executor. drawerProvider is a bare binding
        // on top of it that goes straight into drawerSet.
        Provider toolbarBinding = new LinkBinding(dataSourceProvider, appComponent.adsTracker, 1);
        this.toolbarProvider = toolbarBinding instanceof LazyProvider ? toolbarBinding : new LazyProvider(toolbarBinding);
        this.drawerProvider = new DrawerBinding(toolbarProvider, CommonInputs.SHARED, 1);
        
        List<Provider> scrollInterceptors = new ArrayList<>(1);
        List<Provider> gestureInterceptors = new ArrayList<>(1);
        gestureInterceptors.add(moduleComponent.drawerSet);
        scrollInterceptors.add(drawerProvider);
        this.drawerSet = new CombinedSetProvider(scrollInterceptors, gestureInterceptors);
        Provider preferenceBinding = new PreferenceBinding(drawerSet, 0);
        this.preferenceProvider = preferenceBinding instanceof LazyProvider ? preferenceBinding : new LazyProvider(preferenceBinding);
        Provider tabBinding = new TabBinding(analyticsProvider, appComponent.executor, 0);
        this.tabProvider = tabBinding instanceof LazyProvider ? tabBinding : new LazyProvider(tabBinding);
        
        List<Provider> paginationInterceptors = new ArrayList<>(1);
        List<Provider> sortInterceptors = new ArrayList<>(1);
        sortInterceptors.add(moduleComponent.tabSet);
        paginationInterceptors.add(tabProvider);
        this.tabSet = new CombinedSetProvider(paginationInterceptors, sortInterceptors);
        Provider pagerBinding = new PagerBinding(tabSet, 0);
        this.pagerProvider = pagerBinding instanceof LazyProvider ? pagerBinding : new LazyProvider(pagerBinding);
        Provider scrollBinding = new ScrollBinding(analyticsProvider, appComponent.executor, 0);
        this.scrollProvider = scrollBinding instanceof LazyProvider ? scrollBinding : new LazyProvider(scrollBinding);
        // A DialogBinding over colorProvider, so this gesture entry depends on the theme set
        // through the color provider.
        this.gestureProvider = new DialogBinding(colorProvider, CommonInputs.SHARED, 0);
        
        List<Provider> filterInterceptors = new ArrayList<>(2);
        List<Provider> searchInterceptors = new ArrayList<>(1);
        searchInterceptors.add(moduleComponent.gestureSet);
        filterInterceptors.add(scrollProvider);
        filterInterceptors.add(gestureProvider);
        this.gestureSet = new CombinedSetProvider(filterInterceptors, searchInterceptors);
        Provider animationBinding = new AnimationBinding(gestureSet, 0);
        this.animationProvider = animationBinding instanceof LazyProvider ? animationBinding : new LazyProvider(animationBinding);
        // sheetProvider needs menuProvider and animationProvider, so it must follow both the menu
        // block and the gesture block. It is later read by buildSetBindings and passed to the
        // upload and trash bindings.
        Provider sheetBinding = new SheetBinding(dataSourceProvider, menuProvider, animationProvider, 0);
        this.sheetProvider = sheetBinding instanceof LazyProvider ? sheetBinding : new LazyProvider(sheetBinding);
        Provider keyboardBinding = new KeyboardBinding(bindingCache, repositoryProvider, 1);
        this.keyboardProvider = keyboardBinding instanceof LazyProvider ? keyboardBinding : new LazyProvider(keyboardBinding);
        // Reuses ConfigBinding over formatterProvider with 2, whereas configProvider used it over
        // the ExoPlayer builder with 1. clipboardProvider then shares bindingCache with the
        // session and keyboard bindings.
        Provider focusBinding = new ConfigBinding(formatterProvider, 2);
        this.focusProvider = focusBinding instanceof LazyProvider ? focusBinding : new LazyProvider(focusBinding);
        this.clipboardProvider = new ClipboardBinding(bindingCache, focusProvider, 0);
        Provider shareBinding = new ShareBinding(analyticsProvider, appComponent.executor, 0);
        this.shareProvider = shareBinding instanceof LazyProvider ? shareBinding : new LazyProvider(shareBinding);
        
        List<Provider> haptics = new ArrayList<>(2);
        List<Provider> sounds = new ArrayList<>(1);
        sounds.add(moduleComponent.shareSet);
        haptics.add(clipboardProvider);
        haptics.add(shareProvider);
        this.shareSet = new CombinedSetProvider(haptics, sounds);
        Provider webBinding = new WebBinding(shareSet, 1);
        this.webProvider = webBinding instanceof LazyProvider ? webBinding : new LazyProvider(webBinding);
        
        // Collections.emptyList() stands in for the first list because nothing local is added.
        // That list is immutable, so any add to it would throw UnsupportedOperationException. The
        // only provider given to this merge is the module's permission set.
        List<Provider> permissionEntries = Collections.emptyList();
        List<Provider> permissionCollections = new ArrayList<>(1);
        permissionCollections.add(moduleComponent.permissionSet);
        this.permissionSet = new CombinedSetProvider(permissionEntries, permissionCollections);
        Provider permissionBinding = new PermissionBinding(permissionSet);
        this.permissionProvider = permissionBinding instanceof LazyProvider ? permissionBinding : new LazyProvider(permissionBinding);
        Provider mediaBinding = new MediaBinding(sessionStoreProvider, CommonInputs.SHARED, cacheStoreProvider, 0);
        this.mediaProvider = mediaBinding instanceof LazyProvider ? mediaBinding : new LazyProvider(mediaBinding);
        
        // The mirror case of permissionSet: the local mediaProvider is the one entry, and the
        // second list is the immutable empty list. playlistSet below uses the same shape.
        List<Provider> mediaList = new ArrayList<>(1);
        List<Provider> emptyList = Collections.emptyList();
        mediaList.add(mediaProvider);
        this.mediaSet = new CombinedSetProvider(mediaList, emptyList);
        Provider cameraBinding = new CameraBinding(mediaSet, 1);
        this.cameraProvider = cameraBinding instanceof LazyProvider ? cameraBinding : new LazyProvider(cameraBinding);
        Provider audioBinding = new FontBinding(analyticsProvider, appComponent.executor, 1);
        this.audioProvider = audioBinding instanceof LazyProvider ? audioBinding : new LazyProvider(audioBinding);
        // videoProvider is a PluginBinding over presenterProvider, not over subscriptions like
        // pluginProvider, so the two share a class but not their inputs.
        this.videoProvider = new PluginBinding(presenterProvider, CommonInputs.SHARED, 0);
        
        List<Provider> formatList = new ArrayList<>(2);
        List<Provider> resolutionList = new ArrayList<>(1);
        resolutionList.add(moduleComponent.videoSet);
        formatList.add(audioProvider);
        formatList.add(videoProvider);
        this.videoSet = new CombinedSetProvider(formatList, resolutionList);
        this.playerProvider = new PlayerBinding(videoSet);
        Provider playlistBinding = new PlaylistBinding(sessionStoreProvider, CommonInputs.SHARED, cacheStoreProvider, 0);
        this.playlistProvider = playlistBinding instanceof LazyProvider ? playlistBinding : new LazyProvider(playlistBinding);
        List<Provider> playlistEntries = new ArrayList<>(1);
        List<Provider> playlistCollections = Collections.emptyList();
        playlistEntries.add(playlistProvider);
        this.playlistSet = new CombinedSetProvider(playlistEntries, playlistCollections);
        // downloadProvider joins the player binding, the playlist set and the scheduled executor.
        // Only the two bundle methods read it.
        Provider downloadBinding = new DownloadBinding(playerProvider, playlistSet, CommonInputs.SHARED, appComponent.scheduledExecutor, 1);
        this.downloadProvider = downloadBinding instanceof LazyProvider ? downloadBinding : new LazyProvider(downloadBinding);
        // uploadProvider, syncQueueProvider, notificationProvider and badgeProvider are bare
        // bindings used only inside broadcastSet. Of the four, only badge depends on
        // presenterProvider.
        this.uploadProvider = new LogBinding(viewHolder, sheetProvider);
        this.syncQueueProvider = new FontBinding(viewHolder, socketProvider);
        this.notificationProvider = new NotificationBinding(viewHolder, moduleComponent.appContextProvider, appComponent.appSettings, dataSourceProvider, moduleComponent.searchConfig);
        this.badgeProvider = new StorageBinding(presenterProvider, CommonInputs.SHARED, 2);
        
        // Eight entries go to the first list: the module's four broadcast entries, then syncQueue,
        // notification, keyboard and badge. Four go to the second: the module's three broadcast
        // sets and uploadProvider. buildSetBindings reads the same module entries and
        // keyboardProvider directly, so they reach both this set, through alarmProvider, and the
        // listener set.
        List<Provider> rotationInterceptors = new ArrayList<>(8);
        List<Provider> positionInterceptors = new ArrayList<>(4);
        rotationInterceptors.add(moduleComponent.primaryBroadcastEntry);
        rotationInterceptors.add(moduleComponent.secondaryBroadcastEntry);
        rotationInterceptors.add(moduleComponent.tertiaryBroadcastEntry);
        positionInterceptors.add(moduleComponent.primaryBroadcastSet);
        positionInterceptors.add(moduleComponent.secondaryBroadcastSet);
        positionInterceptors.add(moduleComponent.tertiaryBroadcastSet);
        rotationInterceptors.add(moduleComponent.lateBroadcastEntry);
        positionInterceptors.add(uploadProvider);
        rotationInterceptors.add(syncQueueProvider);
        rotationInterceptors.add(notificationProvider);
        rotationInterceptors.add(keyboardProvider);
        rotationInterceptors.add(badgeProvider);
        this.broadcastSet = new CombinedSetProvider(rotationInterceptors, positionInterceptors);
        this.alarmProvider = new AlarmBinding(viewHolder, broadcastSet, 0);
        this.timerProvider = new TimerBinding(scopeModule);
        // A bare binding over the data source, the timer, the module's calendar source and the
        // scheduler. Its one consumer is MessageBinding.
        this.calendarProvider = new CalendarBinding(dataSourceProvider, timerProvider, moduleComponent.calendarSourceProvider, schedulerProvider);
        
        List<Provider> threadInterceptors = new ArrayList<>(1);
        List<Provider> threadSubInterceptors = new ArrayList<>(1);
        threadSubInterceptors.add(moduleComponent.contactSet);
        threadInterceptors.add(moduleComponent.contactEntry);
        this.contactSet = new CombinedSetProvider(threadInterceptors, threadSubInterceptors);
        this.contactProvider = new ContactBinding(contactSet);
        // MessageBinding collects the lifecycle, data source, interceptor, alarm, calendar,
        // analytics and contact providers, so it must follow all of them. inboxProvider builds on
        // it.
        this.messageProvider = new MessageBinding(lifecycleProvider, dataSourceProvider, interceptorProvider, alarmProvider, moduleComponent.messageConfig, calendarProvider, analyticsProvider, contactProvider);
        this.chatProvider = new ChatBinding(viewHolder);
        this.mailProvider = new MailBinding(viewHolder);
        this.lazyHolder = new DelegateProvider();
        // inboxProvider, outboxProvider and lazyHolder form a loop: inbox uses lazyHolder, whose
        // delegate is built on outbox, which in turn uses inbox. No straight order can build that
        // loop, so lazyHolder goes in empty here and receives its delegate only after
        // outboxProvider exists.
        this.inboxProvider = new InboxBinding(messageProvider, moduleComponent.appContextProvider, chatProvider, imageLoaderProvider, contextProvider, mailProvider, moduleComponent.inboxConfig, preferenceProvider, lazyHolder, appComponent.executor);
        this.outboxProvider = new OutboxBinding(viewHolder, inboxProvider);
        // Closes the cycle between lazyHolder and outboxProvider.
        DelegateProvider.setDelegate(lazyHolder, new OutboxDelegateBinding(moduleComponent.appContextProvider, moduleComponent.outboxConfig, moduleComponent.searchConfig, outboxProvider));
        this.trashProvider = new DialogBinding(viewHolder, sheetProvider);
        this.searchProvider = new SearchBinding(viewHolder, moduleComponent.baseProvider, moduleComponent.searchConfig);
        // The search chain runs from a bare SearchBinding, to a wrapped index, to a bare
        // SuggestBinding. The suggest binding then becomes the sole first-list entry of
        // historySet.
        Provider searchIndexBinding = new SearchIndexBinding(searchProvider, 0);
        this.searchIndexProvider = searchIndexBinding instanceof LazyProvider ? searchIndexBinding : new LazyProvider(searchIndexBinding);
        this.suggestProvider = new SuggestBinding(viewHolder, searchIndexProvider, CommonInputs.SHARED);
        Provider historyBinding = new HistoryBinding(dataStoreProvider, CommonInputs.SHARED, clockProvider, 0);
        this.historyProvider = historyBinding instanceof LazyProvider ? historyBinding : new LazyProvider(historyBinding);
        
        // One entry in the first list (suggest) and three in the second: the module's history set,
        // then trash and history.
        List<Provider> shareTargets = new ArrayList<>(1);
        List<Provider> recentInterceptors = new ArrayList<>(3);
        recentInterceptors.add(moduleComponent.historySet);
        recentInterceptors.add(trashProvider);
        shareTargets.add(suggestProvider);
        recentInterceptors.add(historyProvider);
        this.historySet = new CombinedSetProvider(shareTargets, recentInterceptors);
        Provider profileBinding = new ProfileBinding(moduleComponent.appContextProvider, historySet, dataSourceProvider);
        this.profileProvider = profileBinding instanceof LazyProvider ? profileBinding : new LazyProvider(profileBinding);
        // settingsProvider feeds AccountBinding, which also takes taskQueue, and both reach
        // SessionComponentBinding.
        Provider settingsBinding = new SettingsBinding(metricsRegistry, moduleComponent.appContextProvider, appComponent.appSettings, dataSourceProvider, appComponent.renderFactory);
        this.settingsProvider = settingsBinding instanceof LazyProvider ? settingsBinding : new LazyProvider(settingsBinding);
        Provider accountBinding = new AccountBinding(taskQueue, moduleComponent.appContextProvider, settingsProvider);
        this.accountProvider = accountBinding instanceof LazyProvider ? accountBinding : new LazyProvider(accountBinding);
        this.loginProvider = new LoginBinding(viewHolder, moduleComponent.loginConfig, 0);
        
        List<Provider> permissionInterceptors = new ArrayList<>(1);
        List<Provider> credentialInterceptors = new ArrayList<>(1);
        credentialInterceptors.add(moduleComponent.loginSet);
        permissionInterceptors.add(loginProvider);
        this.loginSet = new CombinedSetProvider(permissionInterceptors, credentialInterceptors);
        Provider logoutBinding = new LogoutBinding(loginSet, 0);
        this.logoutProvider = logoutBinding instanceof LazyProvider ? logoutBinding : new LazyProvider(logoutBinding);
        Provider sessionComponentBinding = new SessionComponentBinding(bannerProvider, formatterProvider, moduleComponent.sessionConfig, webProvider, moduleComponent.moduleEmitterProvider, appComponent.executor, profileProvider, dataStoreProvider, accountProvider, settingsProvider, appComponent.permissionChecker, logoutProvider, appComponent.adsLoader, appComponent.adsTracker, appComponent.adsTimer, appComponent.sessionLoader, pagerProvider);
        this.sessionComponent = sessionComponentBinding instanceof LazyProvider ? sessionComponentBinding : new LazyProvider(sessionComponentBinding);
    }
    
    /**
     * Builds a ViewControllerImpl from a fresh ViewState plus values taken from the view module
     * and the module component. Each value that must exist goes through Objects.requireNonNull,
     * which throws NullPointerException with the given message. So a missing config, request, view
     * config, view, adapter, service or primary executor fails here rather than later inside the
     * controller.
     */
    @Override
    public final ViewController createController() {
        ScopeConfig config = (ScopeConfig) scopeModule.config;
        Objects.requireNonNull(config, "Cannot return null from a non-@Nullable @Provides method");
        // scopeModule.request is read and checked twice: once here for the ViewState and again as
        // infoRequest for RequestInfo. Both reads take the same field.
        ScopeRequest request = (ScopeRequest) scopeModule.request;
        Objects.requireNonNull(request, "Cannot return null from a non-@Nullable @Provides method");
        InterceptorEmitter interceptorEmitter = (InterceptorEmitter) interceptorProvider.get();
        // Runs buildSetBindings in full, so every createController call resolves those providers
        // again and passes a freshly built set to bindListeners.
        BoundListeners boundListeners = buildSetBindings();
        HandlerConfig handlerConfig = moduleComponent.listenerRegistry.handlerConfig;
        ScopeRequest infoRequest = (ScopeRequest) scopeModule.request;
        Objects.requireNonNull(infoRequest, "Cannot return null from a non-@Nullable @Provides method");
        String requestId = (String) scopeModule.requestId;
        CalendarSource calendarSource = (CalendarSource) moduleComponent.calendarSourceProvider.get();
        RequestDetails details = scopeModule.requestDetails();
        RequestInfo requestInfo = new RequestInfo(infoRequest, requestId, calendarSource, details);
        AnalyticsTracker tracker = (AnalyticsTracker) analyticsProvider.get();
        // The request listener group holds all of the registry's request listeners plus one entry
        // that pairs the extra listener with the PRIMARY lane.
        SetBuilder builder = new SetBuilder(2);
        builder.addAll(moduleComponent.listenerRegistry.requestListeners);
        ExtraListener extraListener = (ExtraListener) moduleComponent.extraListenerProvider.get();
        TaskExecutor primary = TaskExecutors.PRIMARY;
        Objects.requireNonNull(primary, "Cannot return null from a non-@Nullable @Provides method");
        builder.add(new ListenerEntry(extraListener, primary));
        FixedSet requestListeners = builder.build();
        ListenerGroup listenerGroup = new ListenerGroup(requestListeners);
        ViewState state = new ViewState(config, request, interceptorEmitter, boundListeners, handlerConfig, requestInfo, tracker, listenerGroup);
        Context context = (Context) moduleComponent.appContextProvider.get();
        ViewConfig viewConfig = viewHolder.viewConfig;
        Objects.requireNonNull(viewConfig, "Cannot return null from a non-@Nullable @Provides method");
        View view = viewHolder.view;
        Objects.requireNonNull(view, "Cannot return null from a non-@Nullable @Provides method");
        ViewModule module = viewHolder;
        // Unlike its neighbours, viewListener is not passed through a null check, so it reaches
        // ViewControllerImpl as read.
        ViewListener viewListener = module.viewListener;
        ViewAdapter adapter = module.adapter;
        Objects.requireNonNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
        ModuleService service = (ModuleService) moduleComponent.serviceModule.service;
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        PreferenceEmitter preferenceEmitter = (PreferenceEmitter) preferenceProvider.get();
        // Passes lazyHolder through LazyProvider.lazy instead of calling get(), so the controller
        // receives a LazyValue rather than a resolved outbox object.
        LazyValue lazyTarget = LazyProvider.lazy(lazyHolder);
        Executor executor = (Executor) parentComponent.executor.get();
        return new ViewControllerImpl(
                state,
                context,
                viewConfig,
                view,
                viewListener,
                adapter,
                service,
                preferenceEmitter,
                lazyTarget,
                executor
        );
    }
    
    /**
     * Collects the view's listener entries into one SetBuilder and returns what
     * viewHolder.bindListeners gives back for the built set. The order is: three module broadcast
     * entries, module listeners on PRIMARY, the registry's view listeners, an empty set, the late
     * broadcast entry, the sheet handler on TERTIARY, the socket handler on SECONDARY, a
     * ContextListener on TERTIARY, the keyboard entry and the presenter handler on PRIMARY.
     * createController and both bundle methods call it, and each call builds a new set.
     */
    public final BoundListeners buildSetBindings() {
        ViewModule module = viewHolder;
        SetBuilder builder = new SetBuilder(12);
        builder.add((ListenerEntry) moduleComponent.primaryBroadcastEntry.get());
        builder.add((ListenerEntry) moduleComponent.secondaryBroadcastEntry.get());
        builder.add((ListenerEntry) moduleComponent.tertiaryBroadcastEntry.get());
        ModuleListener moduleListener = (ModuleListener) moduleComponent.moduleListenerProvider.get();
        TaskExecutor primary = TaskExecutors.PRIMARY;
        Objects.requireNonNull(primary, "Cannot return null from a non-@Nullable @Provides method");
        // ListenerSets.create pairs the module listener with the PRIMARY lane, and the result is
        // null-checked before its entries are added.
        Set moduleListeners = ListenerSets.create(moduleListener, primary);
        Objects.requireNonNull(moduleListeners, "Cannot return null from a non-@Nullable @Provides method");
        builder.addAll(moduleListeners);
        builder.addAll(moduleComponent.listenerRegistry.viewListeners);
        Set emptySet = Collections.emptySet();
        Objects.requireNonNull(emptySet, "Cannot return null from a non-@Nullable @Provides method");
        builder.addAll(emptySet);
        builder.add((ListenerEntry) moduleComponent.lateBroadcastEntry.get());
        SheetHandler sheetHandler = (SheetHandler) sheetProvider.get();
        TaskExecutor tertiary = TaskExecutors.TERTIARY;
        // The sheet handler is wrapped as a one-element set on the TERTIARY lane, the same lane
        // used below for the ContextListener.
        Set sheetListeners = Collections.singleton(new ListenerEntry(sheetHandler, tertiary));
        Objects.requireNonNull(sheetListeners, "Cannot return null from a non-@Nullable @Provides method");
        builder.addAll(sheetListeners);
        SocketHandler socketHandler = (SocketHandler) socketProvider.get();
        builder.add(new ListenerEntry(socketHandler, TaskExecutors.SECONDARY));
        Context context = (Context) moduleComponent.appContextProvider.get();
        AppService appService = (AppService) parentComponent.appServiceModule.service;
        Objects.requireNonNull(appService, "Cannot return null from a non-@Nullable @Provides method");
        ScopeRequest request = (ScopeRequest) scopeModule.request;
        Objects.requireNonNull(request, "Cannot return null from a non-@Nullable @Provides method");
        // The ContextListener is built anew on each call from the app context, the parent's app
        // service, the scope request and UI options resolved from the module's uiSource.
        UiOptions uiOptions = UiSupport.resolve(moduleComponent.uiSource);
        builder.add(new ListenerEntry(new ContextListener(context, appService, request, uiOptions), tertiary));
        // Unlike the sheet and socket handlers, the keyboard provider's value is cast straight to
        // a ListenerEntry, so whatever lane that entry carries is used as is.
        builder.add((ListenerEntry) keyboardProvider.get());
        PresenterHandler presenterHandler = (PresenterHandler) presenterProvider.get();
        builder.add(new ListenerEntry(presenterHandler, primary));
        return module.bindListeners(builder.build());
    }

    /**
     * Resolves five values from wrapped providers: banner, menu, preference, profile and data
     * store. Unlike the bundle methods below, it builds no listener set.
     */
    @Override
    public final CoreBundle createCoreBundle() {
        return new CoreBundle((BannerEmitter) bannerProvider.get(), (MenuEmitter) menuProvider.get(), (PreferenceEmitter) preferenceProvider.get(),
                (ProfileEmitter) profileProvider.get(), (DataStoreHandle) dataStoreProvider.get());
    }

    /**
     * Returns whatever the wrapped session component provider yields, cast to SessionGraph.
     */
    @Override
    public final SessionGraph getSessionGraph() {
        return (SessionGraph) sessionComponent.get();
    }

    /**
     * Resolves ten values in the same argument order as createSecondaryBundle; only the class
     * constructed differs. Because one argument is buildSetBindings(), each call also binds a
     * fresh listener set.
     */
    @Override
    public final PrimaryBundle createPrimaryBundle() {
        return new PrimaryBundle(
                (BannerEmitter) bannerProvider.get(),
                (PagerEmitter) pagerProvider.get(),
                (MenuEmitter) menuProvider.get(),
                (FormatterEmitter) formatterProvider.get(),
                buildSetBindings(),
                (ModuleEmitter) moduleComponent.moduleEmitterProvider.get(),
                (WebEmitter) webProvider.get(),
                (PermissionEmitter) permissionProvider.get(),
                (CameraEmitter) cameraProvider.get(),
                (DownloadEmitter) downloadProvider.get()
        );
    }

    /**
     * Reads the same provider that createCoreBundle and SessionComponentBinding use.
     */
    @Override
    public final ProfileEmitter getProfileEmitter() {
        return (ProfileEmitter) profileProvider.get();
    }

    /**
     * Same ten arguments and order as createPrimaryBundle, including a fresh buildSetBindings call
     * for each bundle.
     */
    @Override
    public final SecondaryBundle createSecondaryBundle() {
        return new SecondaryBundle(
                (BannerEmitter) bannerProvider.get(),
                (PagerEmitter) pagerProvider.get(),
                (MenuEmitter) menuProvider.get(),
                (FormatterEmitter) formatterProvider.get(),
                buildSetBindings(),
                (ModuleEmitter) moduleComponent.moduleEmitterProvider.get(),
                (WebEmitter) webProvider.get(),
                (PermissionEmitter) permissionProvider.get(),
                (CameraEmitter) cameraProvider.get(),
                (DownloadEmitter) downloadProvider.get()
        );
    }

    /**
     * Reads the provider built on menuSet, the same one createCoreBundle and both bundle methods
     * use.
     */
    @Override
    public final MenuEmitter getMenuEmitter() {
        return (MenuEmitter) menuProvider.get();
    }

    /**
     * Reads the same provider as createController, so both return what interceptorProvider yields
     * on get().
     */
    @Override
    public final InterceptorEmitter getInterceptorEmitter() {
        return (InterceptorEmitter) interceptorProvider.get();
    }
}

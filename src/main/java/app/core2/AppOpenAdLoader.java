/*
 * Starts app open ad loads and turns loaded request data into an ad handle. loadAd checks the
 * calling thread and the ad unit, fills the shared requestBuilder and passes an AppOpenRequestData
 * to adSource.load. It keeps the returned future in pendingLoad, and a listener on that future
 * hands the outcome to a LoadResultHandler on the executor. createAdHandle registers adConfig's
 * listener and leaves the final build to subclasses through buildPipeline, while isLoading reports
 * whether the stored future is still running.
 */
package app.core2;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public abstract class AppOpenAdLoader implements AdLoader {
    public final Context context;
    public final Executor executor;
    public final AdSdkComponent component;
    public final AdSource adSource;
    public final AppOpenListener adConfig;
    public final RequestBuilder requestBuilder;
    public final VersionInfo environment;
    /**
     * Made once per loader, so every AdViewBinding from createAdHandle wraps this same
     * FrameLayout.
     */
    public final ViewGroup container;
    public final ViewState viewHolder;
    /**
     * Set by loadAd. While it is non-null, loadAd returns false for new requests, and isLoading
     * reads it without taking the lock.
     */
    public AdFuture pendingLoad;

    public AppOpenAdLoader(Context context, Executor executor, AdSdkComponent component, AdSource adSource,
                           AppOpenListener adConfig, RequestBuilder requestBuilder, VersionInfo environment) {
        this.context = context;
        this.executor = executor;
        this.component = component;
        this.adSource = adSource;
        this.adConfig = adConfig;
        this.requestBuilder = requestBuilder;
        this.environment = environment;
        container = new FrameLayout(context);
        viewHolder = component.viewState();
    }

    /**
     * Returns true only when a load was handed to adSource. It is synchronized because the shared
     * requestBuilder fields and pendingLoad are written here.
     */
    @Override
    public final synchronized boolean loadAd(
            app.client.AdRequest request, String adUnitId, AdLoadCallback resultCallback, AdLoadListener listener) {
        Timeline timeline = app.timeline.TimelineFactory.create(context, 7, request);
        boolean threadCheckRelaxed = false;
        if (((Boolean) LoadFeatures.THREAD_CHECK.get()).booleanValue()) {
            Flag loadThreadCheckFlag = Flags.LOAD_THREAD_CHECK;
            if ((Boolean) app.client.ClientFlags.INSTANCE.store.get(loadThreadCheckFlag)) {
                threadCheckRelaxed = true;
            }
        }
        int sdkInt = environment.sdkVersion;
        Flag minSdkFlag = Flags.LOAD_THREAD_CHECK_MIN_SDK;
        app.client.ClientFlags clientSettings = app.client.ClientFlags.INSTANCE;
        // The main-thread check is skipped only when THREAD_CHECK and LOAD_THREAD_CHECK are both
        // on and the SDK level reaches the flag's minimum. For example, with a minimum of 30, SDK
        // 28 is still checked even when relaxed.
        if (sdkInt < ((Integer) clientSettings.store.get(minSdkFlag)).intValue() || !threadCheckRelaxed) {
            app.checks.ThreadChecks.checkMainThread("loadAd must be called on the main UI thread.");
        }
        // A null ad unit returns false at once, and the LoaderTask posted to the executor runs
        // after loadAd has already returned.
        if (adUnitId == null) {
            AdLog.error("Ad unit ID should not be null for app open ad.");
            executor.execute(new app.tasks.LoaderTask(this, 4));
            return false;
        }
        if (pendingLoad != null) return false;
        // Stays null unless latency tracking is on and the source has an adapter; the handler
        // receives it either way.
        LatencyTracker adapterLatency = null;
        if (((Boolean) LatencyFeatures.ENABLED.get()).booleanValue() && adSource.getAdapter() != null) {
            adapterLatency = ((MediationAdapter) adSource.getAdapter()).createLatencyTracker();
            adapterLatency.setFormat(7);
            adapterLatency.setRequestAgent(request.requestAgent);
        }
        TestModeHelper.update(context, request.testMode);
        Flag autoResetFlag = Flags.AUTO_RESET;
        if ((Boolean) clientSettings.store.get(autoResetFlag) && request.testMode) {
            component.testModeState().setActive(true);
        }
        RequestBuilder builder = requestBuilder;
        builder.adUnitId = adUnitId;
        builder.adSize = app.client.AdSize.appOpen();
        builder.request = request;
        RequestConfig config = builder.build();
        AppOpenRequestData generatedRequestData = new AppOpenRequestData(null);
        generatedRequestData.config = config;
        AdFuture signals = adSource.load(
                new AdLoadRequest(generatedRequestData, null),
                new LoaderCallback(this, 4), null);
        pendingLoad = signals;
        LoadResultHandler loadCallback = new LoadResultHandler(this, listener, adapterLatency, timeline, generatedRequestData);
        signals.addListener(new FutureListener(signals, loadCallback, 1, null), executor);
        return true;
    }

    /**
     * loadedAd must be an AppOpenRequestData or the cast throws ClassCastException. With
     * PIPELINE_GATE on, adConfig itself is registered as the lifecycle and ad listener. Otherwise
     * a copy that delegates to adConfig fills six listener lists.
     */
    public final synchronized AppOpenAd createAdHandle(RequestData loadedAd) {
        AppOpenRequestData generatedRequestData = (AppOpenRequestData) loadedAd;
        Flag pipelineGate = Flags.PIPELINE_GATE;
        if (((Boolean) app.client.ClientFlags.INSTANCE.store.get(pipelineGate)).booleanValue()) {
            AdViewBinding handle = new AdViewBinding(container, 0);
            ContextBuilder ctxBuilder = new ContextBuilder();
            ctxBuilder.context = context;
            ctxBuilder.config = generatedRequestData.config;
            RequestContext pipeline = new RequestContext(ctxBuilder);
            AdListenerRegistry builder = new AdListenerRegistry();
            builder.addLifecycleListener(adConfig, executor);
            builder.addAdListener(adConfig, executor);
            return buildPipeline(handle, pipeline, new ListenerSet(builder));
        }
        // The copy shares adConfig's callback and keeps adConfig as its delegate. The one copy
        // goes into every list and also becomes the registry's delegate.
        AppOpenListener clonedConfig = new AppOpenListener(adConfig.callback);
        clonedConfig.delegate = adConfig;
        AdListenerRegistry fullBuilder = new AdListenerRegistry();
        fullBuilder.adListeners.add(new ListenerEntry(clonedConfig, executor));
        fullBuilder.clickListeners.add(new ListenerEntry(clonedConfig, executor));
        fullBuilder.eventListeners.add(new ListenerEntry(clonedConfig, executor));
        fullBuilder.appEventListeners.add(new ListenerEntry(clonedConfig, executor));
        fullBuilder.loadListeners.add(new ListenerEntry(clonedConfig, executor));
        fullBuilder.impressionListeners.add(new ListenerEntry(clonedConfig, executor));
        fullBuilder.delegate = clonedConfig;
        AdViewBinding handle = new AdViewBinding(container, 0);
        ContextBuilder ctxBuilder = new ContextBuilder();
        ctxBuilder.context = context;
        ctxBuilder.config = generatedRequestData.config;
        RequestContext pipeline = new RequestContext(ctxBuilder);
        ListenerSet listenerSet = new ListenerSet(fullBuilder);
        return buildPipeline(handle, pipeline, listenerSet);
    }

    @Override
    public final boolean isLoading() {
        // Read once into a local so that the null check and isDone see the same future.
        Future p = pendingLoad;
        return p != null && !p.isDone();
    }

    public abstract AppOpenAd buildPipeline(
            AdViewBinding handle, RequestContext pipeline, ListenerSet listeners);
}

// Stand-ins for Google Mobile Ads and Media3 internals (not served here), under the names the app's code uses: only the members the code calls.
package app.core2;

import android.content.Context;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.util.Log;
import android.view.ViewGroup;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import org.json.JSONException;
import org.json.JSONObject;

// ---- Mobile Ads: the app-open load ----

interface AdLoader {
    boolean loadAd(app.client.AdRequest request, String adUnitId, AdLoadCallback resultCallback, AdLoadListener listener);

    boolean isLoading();
}

interface AdLoadCallback {
}

interface AdLoadListener {
    void onAdLoaded(AppOpenAd ad);
}

class ViewState {
    ViewState(Object... inputs) {
    }
}

class TestModeState {
    boolean active;

    void setActive(boolean active) {
        this.active = active;
    }
}

class AdSdkComponent {
    final ViewState viewState = new ViewState();
    final TestModeState testModeState = new TestModeState();

    ViewState viewState() {
        return viewState;
    }

    TestModeState testModeState() {
        return testModeState;
    }
}

final class LoadFeatures {
    static final Flag THREAD_CHECK = new Flag(false);
}

final class LatencyFeatures {
    static final Flag ENABLED = new Flag(false);
}

final class Flags {
    static final Flag LOAD_THREAD_CHECK = new Flag(false);
    static final Flag LOAD_THREAD_CHECK_MIN_SDK = new Flag(Integer.MAX_VALUE);
    static final Flag AUTO_RESET = new Flag(false);
    static final Flag PIPELINE_GATE = new Flag(false);
}

class AdLog extends common.AdLog {
}

interface LatencyTracker {
    void setFormat(int format);

    void setRequestAgent(String requestAgent);
}

interface MediationAdapter {
    LatencyTracker createLatencyTracker();
}

final class TestModeHelper {
    static boolean testMode;

    static void update(Context context, boolean testMode) {
        TestModeHelper.testMode = testMode;
    }
}

/** Builds the request of one load: ad unit, size and the request JSON the request pieces fill. */
class RequestBuilder extends Binding {
    String adUnitId;
    app.client.AdSize adSize;
    app.client.AdRequest request;
    final List<String> experimentIds = new ArrayList<>();
    String attributionToken;

    RequestBuilder(Object... inputs) {
        super(inputs);
    }

    RequestConfig build() {
        JSONObject json = new JSONObject();
        try {
            json.put("slotname", adUnitId).put("format", adSize.name);
        } catch (JSONException e) {
            util.ErrorSink.onJsonError();
        }
        new ExperimentIdsAppender(experimentIds).appendTo(json);
        new AttributionTokenSetter(attributionToken).apply(json);
        return new RequestConfig(adUnitId, adSize, request, json);
    }
}

final class RequestConfig {
    final String adUnitId;
    final app.client.AdSize adSize;
    final app.client.AdRequest request;
    final JSONObject json;

    RequestConfig(String adUnitId, app.client.AdSize adSize, app.client.AdRequest request, JSONObject json) {
        this.adUnitId = adUnitId;
        this.adSize = adSize;
        this.request = request;
        this.json = json;
    }
}

class RequestData {
    RequestConfig config;
}

final class AppOpenRequestData extends RequestData {
    AppOpenRequestData(Object response) {
    }
}

class VersionInfo {
    final int sdkVersion;

    VersionInfo(int sdkVersion) {
        this.sdkVersion = sdkVersion;
    }
}

/**
 * Serves the request: there is no network, so the ad is made from the request at once. The future
 * comes from the request's app-open component graph, built under the SDK's root graph.
 */
class AdSource {
    final RootComponent component;

    AdSource(RootComponent component) {
        this.component = component;
    }

    Object getAdapter() {
        return null;
    }

    AdFuture load(AdLoadRequest request, LoaderCallback callback, Object extra) {
        RequestData data = (RequestData) request.data;
        ContextBuilder requestContext = new ContextBuilder();
        requestContext.context = component.context.context;
        requestContext.config = data.config;
        AdFuture future = new ServiceContainer(component, new app.appopen.AppOpenModule(), new app.common.AdLoaderModule(),
                new app.common.ImpressionModule(), new RequestContext(requestContext), new app.runtime.RuntimeModule(),
                new LoadCoordinator(), new LoadThrottler()).getAdService();
        Log.i("Ads", "Requesting app open ad " + data.config.json);
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                future.complete(callback.create(data));
            } catch (RuntimeException e) {
                future.completeExceptionally(e);
            }
        });
        return future;
    }
}

final class LoaderCallback {
    final AppOpenAdLoader loader;
    final int kind;

    LoaderCallback(AppOpenAdLoader loader, int kind) {
        this.loader = loader;
        this.kind = kind;
    }

    AppOpenAd create(RequestData data) {
        return loader.createAdHandle(data);
    }
}

final class LoadResultHandler {
    final AppOpenAdLoader loader;
    final AdLoadListener listener;

    LoadResultHandler(AppOpenAdLoader loader, AdLoadListener listener, LatencyTracker tracker, Timeline timeline, RequestData data) {
        this.loader = loader;
        this.listener = listener;
    }

    void onSuccess(Object ad) {
        listener.onAdLoaded((AppOpenAd) ad);
    }

    void onFailure(Throwable error) {
        loader.adConfig.onAdFailedToLoad(0, String.valueOf(error.getMessage()));
    }
}

/** Hands a finished future's value or error to its handler. */
final class FutureListener implements Runnable {
    final Future<?> future;
    final LoadResultHandler handler;

    FutureListener(Future<?> future, LoadResultHandler handler, int kind, Object extra) {
        this.future = future;
        this.handler = handler;
    }

    @Override
    public void run() {
        Object value;
        try {
            value = future.get();
        } catch (ExecutionException e) {
            handler.onFailure(e.getCause());
            return;
        } catch (InterruptedException | RuntimeException e) {
            handler.onFailure(e);
            return;
        }
        handler.onSuccess(value);
    }
}

final class AdViewBinding {
    final ViewGroup container;

    AdViewBinding(ViewGroup container, int kind) {
        this.container = container;
    }

    AdViewBinding(Object... inputs) {
        this(null, 0);
    }
}

final class ContextBuilder {
    Context context;
    RequestConfig config;
}

final class RequestContext {
    final Context context;
    final RequestConfig config;

    RequestContext(ContextBuilder builder) {
        context = builder.context;
        config = builder.config;
    }

    RequestContext(Object... inputs) {
        context = null;
        config = null;
    }
}

final class ListenerEntry {
    final Object listener;
    final Executor executor;

    ListenerEntry(Object listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}

final class AdListenerRegistry {
    final Set<ListenerEntry> adListeners = new HashSet<>();
    final Set<ListenerEntry> clickListeners = new HashSet<>();
    final Set<ListenerEntry> eventListeners = new HashSet<>();
    final Set<ListenerEntry> appEventListeners = new HashSet<>();
    final Set<ListenerEntry> loadListeners = new HashSet<>();
    final Set<ListenerEntry> impressionListeners = new HashSet<>();
    final Set<ListenerEntry> lifecycleListeners = new HashSet<>();
    Object delegate;

    void addLifecycleListener(Object listener, Executor executor) {
        lifecycleListeners.add(new ListenerEntry(listener, executor));
    }

    void addAdListener(Object listener, Executor executor) {
        adListeners.add(new ListenerEntry(listener, executor));
    }
}

final class ListenerSet {
    final AdListenerRegistry registry;

    ListenerSet(AdListenerRegistry registry) {
        this.registry = registry;
    }
}

// ---- Mobile Ads: request signals, messages, settings and providers ----

interface ParamsAppender {
    void appendTo(Object params);
}

interface JsonUpdater {
    void apply(Object json);
}

interface PendingResult {
}

class ChainedResult implements PendingResult {
    static ChainedResult from(SettableResult result) {
        return result;
    }
}

class SettableResult extends ChainedResult {
}

final class FailedResult extends ChainedResult {
    final Exception error;

    FailedResult(Exception error) {
        this.error = error;
    }
}

interface SignalSource {
    PendingResult fetchAdIdQuery();

    int getVersion();
}

final class AdIdSettings {
}

final class ConfigFlag {
}

final class ConfigFlags {
    static final ConfigFlag adIdQueryEnabled = new ConfigFlag();
    static final ConfigFlag adIdQueryTimeoutMs = new ConfigFlag();
}

interface ResultExecutor {
}

final class PooledExecutor implements ResultExecutor {
    final Executor executor;

    PooledExecutor(Executor executor) {
        this.executor = executor;
    }
}

final class AdExecutors {
    static final ResultExecutor defaultExecutor = new PooledExecutor(Runnable::run);
    static final ResultExecutor DEFAULT = defaultExecutor;
}

final class AdIdFetchTask implements Runnable {
    AdIdFetchTask(Context context, SettableResult result) {
    }

    @Override
    public void run() {
    }
}

final class AdIdQueryMapper {
    static final AdIdQueryMapper instance = new AdIdQueryMapper();
}

final class AdIdFallback {
    AdIdFallback(AdIdSignalProvider provider, int kind) {
    }
}

interface SignalTask {
    AdFuture run();

    int getId();
}

interface AdExecutorService {
    AdFuture submit(Callable<?> task);
}

final class DeferredResultCallable implements Callable<Object> {
    DeferredResultCallable(DeferredResultTask task, int kind) {
    }

    @Override
    public Object call() {
        return null;
    }
}

interface MessageHandler {
}

interface AdMessageHandler {
    void onConsentChanged(Object requestId, Map responseBundle);
}

interface ActiveViewCallback {
}

final class UpdateActiveViewHandler implements MessageHandler {
    UpdateActiveViewHandler(ActiveViewTracker tracker) {
    }
}

final class UntrackActiveViewHandler implements MessageHandler {
    UntrackActiveViewHandler(ActiveViewTracker tracker) {
    }
}

class MessageChannel {
    PendingResult pending;

    void checkOpen() {
    }
}

final class MessageRoute {
    MessageRoute(String path, MessageHandler handler) {
    }
}

interface MapCallback {
    default void onEventReceived(Map map) {
        handle(map);
    }

    default void handle(Map map) {
        onEventReceived(map);
    }
}

interface ListenerCall {
    void invoke(Object listener);
}

interface CodeReceiver {
    void receive(int code);
}

interface ValueFactory extends ValueProvider {
}

interface ProviderFactory extends Provider {
}

class AdSettingsFactory implements ValueProvider {
    @Override
    public common.AdSettings get() {
        return new common.AdSettings();
    }
}

final class AdSettingsHolder {
    AdSettingsHolder(common.AdSettings settings) {
    }
}

interface NameProvider {
    String getName();
}

interface ClockProvider {
}

interface TaskExecutor extends Executor {
}

final class TaskExecutors {
    static final TaskExecutor DEFAULT = Runnable::run;
    static final TaskExecutor PRIMARY = DEFAULT, SECONDARY = DEFAULT, TERTIARY = DEFAULT;
}

final class ScheduledTask {
    ScheduledTask(String name, registry.BindingsRegistry registry, ClockProvider clock, ScheduledExecutorService service, TaskExecutor executor) {
    }
}

interface SessionStarter {
}

interface InitFailureLog {
}

interface SessionHolder {
}

class Session {
    Session(Object... inputs) {
    }
}

interface Mapper {
    Object apply(Object value);
}

class SessionProvider extends Binding {
    SessionProvider(Object... inputs) {
        super(inputs);
    }

    SessionInfo currentSession() {
        return null;
    }
}

final class SessionInfo {
    n9.RequestParcel request;
    String tag;
    n9.ExtraOptions options;
}

interface SessionSource {
}

class SessionSourceImpl implements SessionSource {
    final Settings settings = new Settings();

    static final class Settings {
        Object config;
        Object metadata;
    }
}

final class ConfigReader {
    int value;

    ConfigReader(Object config) {
    }

    ConfigReader read() {
        return this;
    }
}

class TrackInfo {
}

final class BasicTrackInfo extends TrackInfo {
    BasicTrackInfo(n9.RequestParcel request, String tag, int value, Object metadata, n9.ExtraOptions options) {
    }
}

class ParcelData {
    ParcelData(Parcel parcel) {
    }
}

class ParcelableState {
    ParcelableState(Parcel parcel) {
    }
}

final class Slot {
}

interface SlotOwner {
}

interface TimingSource {
}

interface MeasurementListener {
}

// ---- Media3 ----

final class Util {
    static final int SDK_INT = util.Util.SDK_INT;

    static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}

final class Platform {
    static final int SDK_INT = util.Util.SDK_INT;
    static final int version = util.Util.SDK_INT;
}

final class ExtrasListBuilder {
    final List<Object> items = new ArrayList<>();

    ExtrasListBuilder add(Object item) {
        items.add(item);
        return this;
    }

    ExtrasList build() {
        return new ExtrasList(items);
    }
}

final class ExtraEntry {
}

final class EmptyTimeline extends Timeline {
    @Override
    public int getIndexOfPeriod(Object uid) {
        return -1;
    }

    @Override
    public int getPeriodCount() {
        return 0;
    }

    @Override
    public int getWindowCount() {
        return 0;
    }

    @Override
    public TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public TimelineWindow getWindowAt(int windowIndex, TimelineWindow window, boolean setIds, long defaultPositionMs) {
        throw new IndexOutOfBoundsException();
    }
}

class BaseBuffer {
    final int variant;
    int flags;

    BaseBuffer(int variant) {
        this.variant = variant;
    }

    final boolean hasFlag(int flag) {
        return (flags & flag) == flag;
    }

    final void addFlag(int flag) {
        flags |= flag;
    }
}

final class BufferMetadata {
}

class DecoderInputBuffer extends BaseBuffer {
    ByteBuffer data;
    long timeUs;

    /**
     * Both arguments are only partly used here: paddingSize is ignored and mode only sets variant.
     * Media3's DecoderInputBuffer adds the padding to every buffer it allocates.
     */
    DecoderInputBuffer(int mode, int paddingSize) {
        super(mode);
    }

    void clear() {
        flags = 0;
        if (data != null) data.clear();
    }

    /** Grows data to hold length more bytes, keeping what it holds. */
    final void ensureCapacity(int length) {
        if (data == null) {
            data = ByteBuffer.allocate(length);
        } else if (data.remaining() < length) {
            ByteBuffer grown = ByteBuffer.allocate(data.position() + length);
            data.flip();
            grown.put(data);
            data = grown;
        }
    }
}

interface SampleSizeSource {
    int getValue();

    int getFeatureVersion();

    boolean isReady();
}

final class ByteReader {
    final ByteBuffer bytes;

    ByteReader(ByteBuffer bytes) {
        this.bytes = bytes;
    }

    void skip(int count) {
        bytes.position(bytes.position() + count);
    }

    int readInt() {
        return bytes.getInt();
    }
}

final class LeafBox {
    final ByteReader data;

    LeafBox(ByteReader data) {
        this.data = data;
    }
}

interface WakeupCallback {
    void wake();
}

class SinkEventListener {
    Renderer renderer;

    static final class Renderer {
        WakeupCallback wakeupCallback;
    }
}

final class StateHolder {
    AudioTrack audioTrack;
    SinkEventListener listener;
    boolean playing;
}

final class StreamCallbackOwner {
    StateHolder state;
}

/** Events queued for the player's listeners; this stand-in has none to deliver them to. */
class ListenerQueue {
    final ArrayDeque<Object> queued = new ArrayDeque<>();

    void queueEvent(int eventId, Object event) {
        queued.add(event);
    }

    /**
     * Queued events are dropped unsent. Media3's ListenerSet.flushEvents instead hands each queued
     * event to every listener.
     */
    void flushEvents() {
        queued.clear();
    }
}

final class EventQueue extends ListenerQueue {
}

final class EventTime {
}

final class EventCollector {
    final Map<Integer, EventTime> eventTimes = new HashMap<>();
    final ListenerQueue listeners = new ListenerQueue();

    EventTime createEventTime() {
        return new EventTime();
    }
}

interface ErrorSink {
}

class PlayerEventHandler implements ErrorSink {
    Owner owner;

    static final class Owner {
        Object collector;
    }
}

class ErrorReporter {
    ErrorSink sink;
}

final class PlayWhenReadyEvent {
    final boolean enabled;

    PlayWhenReadyEvent(boolean enabled) {
        this.enabled = enabled;
    }
}

final class PlayerCore {
    boolean playWhenReady;
    final EventQueue listeners = new EventQueue();
}

class PlayerListenerAdapter {
    PlayerCore player;
}

final class OwnerHolder {
    Object listener;
}

final class EventInfo {
}

final class SetupInfo {
}

final class BufferInfo {
}

final class PlayerHandle {
}

final class TrackEvents {
}

final class LoadFormat {
}

final class LoadDetails {
}

final class LoadInfo {
}

final class LoadData {
}

final class PositionInfo {
}

final class PlaybackError {
}

final class PlaybackEventTime {
}

final class PlaybackEventCall {
    PlaybackEventCall(PlaybackEventTime eventTime, int kind) {
    }
}

final class PlaybackAnalytics {
    final Map<Integer, PlaybackEventTime> eventTimes = new HashMap<>();
    final ListenerQueue listeners = new ListenerQueue();

    PlaybackEventTime currentEventTime() {
        return new PlaybackEventTime();
    }
}

abstract class PlaybackListenerAdapter implements PlaybackEventListener {
    Source source;

    static final class Source {
        Object analytics;
    }
}

class PlaybackEventDispatcher {
    PlaybackEventListener listener;
}

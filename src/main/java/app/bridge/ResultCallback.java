/*
 * Implements five callbacks, each reading _owner as a different type. onActivityResult hands a
 * picked image, or a cancel, to a BaseActivity's view model. apply builds a Maybe that emits a
 * campaign only if a matching impression is stored or the campaign is a test campaign. invoke
 * passes playback parameters to a player listener. then copies a finished Task into a
 * TaskCompletionSource. onFailure sends an exception to a MaybeEmitter.
 */
package app.bridge;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.PlaybackInfo;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.base.BaseActivity;

import com.google.firebase.inappmessaging.internal.ImpressionStorageClient;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignProto.ThickContent;

import g1.o_2;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.fuseable.FuseToObservable;
import io.reactivex.internal.fuseable.ScalarCallable;
import io.reactivex.internal.operators.maybe.MaybeFilterSingle;
import io.reactivex.internal.operators.maybe.MaybeJust;
import io.reactivex.internal.operators.maybe.MaybeMap;
import io.reactivex.internal.operators.maybe.MaybeToObservable;
import io.reactivex.internal.operators.observable.ObservableAnySingle;
import io.reactivex.internal.operators.observable.ObservableEmpty;
import io.reactivex.internal.operators.observable.ObservableFlatMap;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.internal.operators.observable.ObservableScalarXMap;
import io.reactivex.internal.operators.single.SingleDoOnError;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.internal.operators.single.SingleJust;
import io.reactivex.internal.operators.single.SingleResumeNext;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

public final class ResultCallback implements ListenerSet.Event, Continuation, mh.c_2, OnFailureListener, ActivityResultCallback<ActivityResult> {
    public final Object _owner;
    public ResultCallback(Object owner) {_owner = owner;}
    @Override
    public void onActivityResult(ActivityResult value) {
    final BaseActivity baseActivity = (BaseActivity) _owner;
    final ActivityResult result1 = (ActivityResult) value;
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result1, "result");
        // -1 is Activity.RESULT_OK; every other result code is treated as a cancel.
        if (result1.getResultCode() == -1) {
            final Intent intent2 = result1.getData();
            if (intent2 != null) {
                // The picked image's sample flag carries over to this screen.
                baseActivity.setSampleImage(intent2.getBooleanExtra("ARG_IS_SAMPLE_IMAGE", false));
            }
            // The sample flag is set before onImagePicked runs, and the image is passed on only
            // when the returned intent carries a URI.
            final Intent intent1 = result1.getData();
            if (intent1 != null) {
                final Uri first = intent1.getData();
                if (first != null) {
                    baseActivity.getViewModel().onImagePicked(first);
                }
            }
        } else {
            baseActivity.getViewModel().onPickCanceled();
        }
    }

    }
    @Override
    public Object apply(Object value) {
    final InAppMessageStreamManager loader = (InAppMessageStreamManager) _owner;
    final ThickContent campaign = (ThickContent) value;
    Objects.requireNonNull(loader);
    Maybe result;
    // Test campaigns pass straight through. All others are emitted only if
    // campaignId is found among the stored keys.
    if (campaign.getIsTestCampaign()) {
        result = new MaybeJust<>(campaign);
    } else {
        ImpressionStorageClient storage = loader.impressionStorageClient;
        Objects.requireNonNull(storage);
        String campaignId;
        // The id comes from the vanilla payload when the payload case is 1, and from the
        // experimental payload otherwise.
        if (s.h_2.c(campaign.getPayloadCase(), 1)) {
            campaignId = campaign.getVanillaPayload().getCampaignId();
        } else {
            campaignId = campaign.getExperimentalPayload().getCampaignId();
        }
        // The stored impressions pass through o_2, are flattened one by one by o1.a_2 and mapped
        // by g1.u_2 before each item is compared with campaignId.
        Maybe stored = storage.getAllImpressions();
        o_2 mapper = o_2.INSTANCE;
        MaybeMap mapped = new MaybeMap<>(stored, mapper);
        o1.a_2 flatMapper = o1.a_2.INSTANCE;
        // A Maybe that can convert itself to an Observable is used directly; otherwise it is
        // wrapped.
        Observable observable = (Object) mapped instanceof FuseToObservable ? ((FuseToObservable) (Object) mapped).fuseToObservable() : new MaybeToObservable<>(mapped);
        Objects.requireNonNull(observable);
        int bufferSize = Flowable.bufferSize();
        // Concurrency is unbounded, and the buffer size follows Flowable's default.
        ObjectHelper.verifyPositive(Integer.MAX_VALUE, "maxConcurrency");
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        Observable flattened;
        if (observable instanceof ScalarCallable) {
            // A scalar source is flattened directly.
            Object single = ((ScalarCallable) observable).call();
            // A scalar source that holds null becomes an empty Observable rather than being
            // mapped.
            flattened = single == null ? ObservableEmpty.INSTANCE : ObservableScalarXMap.scalarXMap(single, (Function) flatMapper);
        } else {
            flattened = new ObservableFlatMap<>(observable, (Function) flatMapper, false, Integer.MAX_VALUE, bufferSize);
        }
        g1.u_2 keyMapper = g1.u_2.INSTANCE;
        ObservableMap keys = new ObservableMap<>(flattened, keyMapper);
        Objects.requireNonNull(campaignId, "element is null");
        // The Single below emits true as soon as any key equals campaignId, and false if none
        // does.
        Predicate idPredicate = Functions.equalsWith(campaignId);
        ObservableAnySingle matches = new ObservableAnySingle<>(keys, idPredicate);
        mh.b_2 errorHandler = app.ui.events.PreferenceHelper.INSTANCE;
        // Errors are first given to PreferenceHelper.INSTANCE, then replaced by false, so a failed
        // lookup never ends the chain with an error.
        SingleDoOnError withErrorHandler = new SingleDoOnError<>(matches, errorHandler);
        Boolean fallback = Boolean.FALSE;
        Objects.requireNonNull(fallback, "value is null");
        SingleJust fallbackSingle = new SingleJust<>(fallback);
        Function fallbackSupplier = Functions.justFunction(fallbackSingle);
        SingleResumeNext resumed = new SingleResumeNext<>(withErrorHandler, fallbackSupplier);
        ue.b0_2 logAction = new ue.b0_2(campaign, 1);
        SingleDoOnSuccess logged = new SingleDoOnSuccess<>(resumed, logAction);
        g1.c_2 predicate = g1.c_2.INSTANCE;
        // The boolean, after ue.b0_2 has seen it, is filtered by g1.c_2, and only a surviving
        // value is mapped by u0 with the campaign.
        MaybeFilterSingle filtered = new MaybeFilterSingle<>(logged, predicate);
        u0 campaignMapper = new u0(campaign);
        result = new MaybeMap<>(filtered, campaignMapper);
    }
    return result;

    }
    @Override
    public void invoke(Object value) {
    final g1.r0_2.d_2 listener = (g1.r0_2.d_2) value;
    final PlaybackInfo playbackInfo = (PlaybackInfo) _owner;
    listener.I(playbackInfo.playbackParameters);

    }
    @Override
    public Object then(Task task) {
    final TaskCompletionSource source = (TaskCompletionSource) _owner;
    ExecutorService executor = rd.k0_2.a;
    if (task.isSuccessful()) {
        // A successful task passes its result on unchanged.
        source.setResult(task.getResult());
    } else {
        Exception exception = task.getException();
        // A canceled task is not successful and has no exception, so requireNonNull throws
        // NullPointerException here instead of failing the source.
        Objects.requireNonNull(exception);
        source.setException(exception);
    }
    return null;

    }
    @Override
    public void onFailure(Exception exception) {
    // Here _owner is the emitter of the Maybe that waits on the failed operation.
    final MaybeEmitter emitter = (MaybeEmitter) _owner;
    // The error is delivered before the emitter completes.
    emitter.onError(exception);
    emitter.onComplete();

    }
}

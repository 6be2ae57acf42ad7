package app.bridge;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.base.BaseActivity;

import com.google.firebase.inappmessaging.internal.ImpressionStorageClient;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignProto.ThickContent;

import g1.o_2;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

/**
 * Each method casts _owner to the type its own interface needs, so an instance only works for the
 * interface that matches the owner it was built with.
 */
public final class ResultCallback implements i1.l_2.a_2, kb.a_2, mh.c_2, kb.e_2, ActivityResultCallback<ActivityResult> {
    public final Object _owner;
    public ResultCallback(Object owner) {_owner = owner;}
    @Override
    public void onActivityResult(ActivityResult value) {
    final BaseActivity baseActivity = (BaseActivity) _owner;
    final ActivityResult result1 = (ActivityResult) value;
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result1, "result");
        // -1 is Android's RESULT_OK. Every other result code, including a cancel, goes to
        // onPickCanceled.
        if (result1.getResultCode() == -1) {
            final Intent intent2 = result1.getData();
            if (intent2 != null) {
                // The picked image's sample flag carries over to this screen.
                baseActivity.setSampleImage(intent2.getBooleanExtra("ARG_IS_SAMPLE_IMAGE", false));
            }
            final Intent intent1 = result1.getData();
            if (intent1 != null) {
                final Uri first = intent1.getData();
                // A successful result with no data URI reports nothing to the view model, neither
                // a pick nor a cancel.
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
    hh.h_2 result;
    // Test campaigns pass straight through. All others are emitted only if
    // campaignId is found among the stored keys.
    if (campaign.getIsTestCampaign()) {
        result = new th.m_2<>(campaign);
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
        hh.h_2 stored = storage.getAllImpressions();
        o_2 mapper = o_2.INSTANCE;
        th.n_2 mapped = new th.n_2<>(stored, mapper);
        o1.a_2 flatMapper = o1.a_2.INSTANCE;
        hh.l_2 observable = (Object) mapped instanceof ph.d_2 ? ((ph.d_2) (Object) mapped).b() : new th.v_2<>(mapped);
        Objects.requireNonNull(observable);
        int bufferSize = hh.d_2.A;
        // Concurrency is unbounded. Both values are only validated here.
        eb.i0_2.a(Integer.MAX_VALUE, "maxConcurrency");
        eb.i0_2.a(bufferSize, "bufferSize");
        hh.l_2 flattened;
        if (observable instanceof ph.h_2) {
            // A scalar source is flattened directly.
            Object single = ((ph.h_2) observable).call();
            flattened = single == null ? uh.d_2.A : new uh.m_2<>(single, flatMapper);
        } else {
            flattened = new uh.f_2<>(observable, flatMapper, false, Integer.MAX_VALUE, bufferSize);
        }
        g1.u_2 keyMapper = g1.u_2.INSTANCE;
        uh.k_2 keys = new uh.k_2<>(flattened, keyMapper);
        Objects.requireNonNull(campaignId, "element is null");
        oh.a_2.e_2 idPredicate = new oh.a_2.e_2<>(campaignId);
        uh.c_2 matches = new uh.c_2<>(keys, idPredicate);
        mh.b_2 errorHandler = app.ui.events.PreferenceHelper.INSTANCE;
        vh.a_2 withErrorHandler = new vh.a_2<>(matches, errorHandler);
        Boolean fallback = Boolean.FALSE;
        Objects.requireNonNull(fallback, "value is null");
        vh.c_2 fallbackSingle = new vh.c_2<>(fallback);
        oh.a_2.g fallbackSupplier = new oh.a_2.g<>(fallbackSingle);
        // An error during the lookup is replaced by false, so it never reaches the subscriber as
        // an error.
        vh.d_2 resumed = new vh.d_2<>(withErrorHandler, fallbackSupplier);
        ue.b0_2 logAction = new ue.b0_2(campaign, 1);
        vh.b_2 logged = new vh.b_2<>(resumed, logAction);
        g1.c_2 predicate = g1.c_2.INSTANCE;
        th.f_2 filtered = new th.f_2<>(logged, predicate);
        u0 campaignMapper = new u0(campaign);
        result = new th.n_2<>(filtered, campaignMapper);
    }
    return result;

    }
    @Override
    public void b(Object value) {
    final g1.r0_2.d_2 holder = (g1.r0_2.d_2) value;
    final m1_2 model = (m1_2) _owner;
    holder.I(model.m);

    }
    @Override
    public Object i(kb.i_2 task) {
    final kb.j_2 source = (kb.j_2) _owner;
    ExecutorService executor = rd.k0_2.a;
    if (task.r()) {
        source.b(task.n());
    } else {
        Exception exception = task.m();
        Objects.requireNonNull(exception);
        source.a(exception);
    }
    return null;

    }
    @Override
    public void j(Exception exception) {
    final th.c_2.a_2 emitter = (th.c_2.a_2) (hh.i_2) _owner;
    // The error is delivered before a() is called on the emitter.
    emitter.b(exception);
    emitter.a();

    }
}

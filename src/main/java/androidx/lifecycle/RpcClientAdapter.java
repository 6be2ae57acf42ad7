/*
 * Adapter instances implementing several service interfaces, plus a static repeatOnLifecycle entry
 * point. readBundleResponse unwraps a successful response's Bundle or raises IOException,
 * wrapJsonObject boxes a JSONObject, and getConfigSnapshot reads the shared RPC config. The class
 * has no instance fields, so its static instances differ only in identity.
 */
package androidx.lifecycle;

import android.os.Bundle;
import android.util.Log;

import app.core.Intrinsics;

import common.ResponseDecoder;
import common.ServiceConfigProvider;

import kotlin.coroutines.Continuation;

import encoders.ResponseEncoder;

import flags.RpcConfig;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import shared.ConfigSupplier;
import shared.ResponseCodec;

import support.ExecutorProvider;
import support.JsonObjectWrapper;
import support.JsonWrapper;

import tasks.RpcClient;
import tasks.RpcResponse;

import java.io.IOException;

import kotlinx.coroutines.CoroutineScopeKt;

import org.json.JSONObject;

public final class RpcClientAdapter implements RpcClient, ServiceConfigProvider, JsonWrapper, ConfigSupplier {
    public static final RpcClientAdapter SERVICE_ADAPTER = new RpcClientAdapter();
    public static final RpcClientAdapter JSON_ADAPTER = new RpcClientAdapter();
    public static final ExecutorProvider EXECUTOR_PROVIDER = new ExecutorProvider(1);
    public static final RpcClientAdapter RESULT_ADAPTER = new RpcClientAdapter();
    public static final RpcClientAdapter TASK_ADAPTER = new RpcClientAdapter();
    public static final ResponseCodec DECODER = new ResponseDecoder();
    public static final ResponseCodec ENCODER = new ResponseEncoder();

    // Runs the block in a new scope unless the lifecycle is already destroyed.
    public static final Object repeatOnLifecycle(LifecycleOwner lifecycleOwner, Lifecycle.State state, Function2 suspendBlock, Continuation continuation) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        Intrinsics.checkNotNullMessage(lifecycle, "lifecycle");
        // INITIALIZED is rejected with IllegalArgumentException. Any other requested state on a
        // DESTROYED lifecycle returns Unit at once, without running the block.
        if (state != Lifecycle.State.INITIALIZED) {
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                return Unit.INSTANCE;
            }
            // coroutineScope returns the COROUTINE_SUSPENDED marker when the block suspends. That
            // marker is passed up so the caller suspends too, and any other completion maps to
            // Unit.
            Object runInScope = CoroutineScopeKt.coroutineScope(new RepeatOnLifecycleKt$repeatOnLifecycle$3(lifecycle, state, suspendBlock, null), continuation);
            return runInScope == coroutineSingletons ? runInScope : Unit.INSTANCE;
        }
        throw new IllegalArgumentException("repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state.");
    }

    @Override
    public final Object readBundleResponse(RpcResponse rpcResponse) throws IOException {
        if (rpcResponse.isSuccessful()) {
            // The result of a successful response is cast to Bundle, so any other type throws
            // ClassCastException.
            return (Bundle) rpcResponse.getResult();
        }
        if (Log.isLoggable("Rpc", Log.DEBUG)) {
            int length = String.valueOf(rpcResponse.getError()).length();
            new StringBuilder(length + 22);
        }
        // Every failed response becomes IOException("SERVICE_NOT_AVAILABLE") with the response's
        // error as cause, so callers see one message whatever went wrong.
        throw new IOException("SERVICE_NOT_AVAILABLE", rpcResponse.getError());
    }

    @Override
    public final Object wrapJsonObject(JSONObject jSONObject) {
        return new JsonObjectWrapper(jSONObject);
    }

    @Override
    public final Object getConfigSnapshot() {
        // Returns a snapshot of whatever RpcConfig.DEFAULT currently holds.
        return RpcConfig.DEFAULT.get().snapshot();
    }
}

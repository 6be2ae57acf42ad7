/*
 * Coroutine body launched once when a lifecycle's scope is first created. If the lifecycle is at
 * least INITIALIZED, it adds the scope implementation as an observer of that lifecycle; otherwise
 * it cancels the scope's job. invoke and create each build a fresh instance carrying the same
 * scopeImpl and store the coroutine scope in the scope field, which invokeSuspend then reads.
 */
package androidx.lifecycle;

import app.core.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

@DebugMetadata(c = "androidx.lifecycle.LifecycleCoroutineScopeImpl$register$1", f = "Lifecycle.kt", l = {}, m = "invokeSuspend")
public final class RegisterScopeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final LifecycleCoroutineScopeImpl scopeImpl;

    public RegisterScopeCoroutine(LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl, Continuation<? super RegisterScopeCoroutine> continuation) {
        // The 2 is the lambda's arity, matching the two arguments of Function2.
        super(2, (Continuation) continuation);
        this.scopeImpl = lifecycleCoroutineScopeImpl;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        RegisterScopeCoroutine registerScopeCoroutine = new RegisterScopeCoroutine(this.scopeImpl, continuation);
        registerScopeCoroutine.scope = coroutineScope;
        Unit unit = Unit.INSTANCE;
        // The body runs directly on the new instance and its result is discarded, because
        // invokeSuspend has no suspension point and always finishes in one call.
        registerScopeCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        RegisterScopeCoroutine registerScopeCoroutine = new RegisterScopeCoroutine(this.scopeImpl, (Continuation) continuation);
        registerScopeCoroutine.scope = obj;
        return (Continuation<Unit>) (Continuation) registerScopeCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows first if the resumed value is a Result failure.
        LifecycleUtils.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Lifecycle.State orders DESTROYED below INITIALIZED, so this test fails only for
        // DESTROYED. A scope created after destruction is therefore cancelled at once instead of
        // observing.
        if (this.scopeImpl.getLifecycle$lifecycle_runtime_ktx_release().getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
            LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl = this.scopeImpl;
            lifecycleCoroutineScopeImpl.getLifecycle$lifecycle_runtime_ktx_release().addObserver(lifecycleCoroutineScopeImpl);
            return Unit.INSTANCE;
        }
        Intrinsics.cancelJob(coroutineScope.getCoroutineContext(), null, 1, null);
        return Unit.INSTANCE;
    }
}

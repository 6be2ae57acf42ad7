package app.core;

import kotlin.jvm.functions.Function2;

import com.google.firebase.ktx.Firebase;

import eb.e1_2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.intrinsics.CancellableKt;
import kotlinx.coroutines.intrinsics.UndispatchedKt;
import kotlinx.coroutines.JobSupportKt;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Arrays;
import java.util.Iterator;

import kotlin.jvm.internal.ArrayIteratorKt;
import java.util.concurrent.CancellationException;
import java.util.concurrent.locks.LockSupport;

import kotlinx.coroutines.Incomplete;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.YieldContext;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.JobImpl;
import coroutines.BlockingCoroutine;
import coroutines.DeferredCoroutine;
import coroutines.LazyDeferredCoroutine;
import kotlinx.coroutines.DispatchedCoroutine;
import coroutines.LazyStandaloneCoroutine;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import coroutines.EventLoop;
import coroutines.StandaloneCoroutine;
import coroutines.ThreadLocalEventLoop;
import coroutines.CoroutineContextKt;
import coroutines.ArrayQueue;
import coroutines.DispatchedContinuation;

import org.json.JSONObject;

import com.fasterxml.jackson.databind.introspect.AnnotatedMethod;
import com.fasterxml.jackson.databind.util.ClassUtil;

import kotlin.UninitializedPropertyAccessException;
import kotlin.Unit;

import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.ThreadContextKt;

import app.core2.ap0;
import app.core2.b52;
import app.core2.bq0;
import app.core2.hy;
import app.core2.KeyFactoryProvider;
import app.core2.qf0;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import ya.oa_2;

/**
 * Utilidades centralizadas para o aplicativo.
 * <p>
 * Esta classe é um ponto centralizado para:
 * - comparações numéricas reutilizáveis
 * - conversões de decapitalização de nomes
 * - validações de não-null e argumentos inválidos
 * - acesso utilitário a componentes de infraestrutura
 */
public class Intrinsics implements e1_2, hy, KeyFactoryProvider, b52, ap0 {
    /**
     * Set lazily by ServiceLocator under the Intrinsics.class lock, and kept apart from DEFAULT
     * and SHARED.
     */
    public static Intrinsics instance;
    public static final Intrinsics DEFAULT = new Intrinsics();
    public static final Symbol EMPTY = new Symbol("EMPTY");
    public static final Symbol OFFER_SUCCESS = new Symbol("OFFER_SUCCESS");
    public static final Symbol OFFER_FAILED = new Symbol("OFFER_FAILED");
    public static final Symbol POLL_FAILED = new Symbol("POLL_FAILED");
    public static final Symbol ENQUEUE_FAILED = new Symbol("ENQUEUE_FAILED");
    public static final Symbol ON_CLOSE_HANDLER_INVOKED = new Symbol("ON_CLOSE_HANDLER_INVOKED");
    public static final qf0 ZERO_VALUE = new qf0(0);
    public static final Intrinsics SHARED = new Intrinsics();

    public Intrinsics() {
    }

    public Intrinsics(android.support.v4.media.a_2 intrinsics) {
    }

    /**
     * Remove do stack trace os frames até a última ocorrência da classe indicada, inclusive,
     * evitando frames internos da própria classe.
     *
     * @param throwable A exceção original com stack trace completo.
     * @param className O nome da classe cujos frames devem ser removidos.
     * @return A exceção original com o stack trace trimado.
     */
    public static Throwable trimStackTrace(Throwable throwable, String className) {
        StackTraceElement[] trace = throwable.getStackTrace();
        int traceLength = trace.length;
        int throwerIndex = -1;
        // Keeps the last match, so every frame of the class is dropped, nested ones included. With
        // no match throwerIndex stays -1 and the whole trace is kept. Example: [A, Intrinsics,
        // Intrinsics, Caller] becomes [Caller].
        for (int i = 0; i < traceLength; i++) {
            if (className.equals(trace[i].getClassName())) {
                throwerIndex = i;
            }
        }
        int beforeTargetMethodIndex = throwerIndex + 1;
        throwable.setStackTrace(Arrays.copyOfRange(trace, beforeTargetMethodIndex, traceLength));
        return throwable;
    }

    public static String concatenate(String s1, Object s2) {
        return s1 + s2;
    }

    public static void throwNoWhenBranch() {
        kotlin.NoWhenBranchMatchedException exception = new kotlin.NoWhenBranchMatchedException();
        // Frames of this class are trimmed so the trace starts at the caller; the check methods
        // below follow the same order.
        trimStackTrace(exception, Intrinsics.class.getName());
        throw exception;
    }

    public static void throwUninitializedProperty(String propertyName) {
        String message = "lateinit property " + propertyName + " has not been initialized";
        UninitializedPropertyAccessException exception = new UninitializedPropertyAccessException(message);
        trimStackTrace(exception, Intrinsics.class.getName());
        throw exception;
    }

    public static final Object withContext(CoroutineContext context, Function2 block, Continuation continuation) {
        CoroutineContext oldContext = continuation.getContext();
        CoroutineContext newContext;
        if (!CoroutineContextKt.hasCopyableElements(context)) {
            newContext = oldContext.plus(context);
        } else {
            newContext = CoroutineContextKt.foldCopies(oldContext, context, false);
        }
        // Fails at once with the job's cancellation exception if the merged context's job is no
        // longer active.
        ensureActive(newContext);
        // With an unchanged context the block runs directly in the caller's coroutine, with no
        // dispatch.
        if (newContext == oldContext) {
            ScopeCoroutine coroutine = new ScopeCoroutine(newContext, continuation);
            return UndispatchedKt.startUndispatchedOrReturn(coroutine, coroutine, block);
        }
        ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key;
        // A different interceptor means the block must start through a dispatching coroutine; the
        // value comes from coroutine2.getResult().
        if (!areEqual(newContext.get(interceptorKey), oldContext.get(interceptorKey))) {
            DispatchedCoroutine coroutine2 = new DispatchedCoroutine(newContext, continuation);
            CancellableKt.startCoroutineCancellable(block, coroutine2, coroutine2, null);
            return coroutine2.getResult();
        }
        // Same interceptor but other elements changed: the block runs in place. Thread-context
        // elements are installed for the call and restored in finally, even when the block throws.
        UndispatchedCoroutine undispatchedCoroutine = new UndispatchedCoroutine(newContext, continuation);
        Object updateThreadContext = ThreadContextKt.updateThreadContext(newContext, null);
        try {
            return UndispatchedKt.startUndispatchedOrReturn(undispatchedCoroutine, undispatchedCoroutine, block);
        } finally {
            ThreadContextKt.restoreThreadContext(newContext, updateThreadContext);
        }
    }

    public static final Object suspendUndispatched(Continuation continuation) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        CoroutineContext context = continuation.getContext();
        ensureActive(context);
        Continuation intercepted = IntrinsicsKt.intercepted(continuation);
        DispatchedContinuation dispatchedContinuation = intercepted instanceof DispatchedContinuation ? (DispatchedContinuation) intercepted : null;
        // A continuation that is not a DispatchedContinuation cannot be redispatched, so Unit is
        // returned without suspending.
        if (dispatchedContinuation == null) {
            return Unit.INSTANCE;
        }
        // When dispatcher.isDispatchNeeded(context) holds, the continuation is handed to
        // dispatcher.dispatchYield and the call reports suspension.
        if (dispatchedContinuation.dispatcher.isDispatchNeeded(context)) {
            dispatchedContinuation._state = Unit.INSTANCE;
            dispatchedContinuation.resumeMode = 1;
            dispatchedContinuation.dispatcher.dispatchYield(context, dispatchedContinuation);
            return suspended;
        }
        // Otherwise it dispatches with an extra YieldContext element. If that element's
        // dispatcherWasUnconfined flag is set afterwards, the event-loop path below takes over.
        YieldContext yieldContext = new YieldContext();
        CoroutineContext yieldingContext = context.plus(yieldContext);
        Unit unit = Unit.INSTANCE;
        dispatchedContinuation._state = unit;
        dispatchedContinuation.resumeMode = 1;
        dispatchedContinuation.dispatcher.dispatchYield(yieldingContext, dispatchedContinuation);
        if (yieldContext.dispatcherWasUnconfined) {
            EventLoop eventLoop = ThreadLocalEventLoop.getEventLoop();
            ArrayQueue unconfinedQueue = eventLoop.unconfinedQueue;
            // With no queue, or head equal to tail, the call returns without suspending.
            if (unconfinedQueue == null || unconfinedQueue.head == unconfinedQueue.tail) {
                return Unit.INSTANCE;
            }
            if (eventLoop.isUnconfinedLoopActive()) {
                dispatchedContinuation._state = unit;
                dispatchedContinuation.resumeMode = 1;
                eventLoop.dispatchUnconfined(dispatchedContinuation);
                return suspended;
            }
            // incrementUseCount(true) is always balanced by decrementUseCount(true): after normal
            // draining, after a handled error, and before a handler error is rethrown.
            eventLoop.incrementUseCount(true);
            try {
                dispatchedContinuation.run();
                // Keeps processing while processUnconfinedEvent() reports more work.
                do {
                } while (eventLoop.processUnconfinedEvent());
            } catch (Throwable error) {
                try {
                    dispatchedContinuation.handleFatalException(error, null);
                } catch (Throwable handlerError) {
                    eventLoop.decrementUseCount(true);
                    throw handlerError;
                }
            }
            eventLoop.decrementUseCount(true);
            return Unit.INSTANCE;
        }
        return suspended;
    }

    public static kotlinx.coroutines.CompletableJob createJob(Job parent, int defaultsMask, Object marker) {
        return new JobImpl(parent);
    }

    /**
     * Compara dois objetos para igualdade de forma segura.
     * Segura o suficiente para não lançar NPE em casos onde objetos podem ser nulos.
     * Equivalente a Objects.equals().
     *
     * @param left Um dos valores a ser comparado.
     * @param right O outro valor a ser comparado.
     * @return true se ambos forem iguais (incluindo nulls), false caso contrário.
     */
    public static boolean areEqual(Object left, Object right) {
        return left == null ? right == null : left.equals(right);
    }

    public static Deferred startCoroutine(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int defaultsMask, Object marker) {
        // Bit 1 of defaultsMask replaces context with EmptyCoroutineContext and bit 2 forces start
        // to 1. Mask 3 applies both, and mask 0 keeps the arguments. start 2 selects
        // LazyDeferredCoroutine; any other value selects DeferredCoroutine.
        if ((defaultsMask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((defaultsMask & 2) != 0) {
            start = 1;
        }
        CoroutineContext newContext = kotlinx.coroutines.CoroutineContextKt.newCoroutineContext(scope, context);
        ArgumentChecks.checkArgument(start, "start");
        DeferredCoroutine coroutine = start == 2 ? new LazyDeferredCoroutine(newContext, block) : new DeferredCoroutine(newContext, true);
        coroutine.start(CoroutineStart.values()[start - 1], coroutine, block);
        return coroutine;
    }

    public static void cancelJob(CoroutineContext context, CancellationException cause, int defaultsMask, Object marker) {
        // A context without a job is left untouched.
        Job job = context.get(Job.Key);
        if (job != null) {
            job.cancel(cause);
        }
    }

    /**
     * Verifica se o objeto fornecido é nulo e lança uma IllegalStateException.
     *
     * @param value O objeto a ser verificado.
     * @param message O nome usado na mensagem da exceção, seguido de " must not be null".
     * @throws IllegalStateException se o valor for nulo.
     */
    public static void throwIfNullState(Object value, String message) {
        if (value == null) {
            IllegalStateException exception = new IllegalStateException(message + " must not be null");
            trimStackTrace(exception, Intrinsics.class.getName());
            throw exception;
        }
    }

    /**
     * These checks create the exception, trim this class's frames, then throw, so the reported
     * trace begins at the caller.
     */
    public static void checkNotNull(Object value) {
        if (value == null) {
            NullPointerException exception = new NullPointerException();
            trimStackTrace(exception, Intrinsics.class.getName());
            throw exception;
        }
    }

    public static void checkNotNullMessage(Object value, String message) {
        if (value == null) {
            NullPointerException exception = new NullPointerException(message + " must not be null");
            trimStackTrace(exception, Intrinsics.class.getName());
            throw exception;
        }
    }

    public static void checkParameterNotNull(Object value, String paramName) {
        if (value == null) {
            NullPointerException exception = new NullPointerException(nullParameterMessage(paramName));
            trimStackTrace(exception, Intrinsics.class.getName());
            throw exception;
        }
    }

    public static void checkParameterNotNullArgument(Object value, String paramName) {
        if (value == null) {
            IllegalArgumentException exception = new IllegalArgumentException(nullParameterMessage(paramName));
            trimStackTrace(exception, Intrinsics.class.getName());
            throw exception;
        }
    }

    /**
     * Compara dois números inteiros.
     *
     * @param left O primeiro inteiro.
     * @param right O segundo inteiro.
     * @return -1 se left < right, 0 se left == right, 1 se left > right.
     */
    public static int compareInts(int left, int right) {
        return left < right ? -1 : (left == right ? 0 : 1);
    }

    /**
     * Compara dois números longos.
     *
     * @param left O primeiro long.
     * @param right O segundo long.
     * @return -1 se left < right, 0 se left == right, 1 se left > right.
     */
    public static int compareLongs(long left, long right) {
        return left < right ? -1 : (left == right ? 0 : 1);
    }

    public static String nullParameterMessage(String paramName) {
        // The frame at index 4 is named as the method that received the null, so the call depth
        // from the check methods to here must stay fixed. A stack shorter than five frames throws
        // ArrayIndexOutOfBoundsException.
        StackTraceElement element = Thread.currentThread().getStackTrace()[4];
        return "Parameter specified as non-null is null: method " + element.getClassName() + "."
                + element.getMethodName() + ", parameter " + paramName;
    }

    public static final void ensureActive(CoroutineContext context) {
        Job job = context.get(Job.Key);
        // Only a present, inactive job throws. A context without a job passes.
        if (job != null && !job.isActive()) {
            throw job.getCancellationException();
        }
    }

    public static final Job getJob(CoroutineContext context) {
        Job job = context.get(Job.Key);
        // Unlike ensureActive, a context with no job is an error here.
        if (job == null) {
            throw new IllegalStateException(concatenate("Current context doesn't contain Job in it: ", context));
        }
        return job;
    }

    public static final FirebaseRemoteConfig getRemoteConfig(Firebase receiver) {
        zc.d_2 app = zc.d_2.b();
        app.a();
        // Fetches the remote config named "firebase" from the default app's components. It fails
        // with IllegalStateException if none is returned.
        FirebaseRemoteConfig remoteConfig = ((RemoteConfigComponent) app.d.b(RemoteConfigComponent.class)).get("firebase");
        throwIfNullState(remoteConfig, "FirebaseRemoteConfig.getInstance()");
        return remoteConfig;
    }

    public static final Iterator iteratorOf(Object[] array) {
        // Checked before wrapping, so a null array fails here and not on first iteration.
        checkParameterNotNull(array, "array");
        return ArrayIteratorKt.iterator(array);
    }

    public static Job launchJob(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int defaultsMask, Object marker) {
        if ((defaultsMask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((defaultsMask & 2) != 0) {
            start = 1;
        }
        CoroutineContext newContext = kotlinx.coroutines.CoroutineContextKt.newCoroutineContext(scope, context);
        ArgumentChecks.checkArgument(start, "start");
        kotlinx.coroutines.AbstractCoroutine coroutine = start == 2 ? new LazyStandaloneCoroutine(newContext, block) : new StandaloneCoroutine(newContext, true);
        coroutine.start(CoroutineStart.values()[start - 1], coroutine, block);
        return coroutine;
    }

    /**
     * Converte para minúsculas a sequência inicial de letras maiúsculas a partir de prefixLength.
     */
    public static String decapitalize(String input, int prefixLength) {
        int l = input.length();
        // Nothing after the prefix gives null. A prefixLength beyond the length throws from
        // charAt.
        if (l == prefixLength) {
            return null;
        }
        char firstChar = input.charAt(prefixLength);
        char firstCharLowercase = Character.toLowerCase(firstChar);
        if (firstChar == firstCharLowercase) {
            return input.substring(prefixLength);
        }
        StringBuilder sb = new StringBuilder(l - prefixLength);
        sb.append(firstCharLowercase);
        // Lowercases the whole leading run of capitals and copies the rest once a non-capital
        // appears. Example: ("getURLValue", 3) gives "urlvalue", and ("getName", 3) gives "name".
        for (int i = prefixLength + 1; i < l; i++) {
            char charAt = input.charAt(i);
            char lowercaseChar = Character.toLowerCase(charAt);
            if (charAt == lowercaseChar) {
                sb.append(input, i, l);
                break;
            }
            sb.append(lowercaseChar);
        }
        return sb.toString();
    }

    /**
     * Primeira letra em minúscula, a menos que seja um acrônimo.
     */
    public static String decapitalizeFirst(String input, int prefixLength) {
        int l = input.length();
        if (l == prefixLength) {
            return null;
        }
        char firstChar = input.charAt(prefixLength);
        char firstCharLowercase = Character.toLowerCase(firstChar);
        if (firstChar == firstCharLowercase) {
            return input.substring(prefixLength);
        }
        // Two leading capitals are kept as an acronym. Example: ("getURL", 3) gives "URL", while
        // ("getName", 3) gives "name".
        if (prefixLength + 1 < l && Character.isUpperCase(input.charAt(prefixLength + 1))) {
            return input.substring(prefixLength);
        }
        StringBuilder sb = new StringBuilder(l - prefixLength);
        sb.append(firstCharLowercase);
        sb.append(input, prefixLength + 1, l);
        return sb.toString();
    }

    public static String propertyNameForIs(AnnotatedMethod method, String methodName, boolean upperCase) {
        if (methodName.startsWith("is")) {
            Class<?> returnType = method.getRawType();
            // Only boolean or Boolean types from method.getRawType() make an "is" name a property;
            // upperCase picks decapitalizeFirst over decapitalize.
            if (returnType == Boolean.class || returnType == Boolean.TYPE) {
                return upperCase ? decapitalizeFirst(methodName, 2) : decapitalize(methodName, 2);
            }
        }
        return null;
    }

    public static String propertyNameForPrefix(AnnotatedMethod method, String prefix, boolean upperCase) {
        String fullName = method.getName();
        if (fullName.startsWith(prefix)) {
            int prefixLen = prefix.length();
            return upperCase ? decapitalizeFirst(fullName, prefixLen) : decapitalize(fullName, prefixLen);
        }
        return null;
    }

    public static String propertyNameForGetter(AnnotatedMethod method, String methodName, boolean upperCase) {
        if (methodName.startsWith("get")) {
            // getCallbacks returning an array of cglib proxy types, and getMetaClass returning a
            // groovy.lang type, give null. Any other get-prefixed name is converted, and a bare
            // "get" gives null.
            if ("getCallbacks".equals(methodName)) {
                Class<?> returnType = method.getRawType();
                if (returnType != null && returnType.isArray()) {
                    String componentPackage = ClassUtil.getPackageName(returnType.getComponentType());
                    if (componentPackage != null && componentPackage.contains(".cglib")
                            && (componentPackage.startsWith("net.sf.cglib")
                            || componentPackage.startsWith("org.hibernate.repackage.cglib")
                            || componentPackage.startsWith("org.springframework.cglib"))) {
                        return null;
                    }
                }
            } else if ("getMetaClass".equals(methodName)) {
                Class<?> returnType = method.getRawType();
                if (returnType != null && !returnType.isArray()) {
                    String returnTypePackage = ClassUtil.getPackageName(returnType);
                    if (returnTypePackage != null && returnTypePackage.startsWith("groovy.lang")) {
                        return null;
                    }
                }
            }
            return upperCase ? decapitalizeFirst(methodName, 3) : decapitalize(methodName, 3);
        }
        return null;
    }

    // Executa o bloco bloqueando a thread atual até a corrotina terminar.
    public static Object runBlocking(CoroutineContext context, Function2 block, int defaultsMask, Object marker) {
        try {
            CompletedExceptionally failure = null;
            CoroutineContext givenContext = (defaultsMask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context;
            Thread currentThread = Thread.currentThread();
            ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key;
            // A dispatcher in the given context runs the block; without one, the thread's event
            // loop does.
            ContinuationInterceptor interceptor = givenContext.get(interceptorKey);
            EventLoop eventLoop = ThreadLocalEventLoop.getEventLoop();
            CoroutineContext newContext = CoroutineContextKt.foldCopies(givenContext, interceptor == null ? eventLoop : EmptyCoroutineContext.INSTANCE, true);
            CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
            // Dispatchers.Default is added only when no interceptor is present, so an interceptor
            // already in the context is kept.
            CoroutineContext coroutineContext = newContext != defaultDispatcher && newContext.get(interceptorKey) == null
                    ? newContext.plus(defaultDispatcher) : newContext;
            BlockingCoroutine scoped = new BlockingCoroutine(coroutineContext, currentThread, eventLoop);
            scoped.start(CoroutineStart.DEFAULT, scoped, block);
            try {
                EventLoop scopedLoop = scoped.eventLoop;
                if (scopedLoop != null) {
                    // Paired with decrementUseCount(false) in the finally below, which runs even
                    // when the wait is interrupted.
                    scopedLoop.incrementUseCount(false);
                }
                try {
                    while (true) {
                        // An interrupt cancels the coroutine with the InterruptedException, then
                        // rethrows it to the caller.
                        if (Thread.interrupted()) {
                            InterruptedException interruptedException = new InterruptedException();
                            scoped.cancelCoroutine(interruptedException);
                            throw interruptedException;
                        }
                        EventLoop currentLoop = scoped.eventLoop;
                        // Without an event loop the thread parks with no timeout until unparked.
                        // Otherwise processNextEvent() supplies the park time.
                        long parkTime = currentLoop == null ? Long.MAX_VALUE : currentLoop.processNextEvent();
                        // Waiting ends once the state is no longer Incomplete.
                        if (!(scoped.getState() instanceof Incomplete)) {
                            break;
                        }
                        LockSupport.parkNanos(scoped, parkTime);
                    }
                } finally {
                    EventLoop finishedLoop = scoped.eventLoop;
                    if (finishedLoop != null) {
                        finishedLoop.decrementUseCount(false);
                    }
                }
            } catch (Throwable error) {
                throw error;
            }
            Object result = JobSupportKt.unboxState(scoped.getState());
            // A CompletedExceptionally result carries a failure. Its cause is thrown instead of the
            // value being returned.
            if (result instanceof CompletedExceptionally) {
                failure = (CompletedExceptionally) result;
            }
            if (failure != null) {
                throw failure.cause;
            }
            return result;
        } catch (Throwable thrown) {
            // Lets checked exceptions such as InterruptedException leave without a throws clause.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public Object a(JSONObject jsonObject) {
        return jsonObject;
    }

    @Override
    public Object createKeyFactory(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        // A null provider falls back to the default provider lookup.
        return provider == null ? KeyFactory.getInstance(algorithm) : KeyFactory.getInstance(algorithm, provider);
    }

    @Override
    public void d(Object obj) {
        ((bq0) obj).s();
    }

    @Override
    public JSONObject g(Object obj) {
        // Throws ClassCastException for anything that is not a JSONObject.
        return (JSONObject) obj;
    }

    @Override
    public Object zza_3() {
        return oa_2.B.zza().t();
    }

    // Relança qualquer Throwable sem exigir declaração de exceções verificadas.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast is erased, so the original throwable is thrown unchanged. The return type only
        // lets callers write "throw rethrowUnchecked(...)".
        throw (T) thrown;
    }
}

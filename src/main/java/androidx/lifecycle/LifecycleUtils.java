/*
 * Static helpers and interface methods with no shared state: precondition checks, version parsing,
 * key-pair generator creation, Result failure handling, lazy creation of a lifecycle's coroutine
 * scope, extractor read loops, Base64 bitmap decoding, flag-driven policy selection, trace
 * sections, a compare-and-set retry loop and close-with-suppressed handling. The class has no
 * instance fields, so its static instances differ only in identity.
 */
package androidx.lifecycle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Base64;

import app.core.Intrinsics;

import kotlin.collections.CollectionsKt;

import common.ServiceConfigProvider;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import config.ExperimentRegistry;

import kotlin.coroutines.CoroutineContext;

import crypto.ProviderFactory;

import kotlin.ExceptionsKt;

import extractor.ExtractorInput;

import flags.ConfigRegistry;

import kotlinx.coroutines.internal.Symbol;

import kotlinx.coroutines.SupervisorKt;

import parsing.ValidationException;

import kotlin.Result;

import shared.ConfigSupplier;

import sources.DataReader;
import sources.ExtractorException;
import sources.HeaderReader;
import sources.ParserSource;
import sources.SampleReader;
import sources.TrackReader;

import state.Status;

import support.BooleanFlag;
import support.Disposable;
import support.Disposer;
import support.FailurePolicy;
import support.Flags;
import support.KeyPairFactory;
import support.Policy;
import support.SelectionPolicies;
import support.ValueSupplier;
import support.VersionInfo;

import kotlin.text.StringsKt;

import java.io.Closeable;
import java.io.EOFException;
import java.io.InterruptedIOException;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class LifecycleUtils implements ServiceConfigProvider, ProviderFactory, KeyPairFactory, Disposer, ConfigSupplier {
    public static final Symbol NULL = new Symbol("NULL");
    public static final LifecycleUtils SHARED = new LifecycleUtils();
    public static final FailurePolicy FAILURE_POLICY = new FailurePolicy(3);
    public static final LifecycleUtils INSTANCE = new LifecycleUtils();
    public static final Symbol UNINITIALIZED = new Symbol("UNINITIALIZED");
    public static final LifecycleUtils DEFAULT = new LifecycleUtils();

    /**
     * When condition is false, throws a ValidationException built from message with no cause;
     * otherwise does nothing.
     */
    public static void checkState(boolean condition, String message) throws ValidationException {
        if (!condition) {
            throw ValidationException.create(message, null);
        }
    }

    // Weights the first three dot-separated parts by 100, 10 and 1 and sums them.
    public static final int parseVersion(String version) {
        String[] delimiters = {"."};
        int i = 0;
        // Split with limit 0 keeps every part, including empty ones, so an empty string gives one
        // empty part and a result of 0.
        Iterable split = StringsKt.split(version, delimiters, false, 0);
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(split, 10));
        int index = 0;
        for (Object obj : split) {
            int next = index + 1;
            // Throws once the index counter wraps negative.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String part = (String) obj;
            // Parts after the third add 0, and non-numeric parts add 0 through parseIntOrZero. For
            // example "1.2.3" gives 100+20+3 = 123, "1.12" gives 100+120 = 220, and "2.x.5.9"
            // gives 200+0+5+0 = 205.
            arrayList.add(Integer.valueOf(index != 0 ? index != 1 ? index != 2 ? 0 : parseIntOrZero(part) : parseIntOrZero(part) * 10 : parseIntOrZero(part) * 100));
            index = next;
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            i += ((Number) it.next()).intValue();
        }
        return i;
    }

    @Override
    public final Object createKeyPairGenerator(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        // A null provider falls back to the first installed provider that supports the algorithm;
        // on either path an unsupported algorithm throws NoSuchAlgorithmException.
        return provider == null ? KeyPairGenerator.getInstance(algorithm) : KeyPairGenerator.getInstance(algorithm, provider);
    }

    @Override
    public final void release(Object disposable) {
        ((Disposable) disposable).dispose();
    }

    @Override
    public final Object getConfigSnapshot() {
        // Returns a snapshot of whatever ConfigRegistry.DEFAULT currently holds.
        return ConfigRegistry.DEFAULT.get().snapshot();
    }

    /**
     * Checks the entry's key (obj) first and then its value (obj2), and the message shows the
     * other half. A null key throws "null key in entry: null=v" whatever the value is, and key "a"
     * with a null value throws "null value in entry: a=null". Each builder's capacity is the
     * length of the shown half plus the 24 or 26 characters of fixed text.
     */
    public static void checkEntryNotNull(Object obj, Object obj2) {
        if (obj == null) {
            String value = String.valueOf(obj2);
            throw new NullPointerException(new StringBuilder(value.length() + 24).append("null key in entry: null=").append(value).toString());
        } else if (obj2 == null) {
            String key = String.valueOf(obj);
            throw new NullPointerException(new StringBuilder(key.length() + 26).append("null value in entry: ").append(key).append("=null").toString());
        }
    }

    /**
     * Returns the value unchanged so the check can be used inline. Zero passes, while
     * checkNonNegative(-1, "size") throws "size cannot be negative but was: -1".
     */
    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    public static final Object createFailure(Throwable exception) {
        Intrinsics.checkParameterNotNull(exception, "exception");
        // Boxes the exception in Result.Failure, which is the form throwOnFailure recognizes and
        // rethrows.
        return new Result.Failure(exception);
    }

    // Returns the cached scope, or installs a new one and registers it with the lifecycle.
    public static final LifecycleCoroutineScope getLifecycleScope(Lifecycle lifecycle) {
        MainCoroutineDispatcher mainDispatcher;
        LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl;
        // Lock-free lazy init: each pass builds a candidate scope from a SupervisorJob plus the
        // immediate main dispatcher, so one failing child does not cancel its siblings.
        // compareAndSet publishes the candidate only while the slot is still empty. If another
        // thread wins, the loop rereads the slot and returns that thread's scope, and the losing
        // candidate is dropped without being registered.
        do {
            LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl2 = (LifecycleCoroutineScopeImpl) lifecycle.mInternalScopeRef.get();
            if (lifecycleCoroutineScopeImpl2 != null) {
                return lifecycleCoroutineScopeImpl2;
            }
            CompletableJob supervisorJob = SupervisorKt.SupervisorJob(null);
            mainDispatcher = Dispatchers.getMain();
            MainCoroutineDispatcher immediate = mainDispatcher.getImmediate();
            CoroutineContext coroutineContext = CoroutineContext.Element.DefaultImpls.plus(supervisorJob, immediate);
            lifecycleCoroutineScopeImpl = new LifecycleCoroutineScopeImpl(lifecycle, coroutineContext);
        } while (!lifecycle.mInternalScopeRef.compareAndSet(null, lifecycleCoroutineScopeImpl));
        // Only the thread that won the compareAndSet gets here, so RegisterScopeCoroutine is
        // launched once per scope, on the immediate main dispatcher.
        Intrinsics.launchJob(lifecycleCoroutineScopeImpl, mainDispatcher.getImmediate(), 0, new RegisterScopeCoroutine(lifecycleCoroutineScopeImpl, null), 2, null);
        return lifecycleCoroutineScopeImpl;
    }

    public static final boolean isUnset(Status status) {
        return Intrinsics.areEqual(status, Status.UNSET);
    }

    public static boolean readFullyAllowEof(ExtractorInput input, byte[] buffer, int offset, int length, boolean allowEndOfInput) throws ParserSource.ParserError, DataReader.DataError, HeaderReader.HeaderError, ExtractorException, TrackReader.TrackError, SampleReader.SampleError, EOFException, InterruptedIOException {
        try {
            // Any EOFException becomes a false return when end of input is allowed, and propagates
            // when it is not; every other outcome comes straight from input.readFully.
            return input.readFully(buffer, offset, length, allowEndOfInput);
        } catch (EOFException e) {
            if (allowEndOfInput) {
                return false;
            }
            throw e;
        }
    }

    public static int readUpTo(ExtractorInput input, byte[] buffer, int offset, int length) throws ParserSource.ParserError, DataReader.DataError, HeaderReader.HeaderError, ExtractorException, TrackReader.TrackError, SampleReader.SampleError, EOFException, InterruptedIOException {
        int remaining;
        int bytesRead = 0;
        // Keeps reading until length bytes have arrived or read returns -1, so a short count means
        // end of input. For example, with length 10 and reads of 4, 3 and then -1, it returns 7;
        // with length 0 it returns 0 without reading.
        while (true) {
            remaining = length - bytesRead;
            if (bytesRead >= length) {
                break;
            }
            int read = input.read(buffer, offset + bytesRead, remaining);
            if (read == -1) {
                break;
            }
            bytesRead += read;
        }
        return bytesRead;
    }

    public static final void throwOnFailure(Object result) {
        try {
            // Any value that is not a Failure passes through silently; a Failure's exception is
            // rethrown unchanged through sneakyThrow, even when it is checked.
            if (result instanceof Result.Failure) {
                throw ((Result.Failure) result).exception;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Decodes the text to bytes with DEFAULT Base64 flags and then to a Bitmap. Malformed Base64
     * makes Base64.decode throw IllegalArgumentException, and each null result throws with the
     * given message instead of being returned.
     */
    public static final Bitmap decodeBase64Bitmap(String encoded, Context context) {
        Intrinsics.checkParameterNotNull(encoded, "<this>");
        Intrinsics.checkParameterNotNull(context, "context");
        // Text that does not decode to an image fails the null check below.
        byte[] decode = Base64.decode(encoded, Base64.DEFAULT);
        Intrinsics.checkNotNullMessage(decode, "decode(this, Base64.DEFAULT)");
        Bitmap decodeByteArray = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        Intrinsics.checkNotNullMessage(decodeByteArray, "decodeByteArray(decodedS\u2026g, 0, decodedString.size)");
        return decodeByteArray;
    }

    public static final int parseIntOrZero(String text) {
        Intrinsics.checkParameterNotNull(text, "<this>");
        // toIntOrNull gives null for empty, non-numeric or out-of-range text, and all of these map
        // to 0. For example "42" gives 42, "-7" gives -7 and "4a" gives 0.
        Integer intOrNull = StringsKt.toIntOrNull(text);
        return intOrNull != null ? intOrNull.intValue() : 0;
    }

    /**
     * HIGH_POLICY wins when both flags are on, LOW applies only when HIGH is off, and DEFAULT is
     * used when neither is set.
     */
    public static Policy selectPolicy() {
        BooleanFlag highFlag = Flags.HIGH_POLICY;
        ExperimentRegistry experimentRegistry = ExperimentRegistry.INSTANCE;
        if ((Boolean) experimentRegistry.values.get(highFlag)) {
            return SelectionPolicies.HIGH;
        }
        BooleanFlag lowFlag = Flags.LOW_POLICY;
        if ((Boolean) experimentRegistry.values.get(lowFlag)) {
            return SelectionPolicies.LOW;
        }
        return SelectionPolicies.DEFAULT;
    }

    public static void beginTrace(String sectionName) {
        // Trace sections exist from API 18 on. Below that, beginTrace and endTrace both do
        // nothing, so paired calls stay balanced on every version; endTrace must run on the same
        // thread that began the section.
        if (VersionInfo.SDK_INT >= 18) {
            Trace.beginSection(sectionName);
        }
    }

    // Retries while the field still holds the expected value.
    public static boolean compareAndSetSpin(AtomicReferenceFieldUpdater updater, Object owner, Object expected, Object update) {
        while (true) {
            boolean swapped;
            // A failed compareAndSet while the field still holds expected (compared by reference)
            // is treated as spurious, so the loop retries. It returns true as soon as a swap
            // succeeds, and false only while a different value is seen.
            if (updater.compareAndSet(owner, expected, update)) {
                swapped = true;
            } else {
                if (updater.get(owner) == expected) {
                    continue;
                }
                swapped = false;
            }
            if (swapped) {
                return true;
            }
            // The field is checked again; if it has gone back to expected in the meantime, the
            // loop tries once more.
            if (updater.get(owner) != expected) {
                return false;
            }
        }
    }

    public static void endTrace() {
        if (VersionInfo.SDK_INT >= 18) {
            Trace.endSection();
        }
    }

    public static void addIfNotEmpty(List list, ValueSupplier valueSupplier) {
        // Calls the supplier once. Null and empty strings are skipped, and any other string is
        // appended, duplicates included.
        String value = (String) valueSupplier.get();
        if (!TextUtils.isEmpty(value)) {
            list.add(value);
        }
    }

    /**
     * With no cause, a failure from close propagates on its own. With a cause, a close failure is
     * attached to the cause as suppressed and swallowed, so the caller can rethrow the original
     * error. A null closeable does nothing.
     */
    public static final void closeWithSuppressed(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                } catch (Throwable closeFailure) {
                    ExceptionsKt.addSuppressed(cause, closeFailure);
                }
            }
        } catch (Throwable thrown) {
            // Lets the checked IOException from close escape without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

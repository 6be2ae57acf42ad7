/*
 * Robolectric tests that pin down the behaviour of this package's lifecycle helpers: the cached
 * lifecycle scope, RpcClientAdapter's form of repeatOnLifecycle, the closing of ViewModel tags,
 * event dispatch and the paused task queue, SavedStateStore's save format, and LifecycleUtils'
 * small helpers. The private Owner exposes a LifecycleRegistry, so each test sets states directly,
 * without an activity.
 */
package androidx.lifecycle

import android.os.Bundle
import android.os.Looper
import extractor.ExtractorInput
import ixvelio.app.remove.Screens
import kotlinx.coroutines.isActive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.Closeable
import java.io.EOFException
import java.io.IOException
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.Continuation

@RunWith(RobolectricTestRunner::class)
class LifecyclePiecesTest {
    @get:Rule
    val screens = Screens()

    /**
     * A bare LifecycleOwner whose registry the tests move by hand.
     */
    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override fun getLifecycle() = registry
    }

    @Test
    fun aLifecycleScopeIsMadeOnceAndEndsWithItsLifecycle() {
        val owner = Owner().apply { registry.currentState = Lifecycle.State.RESUMED }
        val scope = LifecycleUtils.getLifecycleScope(owner.lifecycle)
        // A second call for the same lifecycle returns the same scope, so all callers share one.
        assertSame(scope, LifecycleUtils.getLifecycleScope(owner.lifecycle))
        assertTrue(scope.isActive)
        owner.registry.currentState = Lifecycle.State.DESTROYED
        // Moving the lifecycle to DESTROYED cancels the scope.
        assertFalse(scope.isActive)
        // A scope made for a lifecycle already destroyed is cancelled at once.
        assertFalse(LifecycleUtils.getLifecycleScope(Owner().apply { registry.currentState = Lifecycle.State.DESTROYED }.lifecycle).isActive)
    }

    @Test
    fun repeatOnLifecycleRejectsInitializedAndSkipsADestroyedLifecycle() {
        val owner = Owner()
        // The block throws if it ever runs, so the test fails if either call below starts it.
        val never: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { throw AssertionError("the block ran") }
        @Suppress("UNCHECKED_CAST")
        val block = never as (Any?, Any?) -> Any?
        val continuation = Continuation<Unit>(EmptyCoroutineContext) {}
        // INITIALIZED is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) {
            RpcClientAdapter.repeatOnLifecycle(owner, Lifecycle.State.INITIALIZED, block, continuation)
        }
        owner.registry.currentState = Lifecycle.State.DESTROYED
        // Against a destroyed lifecycle, the call returns Unit at once without suspending or
        // running the block.
        assertSame(Unit, RpcClientAdapter.repeatOnLifecycle(owner, Lifecycle.State.STARTED, block, continuation))
    }

    @Test
    fun aClearedViewModelClosesItsTagsAndAnyTagStoredLater() {
        val closed = ArrayList<String>()
        val model = object : ViewModel() {}
        // A tag stored before clearing is closed when the store clears the model.
        model.setTagIfAbsent("a", Closeable { closed.add("a") })
        val store = ViewModelStore()
        store.put("key", model)
        store.clear()
        assertEquals(listOf("a"), closed)
        // After clearing, a new closeable tag is closed as soon as it is stored instead of being
        // kept.
        model.setTagIfAbsent("b", Closeable { closed.add("b") })
        assertEquals(listOf("a", "b"), closed)
    }

    @Test
    fun eventsReachTheRegistryInOrderAndTheQueueRunsTasksOnlyWhenResumed() {
        val dispatcher = LifecycleDispatcher(Owner())
        dispatcher.dispatchEvent(Lifecycle.Event.ON_CREATE)
        // ON_CREATE is applied at once, but ON_START reaches the registry only after the main
        // looper is idled below.
        dispatcher.dispatchEvent(Lifecycle.Event.ON_START)
        assertEquals(Lifecycle.State.CREATED, dispatcher.registry.currentState)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Lifecycle.State.STARTED, dispatcher.registry.currentState)

        val ran = ArrayList<String>()
        val queue = DispatchQueue()
        // A paused queue holds tasks instead of running them.
        queue.pause()
        // Running the DispatchRunnable only hands its task to the queue, and because the queue is
        // paused, nothing runs yet.
        DispatchRunnable(queue) { ran.add("task") }.run()
        assertTrue(ran.isEmpty())
        // resume runs the held task straight away, with no looper idle needed.
        queue.resume()
        assertEquals(listOf("task"), ran)
    }

    @Test
    fun savedStateGoesOutAsMatchingKeyAndValueLists() {
        val store = SavedStateStore(mapOf("count" to 3))
        val bundle = Bundle().apply { putString("x", "y") }
        store.savedStateProviders["form"] = androidx.savedstate.SavedStateRegistry.SavedStateProvider { bundle }
        val held = MutableLiveData<Any>()
        // "held" is registered as a value holder and also has a provider under the same key.
        store.valueHolders["held"] = held
        store.savedStateProviders["held"] = androidx.savedstate.SavedStateRegistry.SavedStateProvider { bundle }
        // Keys and values are written as two parallel lists that are matched by index.
        val saved = store.savedStateProvider.saveState()
        val keys = saved.getParcelableArrayList<android.os.Parcelable>("keys") as List<*>
        val values = saved.getParcelableArrayList<android.os.Parcelable>("values") as List<*>
        // "held" is left out of the saved lists; its provider's bundle goes into the LiveData
        // instead, as the last assertion shows.
        assertEquals(setOf("count", "form"), keys.toSet())
        // Each value sits at the index of its key, here 3 at the index of "count".
        assertEquals(3, values[keys.indexOf("count")])
        assertSame(bundle, values[keys.indexOf("form")])
        assertSame(bundle, held.value)
    }

    @Test
    fun helpersKeepTheirRules() {
        // Example: "1.2.3" parses to 123.
        assertEquals(123, LifecycleUtils.parseVersion("1.2.3"))
        // A string containing a non-digit gives 0 instead of throwing.
        assertEquals(0, LifecycleUtils.parseIntOrZero("2a"))
        val failure = IOException("boom")
        // A failure made by createFailure rethrows the very exception it wraps, while a plain
        // value such as Unit passes through.
        assertSame(failure, assertThrows(IOException::class.java) { LifecycleUtils.throwOnFailure(LifecycleUtils.createFailure(failure)) })
        LifecycleUtils.throwOnFailure(Unit)

        val primary = IOException("primary")
        // An exception from close is added to the primary exception as a suppressed one instead of
        // replacing it.
        LifecycleUtils.closeWithSuppressed({ throw IOException("close") }, primary)
        assertEquals("close", primary.suppressed.single().message)

        // The fake input returns 4 bytes on its first read and -1 (end of input) after that, and
        // readFully always throws EOFException.
        val input = object : ExtractorInput {
            var left = 4
            override fun readFully(target: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean) = throw EOFException()
            override fun read(target: ByteArray, offset: Int, length: Int) = if (left == 0) -1 else left.also { left = 0 }
        }
        // readUpTo stops at the end of input and returns the 4 bytes it got, even though 10 were
        // asked for.
        assertEquals(4, LifecycleUtils.readUpTo(input, ByteArray(10), 0, 10))
        // With end of input allowed, the EOF from readFully turns into false.
        assertFalse(LifecycleUtils.readFullyAllowEof(input, ByteArray(1), 0, 1, true))
        // Without that allowance, the EOFException passes through to the caller.
        assertThrows(EOFException::class.java) { LifecycleUtils.readFullyAllowEof(input, ByteArray(1), 0, 1, false) }

        // The message names the key and the null value.
        assertEquals("null value in entry: k=null", assertThrows(NullPointerException::class.java) { LifecycleUtils.checkEntryNotNull("k", null) }.message)
        // Called without arguments, selectPolicy returns the DEFAULT policy.
        assertEquals(support.SelectionPolicies.DEFAULT, LifecycleUtils.selectPolicy())
    }
}

/*
 * Checks Koin's view-model factories and the view-model lifecycle. When a screen is finished and
 * destroyed, its view model's scope ends. ScopedSavedStateFactory puts a SavedStateHandle before
 * the definition's own parameters and requires a registry owner. ScopedViewModelFactory passes the
 * definition's parameters only. A standalone Koin application supplies the root scope, and Probe
 * records what its definition received.
 */
package app.viewmodel

import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import ixvelio.app.remove.Screens
import ixvelio.app.remove.screen.splash.SplashActivity
import kotlinx.coroutines.isActive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.parametersOf
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@OptIn(KoinInternalApi::class)
@RunWith(RobolectricTestRunner::class)
class ViewModelFactoriesTest {
    /**
     * Keeps the handle and the last parameter, and records onCleared, so a test sees the owner's
     * store being cleared.
     */
    class Probe(val handle: SavedStateHandle?, val extra: String) : ViewModel() {
        var cleared = false
        override fun onCleared() {
            cleared = true
        }
    }

    @get:Rule
    val screens = Screens()

    private val scope = koinApplication {
        // Takes a handle if one is among the parameters and the last parameter as extra, so a
        // handle placed first and "extra" placed last both land where expected.
        modules(module { factory { p -> Probe(p.getOrNull(SavedStateHandle::class), p.get(p.size() - 1)) } })
    }.koin.scopeRegistry.rootScope

    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()

    /**
     * The parameters always end with "extra"; a null registry owner is the plain factory's case,
     * which the saved-state factory refuses.
     */
    private fun parameter(registryOwner: ComponentActivity?) =
        ViewModelParameter(Probe::class, null, null, { parametersOf("extra") }, activity.get(), registryOwner)

    @Test
    fun aScreenEndedForGoodClearsItsViewModelAndClosesItsScope() {
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val model = ViewModelProvider(controller.get())[app.splash.viewmodel.SplashScreenViewModel::class.java]
        // Finishing before destroy makes the destroy final rather than a configuration change, so
        // the view model is cleared and viewModelScope cancelled.
        controller.get().finish()
        controller.pause().stop().destroy()
        assertFalse(model.viewModelScope.isActive)
    }

    @Test
    fun theSavedStateFactoryPutsTheHandleBeforeTheDefinitionsParameters() {
        val probe = ViewModelProvider(activity.get(), ScopedSavedStateFactory(scope, parameter(activity.get())))[Probe::class.java]
        assertTrue(probe.handle is SavedStateHandle)
        assertEquals("extra", probe.extra)
        // Destroying the activity clears its store, so onCleared has run on the probe.
        activity.pause().stop().destroy()
        assertTrue(probe.cleared)
        // Without a registry owner the constructor throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { ScopedSavedStateFactory(scope, parameter(null)) }
    }

    @Test
    fun thePlainFactoryResolvesWithTheDefinitionsParametersOnly() {
        val probe = ScopedViewModelFactory(scope, parameter(null)).create(Probe::class.java)
        assertSame(null, probe.handle)
        assertEquals("extra", probe.extra)
    }
}

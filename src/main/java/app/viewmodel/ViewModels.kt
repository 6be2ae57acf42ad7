/*
 * Resolves view models for a ComponentActivity through a ScopedSavedStateFactory bound to the
 * activity's Koin scope. getViewModel and viewModel are reified shortcuts to resolveViewModel.
 */
package app.viewmodel

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.core.annotation.KoinInternalApi
import kotlin.reflect.KClass

/**
 * A screen's view model, made by this package's factory (koin-android's own viewModel() and
 * getViewModel() build its internal one). An activity is its own saved-state registry owner, so,
 * as in koin, it gets the saved-state factory.
 */
@OptIn(KoinInternalApi::class)
fun <T : ViewModel> ComponentActivity.resolveViewModel(type: KClass<T>): T {
    val factory = ScopedSavedStateFactory(getKoinScope(), ViewModelParameter(type, null, null, null, this, this))
    // The activity's ViewModelStore caches one instance per type, so later calls, even after a
    // rotation, return the first instance.
    return ViewModelProvider(this, factory)[type.java]
}

inline fun <reified T : ViewModel> ComponentActivity.getViewModel(): T = resolveViewModel(T::class)

/**
 * Resolved on first read with no locking, so read it from the main thread.
 */
inline fun <reified T : ViewModel> ComponentActivity.viewModel(): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { getViewModel<T>() }

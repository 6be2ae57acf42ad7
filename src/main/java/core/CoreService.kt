/*
 * Logs the package name of the injected Context through Timber when testKoin is called.
 */
package core

import android.content.Context
import timber.log.Timber

/**
 * A service resolved from Koin at start, to show that dependency injection is up.
 */
class CoreService(private val context: Context) {
    fun testKoin() {
        Timber.d("Koin is up for %s", context.packageName)
    }
}

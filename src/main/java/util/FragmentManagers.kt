/*
 * Skips the block once state is saved or the manager is destroyed, because committing a fragment
 * transaction then would throw.
 */
package util

import androidx.fragment.app.FragmentManager

/**
 * Runs a navigation block only while the FragmentManager can still take transactions.
 */
fun runWithFragmentManager(fragmentManager: FragmentManager, block: () -> Unit) {
    if (!fragmentManager.isStateSaved && !fragmentManager.isDestroyed) block()
}

/*
 * A single-method callback, so a lambda can stand in for it.
 */
package app.remove.ui

import ixvelio.app.remove.data.SnapService

/**
 * Hears which service of the list was chosen.
 */
fun interface ServiceClickListener {
    fun onServiceClick(service: SnapService)
}

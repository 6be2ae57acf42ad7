/*
 * Keeps the Uri of the image being edited; it is null until one is set.
 */
package app.remove.billing

import android.content.Context
import android.net.Uri

/**
 * Holds the image the screens work on, shared through Koin.
 */
class BitmapHandler(private val context: Context) {
    var imageUri: Uri? = null
}

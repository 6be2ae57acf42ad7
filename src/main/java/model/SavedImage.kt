package model

import android.net.Uri

/**
 * An image the app has saved: where it is, and the preview a tool continues from.
 */
data class SavedImage(val uri: Uri?, val previewUri: Uri?)

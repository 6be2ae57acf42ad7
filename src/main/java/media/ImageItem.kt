package media

import android.net.Uri

/**
 * One image of the device's MediaStore.
 */
data class ImageItem(@JvmField val id: Long, @JvmField val uri: Uri)

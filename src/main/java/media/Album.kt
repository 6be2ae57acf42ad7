/*
 * Holds an album's bucket id, name and header title; ALL_PHOTOS (0) is the id for the list of
 * every image.
 */
package media

/**
 * An album of the device's images: its MediaStore bucket id (ALL_PHOTOS for every image), its
 * name, and the title its header shows (null for all photos).
 */
data class Album(@JvmField val id: Int, @JvmField val name: String, @JvmField val title: String?) {
    companion object {
        const val ALL_PHOTOS = 0
    }
}

package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/**
 * The backend's answer to a tool (ApiCall.process): its session and image ids and the URLs of what
 * it made: the result images (enhance gives three variants), the anime clip, the faces found.
 */
data class ProcessResult(
    @SerializedName("session_id") val sessionId: String?,
    @SerializedName("image_id") val imageId: String?,
    val images: List<Image>,
    val video: Image?,
    val faces: List<Image>?
) {
    /** A file the backend serves; a face's box is [left, top, right, bottom] in the picture. */
    data class Image(val url: String, val box: List<Int>?)
}

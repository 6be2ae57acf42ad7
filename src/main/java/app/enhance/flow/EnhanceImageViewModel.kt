/*
 * Runs one enhancement at a time. start decodes the picked photo into the preview and asks
 * FlowNavigator for a step, which calls enhance, which calls the base class's process with the
 * "enhance" tool. The collector started in init hands each processed result to onProcessed, which
 * downloads the other variants and the face crops, rebuilds images and selects option 0.
 * isLoading, set in enhance and cleared in onProcessed, gates both FlowNavigator.navigate and
 * selectOption. Several public flows are the same objects under a second name.
 */
package app.enhance.flow

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import api.safeApiCall
import androidx.lifecycle.viewModelScope
import app.base.BitmapCallBase
import app.base.ProcessedImage
import app.event.UiEvent
import app.network.ApiCall
import app.remove.billing.BitmapHandler
import app.remove.ui.EnhanceModeDialog
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.repository.SubscriptionRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The enhance screen's state: the picked photo, the enhancement for the step the user is on (2 the
 * whole photo, 4 the faces), its option results and the faces found.
 */
class EnhanceImageViewModel(
    bitmapHandler: BitmapHandler,
    subscriptionRepository: SubscriptionRepository,
    context: Context,
    call: ApiCall
) : BitmapCallBase(bitmapHandler, subscriptionRepository, context, call) {
    enum class Status { Idle, Running, Done }

    /**
     * visibleCount becomes images.size once a result is in. faces holds one downloaded crop per
     * face, in the order the result lists them.
     */
    data class FaceState(val visibleCount: Int, val faces: List<Bitmap>)

    /** One result per option. */
    val images = mutableListOf<Bitmap>()
    /** The chosen option's result, the one Apply saves. */
    var currentImage: Bitmap? = null
    /**
     * While this is true, selectOption refuses and FlowNavigator.navigate does nothing unless
     * forced.
     */
    var isLoading = false
    var status = Status.Idle
    var step = 1
    var progress = 0
    var hasFaces = false
    var previewPath: String? = null
    var resultPath: String? = null
    /**
     * Because the buffer is unlimited, sending never suspends, and events wait until the screen
     * receives them.
     */
    val pickupEvents = Channel<UiEvent>(Channel.UNLIMITED)
    val faceStateFlow = MutableStateFlow(FaceState(3, listOf()))
    val previewFlow = MutableStateFlow<Bitmap?>(null)
    val resultFlow = MutableStateFlow<Bitmap?>(null)
    /** True while the enhancement runs, false once its options are in, null with nothing to apply. */
    val loadingFlow = MutableStateFlow<Boolean?>(null)

    val beforeImage = MutableStateFlow<Bitmap?>(null)
    /**
     * These four are the same flow objects as the ones above, so a value set under either name is
     * seen under both.
     */
    val faceModels = faceStateFlow
    val sliderImage = resultFlow
    val placeholder = previewFlow
    /**
     * Emits false only once options are in; it is true while running and before any enhancement,
     * when loadingFlow holds true or null.
     */
    val selectable = loadingFlow.map { it != false }
    private var faceBoxes = listOf<List<Int>>()

    init {
        // Collects for the model's whole life, and null values are skipped.
        viewModelScope.launch { processed.filterNotNull().collect { onProcessed(it) } }
        start()
    }

    override fun onImagePicked(uri: Uri) {
        super.onImagePicked(uri)
        start()
    }

    /** Shows the photo at BitmapHandler.imageUri and runs the step of the mode chosen for it. */
    private fun start() {
        val uri = bitmapHandler.imageUri ?: return
        val bitmap = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: return
        previewPath = uri.toString()
        beforeImage.value = bitmap
        previewFlow.value = bitmap
        // Not forced, so while an enhancement runs the new photo is shown but not enhanced. The
        // preview is set above first, so enhance's null check passes.
        FlowNavigator.navigate(this, if (EnhanceModeDialog.mode(context) == "FACE") 4 else 2, false)
    }

    fun enhance(faces: Boolean) {
        if (previewFlow.value == null) return
        isLoading = true
        status = Status.Running
        progress = 0
        loadingFlow.value = true
        process("enhance", option = if (faces) "face" else null)
    }

    private suspend fun onProcessed(processed: ProcessedImage) {
        val result = processed.result
        val faces = result.faces.orEmpty()
        // Without the other variants and the faces, the first image is the one option.
        val fetched = safeApiCall {
            // Skipping result image 0 keeps option i lined up with result.images[i], with option 0
            // being processed.bitmap. For example, 3 result images give 2 downloads and the
            // options [bitmap, img1, img2].
            result.images.drop(1).map { downloadBitmap(it.url) } to faces.map { downloadBitmap(it.url) }
        }
        // Anything but a Success empties both lists together, so variants and faces are never kept
        // apart.
        val (variants, faceImages) = (fetched as? CustomResult.Success)?.data ?: (listOf<Bitmap>() to listOf())
        images.clear()
        images += processed.bitmap
        images += variants
        faceBoxes = faces.mapNotNull { it.box }
        hasFaces = faceImages.isNotEmpty()
        faceStateFlow.emit(FaceState(images.size, faceImages))
        // Must be cleared before selectOption(0), which refuses while isLoading is true.
        isLoading = false
        status = Status.Done
        progress = 100
        selectOption(0)
        // Set last, so selectable turns false only after option 0 is already shown.
        loadingFlow.value = false
    }

    /** Shows option [index]'s result against the photo; refused while the enhancement runs. */
    fun selectOption(index: Int): Boolean {
        val image = images.getOrNull(index)
        if (isLoading || image == null) return false
        currentImage = image
        // The URL for option i is result.images[i], matching images[i] through onProcessed's
        // ordering. It is null when there is no such entry or no result.
        resultPath = processed.value?.result?.images?.getOrNull(index)?.url
        beforeImage.value = previewFlow.value
        resultFlow.value = image
        return true
    }

    /** Position 0 is the whole photo; each later one compares that face's region before and after. */
    fun selectFace(position: Int) {
        val photo = previewFlow.value ?: return
        // Position 0 looks up index -1, which getOrNull turns into null, so it falls into the
        // whole-photo branch.
        val box = faceBoxes.getOrNull(position - 1)
        val face = faceStateFlow.value.faces.getOrNull(position - 1)
        if (box == null || face == null) {
            beforeImage.value = photo
            resultFlow.value = currentImage
            return
        }
        // Example: box [10, 20, 110, 170] crops 100 by 150 pixels starting at (10, 20). The box
        // must lie inside the photo, with right greater than left and bottom greater than top, or
        // createBitmap throws.
        beforeImage.value = Bitmap.createBitmap(photo, box[0], box[1], box[2] - box[0], box[3] - box[1])
        resultFlow.value = face
    }

    fun pickupNewImage() {
        // Runs in viewModelScope, so it is cancelled when the model is cleared.
        viewModelScope.launch { PickupNewImageJob(this@EnhanceImageViewModel).run() }
    }
}

/*
 * Returns the view model to an idle, empty first step, then signals a new image pick and pushes
 * empty values to its face, preview, result and loading flows.
 */
package app.enhance.flow

import app.event.UiEvent

class PickupNewImageJob(private val viewModel: EnhanceImageViewModel) {
    suspend fun run() {
        viewModel.images.clear()
        viewModel.currentImage = null
        viewModel.isLoading = false

        viewModel.status = EnhanceImageViewModel.Status.Idle
        viewModel.step = 1
        viewModel.progress = 0

        viewModel.hasFaces = false

        viewModel.pickupEvents.send(UiEvent.PickNewImage)
        viewModel.faceStateFlow.emit(EnhanceImageViewModel.FaceState(3, listOf()))
        viewModel.previewPath = null
        viewModel.resultPath = null
        // Emitting null lets collectors clear any bitmap still shown from the previous image.
        viewModel.previewFlow.emit(null)
        viewModel.resultFlow.emit(null)
        viewModel.loadingFlow.emit(null)
    }
}

package app.base

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import app.network.ApiCall
import app.remove.billing.BitmapHandler
import app.state.AppState
import dialog.ServiceClickListener.Tool
import ixvelio.app.remove.repository.SubscriptionRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import state.LoadingState
import state.UiEvent

/**
 * The view model every screen shares: its loading state, the image it works on, and starting a
 * tool on an image.
 */
open class BitmapCallBase(
    protected val bitmapHandler: BitmapHandler,
    protected val subscriptionRepository: SubscriptionRepository,
    val context: Context,
    protected val call: ApiCall
) : ViewModel() {
    protected val loadingState = MutableStateFlow<LoadingState>(LoadingState.Hidden)
    val loading: StateFlow<LoadingState> = loadingState

    /** Called once the dependencies are set; the screen starts with no loading overlay. */
    fun initialize() {
        loadingState.value = LoadingState.Hidden
    }

    open fun onImagePicked(uri: Uri) {
        bitmapHandler.imageUri = uri
    }

    open fun onPickCanceled() {
        loadingState.value = LoadingState.Hidden
    }

    fun removeObjects(uri: Uri) = startTool(uri, Tool.REMOVE_OBJECTS)

    fun enhance(uri: Uri) = startTool(uri, Tool.ENHANCE)

    fun anime(uri: Uri) = startTool(uri, Tool.ANIME)

    fun restyle(uri: Uri) = startTool(uri, Tool.RESTYLE)

    /** The tool's screen takes the image from BitmapHandler when the event reaches it. */
    protected fun startTool(uri: Uri, tool: Tool) {
        bitmapHandler.imageUri = uri
        AppState.uiEventDeliveryGate.post(UiEvent.OpenTool(tool))
    }
}

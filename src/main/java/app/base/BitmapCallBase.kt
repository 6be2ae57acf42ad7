/*
 * A shared view model that tracks the loading overlay, keeps the picked image's Uri in
 * BitmapHandler, and sends tools to the backend. The tool-start methods store the Uri and post an
 * OpenTool event. process, called separately, reads that Uri or takes a given bitmap, uploads PNG
 * parts through ApiCall and downloads the first result image. Success is published on processed; a
 * failure is mapped by errorTypeOf and sent once on errors. retryProcess replays the last call
 * with the same arguments, and the overlay is hidden before either outcome is published.
 */
package app.base

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.safeApiCall
import app.network.ApiCall
import app.remove.billing.BitmapHandler
import app.state.AppState
import dialog.SavedImageDialogFragment.Tool
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.ProcessResult
import ixvelio.app.remove.repository.SubscriptionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException
import state.ErrorType
import state.LoadingState
import state.UiEvent
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * The view model every screen shares: its loading state, the image it works on, running a tool on
 * the backend, and starting a tool on an image.
 */
open class BitmapCallBase(
    protected val bitmapHandler: BitmapHandler,
    protected val subscriptionRepository: SubscriptionRepository,
    val context: Context,
    protected val call: ApiCall
) : ViewModel() {
    /**
     * Subclasses write this state, while screens observe it through the read-only loading view
     * below.
     */
    protected val loadingState = MutableStateFlow<LoadingState>(LoadingState.Hidden)
    val loading: StateFlow<LoadingState> = loadingState

    /** The backend's answer for the last tool run, with its first image fetched. */
    val processed = MutableStateFlow<ProcessedImage?>(null)
    /**
     * Buffered, so the send in process normally returns without waiting for a collector, and
     * receiveAsFlow hands each error to only one collector.
     */
    private val errorChannel = Channel<ErrorType>(Channel.BUFFERED)
    /** A failed tool run, once each; BaseActivity shows it with showErrorDialog, whose retry calls retryProcess. */
    val errors: Flow<ErrorType> = errorChannel.receiveAsFlow()
    /**
     * Set only after process passes its image check, so a call that returned early leaves the
     * previous retry in place.
     */
    private var lastProcess: (() -> Unit)? = null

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

    /**
     * Runs [tool] on the backend for [image] (by default the picture in BitmapHandler), with a mask
     * and an option where the tool takes them, under the loading dialog. The answer lands in
     * [processed]; a failure goes to [errors]. Does nothing without an image.
     */
    fun process(tool: String, mask: Bitmap? = null, option: String? = null, image: Bitmap? = null) {
        val uri = bitmapHandler.imageUri
        // A given image takes priority over the stored Uri, which is only opened when image is
        // null.
        if (image == null && uri == null) return
        lastProcess = { process(tool, mask, option, image) }
        viewModelScope.launch {
            loadingState.value = LoadingState.Showing(R.string.processing)
            val answer = safeApiCall {
                val bytes = withContext(Dispatchers.IO) {
                    // If the picture cannot be read, decodeStream returns null and error throws.
                    // safeApiCall turns that into an Error, and errorTypeOf maps it to
                    // ErrorType.API.
                    png(image ?: context.contentResolver.openInputStream(uri!!).use { BitmapFactory.decodeStream(it) }
                        ?: error("cannot read $uri"))
                }
                val result = call.process(tool, part("image", bytes), mask?.let { part("mask", png(it)) }, option)
                // An answer with an empty images list makes first() throw, which also ends as
                // ErrorType.API.
                ProcessedImage(result, downloadBitmap(result.images.first().url))
            }
            loadingState.value = LoadingState.Hidden
            when (answer) {
                is CustomResult.Success -> processed.value = answer.data
                is CustomResult.Error -> errorChannel.send(errorTypeOf(answer.exception))
            }
        }
    }

    /** Runs the last tool call again (the error dialog's retry). */
    fun retryProcess() {
        // Does nothing until some process call has got past its image check.
        lastProcess?.invoke()
    }

    /** Fetches a picture the backend made. */
    suspend fun downloadBitmap(url: String): Bitmap = call.download(url).use { body ->
        withContext(Dispatchers.IO) { BitmapFactory.decodeStream(body.byteStream()) } ?: error("not a picture: $url")
    }

    /**
     * PNG is lossless, so the quality of 100 is ignored and a mask keeps its exact pixels.
     */
    private fun png(bitmap: Bitmap) =
        ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()

    /**
     * The file name follows the part name, as image.png or mask.png.
     */
    private fun part(name: String, png: ByteArray) =
        MultipartBody.Part.createFormData(name, "$name.png", png.toRequestBody("image/png".toMediaType()))

    companion object {
        /** A timeout or a 5xx busy answer is a server outage, other I/O failures the network, the rest the API. */
        fun errorTypeOf(exception: Exception) = when {
            // Checked before the IOException branch because a SocketTimeoutException is also an
            // IOException. For example, a 503 HttpException gives SERVER_OUTAGE, while a 500 or
            // 404 gives API.
            exception is SocketTimeoutException -> ErrorType.SERVER_OUTAGE
            exception is HttpException && exception.code() in listOf(502, 503, 504) -> ErrorType.SERVER_OUTAGE
            exception is IOException -> ErrorType.NETWORK
            else -> ErrorType.API
        }
    }
}

/** A tool's answer and its first image. */
data class ProcessedImage(val result: ProcessResult, val bitmap: Bitmap)
